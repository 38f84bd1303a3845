/*
 * Collects one family-member entry (name, relation, ID number and birthplace) and returns it to
 * the caller as JSON. initView shows the save button only when the cached order status is 2, and
 * marks required fields from the comma-separated "fromItem" extra. When button_id is 302, it
 * prefills from the "data" extra. The relation is picked from a fixed four-item list in a
 * bottom-sheet wheel that showTime builds, and confirm or cancel arrive back in onClick. Save
 * shows a tip and stops at the first failed check, then writes four fields into the model and
 * finishes with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.JiaTingChengYuanModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_jiatingchnegyuan_data.*

class AddJiaTingChengYuanDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var wv_year: WheelView

    // Read from the "button_id" extra, or -1 if it is missing. The value 302 selects prefill in
    // initView and the "position" echo on save.
    private var buttonId: Int = -1


    // Required-field flags, all false until initView sees the matching typecode. Save checks a
    // field only when its flag is true.
    private var isName: Boolean = false
    private var isGuanXi: Boolean = false
    private var isShenFenZhengHao: Boolean = false
    private var isChuShengDi: Boolean = false
    private var isSelectType: Int = 0

    // Replaced by the parsed "data" in edit mode, so values that save does not overwrite, such as
    // those shown in ll_one, keep their parsed contents.
    private var jiaTingChengYuanModel: JiaTingChengYuanModel = JiaTingChengYuanModel()
    private var formItem: String = ""


    // Fixed relation options passed to the wheel, shown in this order starting at index 0.
    private val maritalStatusList =
        listOf("配偶", "子女", "父母", "兄弟姐妹")


    override fun setContentLayoutView(): View {
        val inflate = layoutInflater.inflate(
            R.layout.activity_add_jiatingchnegyuan_data,
            null
        )
        return inflate
    }

    override fun initView() {
        setTranslucentStatus(true)

        tv_chengyuanguanxi.setOnClickListener(this)
        rtv_jiatingchengyuan_save.setOnClickListener(this)

        // A missing status reads as -1, so the save button appears only for status 2.
        val orderState =
            SharedUtil.getOrderState().get("status", -1)
        if (orderState == 2) {
            rtv_jiatingchengyuan_save.visibility = View.VISIBLE
        } else {
            rtv_jiatingchengyuan_save.visibility = View.GONE
        }

        buttonId = intent.getIntExtra("button_id", -1);
        // An absent extra becomes the string "null", which matches no typecode, so nothing is
        // marked required.
        formItem = intent.getStringExtra("fromItem").toString()
        // Codes are compared exactly, without trimming. Example: "xingming,chengyuanguanxi"
        // requires the name and the relation, and unknown codes are ignored.
        for (typecode in formItem.split(",")) {
            when (typecode) {
                "shenfenzhenghao" -> {
                    isShenFenZhengHao = true
                    tv_shenfenzhenghao_bt.visibility = View.VISIBLE
                }
                "chushengdi" -> {
                    isChuShengDi = true
                    tv_chushengdi_bt.visibility = View.VISIBLE
                }
                "chengyuanguanxi" -> {
                    isGuanXi = true
                    tv_chengyuanguanxi_bt.visibility = View.VISIBLE
                }
                "xingming" -> {
                    isName = true
                    tv_name_bt.visibility = View.VISIBLE
                }
            }
        }

        if (buttonId == 302) {
            jiaTingChengYuanModel =
                JiaTingChengYuanModel.objectFromData(
                    intent.getStringExtra("data")
                )

            et_xingming_name.setText(jiaTingChengYuanModel.getXingming())
            tv_chengyuanguanxi.setText(jiaTingChengYuanModel.getChengyuanguanxi())
            et_shenfenzheng_name.setText(jiaTingChengYuanModel.getShenfenzhenghao())
            // The block of three extra values is shown only when the parsed model has non-empty
            // text from getXingbie. Otherwise the block stays hidden.
            if (!TextUtils.isEmpty(jiaTingChengYuanModel.getXingbie())) {
                tv_xingbie.text = jiaTingChengYuanModel.getXingbie()
                tv_nianling.text = jiaTingChengYuanModel.getNianling()
                tv_chushengnianyue.text = jiaTingChengYuanModel.getChushengnianyue()
                ll_one.visibility = View.VISIBLE
            } else {
                ll_one.visibility = View.GONE
            }
            et_chushengdi_name.setText(jiaTingChengYuanModel.getChushengdi())
        }

    }

    // Serves the activity's views and the sheet's buttons, since showTime registers this listener
    // on both.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_tv_config -> {
                //确认按钮
                tv_chengyuanguanxi.setText(
                    wv_year.getCurrentItem<CharSequence>()
                )
                bottomSheetDialog.dismiss()
            }
            R.id.rtv_jiatingchengyuan_save -> {
                // Checks run in the order name, relation, ID and birthplace. The first failure
                // shows its tip and leaves without a result.
                if (isName && TextUtils.isEmpty(et_xingming_name.text.toString())) {
                    Tip.showTip(this, "姓名不可为空")
                    return
                }

                if (isGuanXi && TextUtils.isEmpty(tv_chengyuanguanxi.text.toString())) {
                    Tip.showTip(this, "关系不可为空")
                    return
                }

                // When required, the ID text must pass AppUtils.isIdCard rather than just be
                // non-empty. When not required, any text is saved unchecked.
                if (isShenFenZhengHao && !AppUtils.isIdCard(et_shenfenzheng_name.text.toString())) {
                    Tip.showTip(this, "身份证号格式不正确")
                    return
                }

                if (isChuShengDi && TextUtils.isEmpty(et_chushengdi_name.text.toString())) {
                    Tip.showTip(this, "出生地不可为空")
                    return
                }

                // Only these four properties are written. The values shown in ll_one are not read
                // back, so they stay as parsed.
                jiaTingChengYuanModel.setXingming(et_xingming_name.text.toString())
                jiaTingChengYuanModel.setChengyuanguanxi(tv_chengyuanguanxi.text.toString())
                jiaTingChengYuanModel.setShenfenzhenghao(et_shenfenzheng_name.text.toString())
                jiaTingChengYuanModel.setChushengdi(et_chushengdi_name.text.toString())
                // The launching intent is reused as the result, so its original extras go back
                // along with "content" and "button_id".
                intent.putExtra("content", Gson().toJson(jiaTingChengYuanModel))
                intent.putExtra("button_id", buttonId);
                if (buttonId == 302) {
                    // This reads and rewrites the same extra. A missing "position" comes back as
                    // -1.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent);
                finish()
            }
            R.id.dialog_tv_cancel -> {
                //取消按钮
                bottomSheetDialog.dismiss()
            }
            R.id.tv_chengyuanguanxi -> {
                // The wheel always opens at the first option, "配偶", whatever relation is already
                // shown.
                showTime(
                    maritalStatusList,
                    0,
                    "成员关系"
                )
            }

        }
    }


    // Builds a new dialog and wheel on each call and stores them in the fields that onClick reads.
    // Cyclic scrolling is off, so the wheel stops at both ends of the list.
    fun showTime(
        dataList: List<String>,
        defaultPosition: Int,
        title: String
    ) {
        bottomSheetDialog =
            BottomSheetDialog(getContext(), R.style.ActionSheetDialogStyle)
        var view: View =
            LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout, null)
        wv_year = view.findViewById<WheelView>(R.id.wv_year)
        wv_year.setData(dataList)
        wv_year.setDefaultPosition(defaultPosition)
        wv_year.setCyclicEnabled(false)

        var tvConfig = view.findViewById<TextView>(R.id.dialog_tv_config)
        var tvCancel = view.findViewById<TextView>(R.id.dialog_tv_cancel)
        var tvTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
        tvTitle.setText(title)

        tvConfig?.setOnClickListener(this)
        tvCancel?.setOnClickListener(this)

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }

    override fun getNewsData() {

    }
}
