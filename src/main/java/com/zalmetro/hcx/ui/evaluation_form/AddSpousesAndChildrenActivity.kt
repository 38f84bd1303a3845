/*
 * Collects one family-member entry (relationship, name, ID number, birthplace) and returns it to
 * the caller as JSON. initView reads button_id, and for 1002 it fills the fields from the JSON in
 * the data extra. Tapping the relationship field opens a bottom-sheet wheel built by showTime,
 * whose confirm and cancel buttons route back into onClick. The save listener validates the fields
 * in order, trims them into the bean and finishes with RESULT_OK. Its result intent holds content,
 * button_id and, for 1002, position.
 */
package com.zalmetro.hcx.ui.evaluation_form

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.SpousesAndChildrenListModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_spouses_and_children.*

class AddSpousesAndChildrenActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    // Choices offered by the relationship wheel; onClick passes index 0 as the default selection.
    private val maritalStatusList: List<String> = listOf("配偶", "子女")
    // Empty bean unless the 1002 case swaps in the one parsed from data; save writes the trimmed
    // fields into whichever bean is held.
    private var spousesAndChildrenList = SpousesAndChildrenListModel.JiarenqingkuangBean()
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_add_spouses_and_children, null)
    }

    private var buttonId = -1
    override fun initView() {
        setTranslucentStatus(true)
        et_membership_relationships.setOnClickListener(this)
        // This fresh Intent is the one the save listener fills and returns, while this.intent
        // stays the launching intent that is read for button_id, data and position.
        val intent = Intent()
        buttonId = this.intent.getIntExtra("button_id", -1)
        if (buttonId == 1002) {
            val spousesAndChildrenList =
                SpousesAndChildrenListModel.JiarenqingkuangBean.objectFromData(this.intent.getStringExtra("data"))
            this.spousesAndChildrenList = spousesAndChildrenList
            et_birthplace.setText(this.spousesAndChildrenList.chushegndi)
            et_name.setText(this.spousesAndChildrenList.xingming)
            et_id_num.setText(this.spousesAndChildrenList.shenfenzhenghao)
            et_membership_relationships.setText(this.spousesAndChildrenList.chengyuanguanxi)
        }
        tv_preserve.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Checks stop at the first failure with a toast, in the order relationship, name,
                // ID format, birthplace; nothing is returned until all of them pass.
                if (TextUtils.isEmpty(et_membership_relationships.text.toString().trim())) {
                    Tip.showTip(context, "成员关系不可为空")
                    return
                }
                if (TextUtils.isEmpty(et_name.text.toString().trim())) {
                    Tip.showTip(context, "姓名不可为空")
                    return
                }
                if (!AppUtils.isIdCard(et_id_num.text.toString().trim())) {
                    Tip.showTip(context, "身份证号格式错误")
                    return
                }
                if (TextUtils.isEmpty(et_birthplace.text.toString().trim())) {
                    Tip.showTip(context, "出生地不可为空")
                    return
                }
                spousesAndChildrenList.chengyuanguanxi =
                    et_membership_relationships.text.toString().trim()
                spousesAndChildrenList.chushegndi = et_birthplace.text.toString().trim()
                spousesAndChildrenList.xingming = et_name.text.toString().trim()
                spousesAndChildrenList.shenfenzhenghao = et_id_num.text.toString().trim()
                intent.putExtra("content", Gson().toJson(spousesAndChildrenList))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 1002) {
                    // The call is qualified with the activity because the plain intent in this
                    // scope is the local result Intent; the position comes from the launching
                    // intent, or -1 if it is missing.
                    intent.putExtra(
                        "position",
                        this@AddSpousesAndChildrenActivity.intent.getIntExtra("position", -1)
                    )
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            //选择成员关系
            R.id.et_membership_relationships -> {
                showTime(maritalStatusList, 0, "成员关系")
            }
            // The dialog buttons get this listener only inside showTime, so these branches run
            // after the lateinit bottomSheetDialog and wv_year have been assigned.
            R.id.dialog_tv_cancel -> bottomSheetDialog?.dismiss()
            R.id.dialog_tv_config -> {
                val editText = findViewById<EditText>(R.id.et_membership_relationships)
                // Writes the wheel's current item into the relationship field, then closes the
                // sheet.
                editText.setText(wv_year.currentItem)
                bottomSheetDialog?.dismiss()
            }
        }
    }

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var wv_year: WheelView
    // Builds a new sheet on every call and replaces the earlier dialog and wheel references, so
    // onClick acts on the most recently shown sheet.
    fun showTime(dataList: List<String>, defaultPosition: Int, title: String) {
        // 创建BottomSheetDialog实例
        bottomSheetDialog =
            BottomSheetDialog(context!!, R.style.ActionSheetDialogStyle)
        // 加载底部对话框的布局
        val bottomSheetDialogView = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_layout, null)
        wv_year = bottomSheetDialogView.findViewById(R.id.wv_year)
        wv_year.setData(dataList)
        wv_year.setDefaultPosition(defaultPosition)
        wv_year.setCyclicEnabled(false)
        val dialog_tv_config =
            bottomSheetDialogView.findViewById<TextView?>(R.id.dialog_tv_config)
        val dialog_tv_cancel =
            bottomSheetDialogView.findViewById<TextView>(R.id.dialog_tv_cancel)
        bottomSheetDialogView.findViewById<TextView>(R.id.tv_dialog_title)
            .setText(title)
        dialog_tv_config?.setOnClickListener(this)
        dialog_tv_cancel?.setOnClickListener(this)
        bottomSheetDialog?.setContentView(bottomSheetDialogView)
        bottomSheetDialog?.show()
    }
}
