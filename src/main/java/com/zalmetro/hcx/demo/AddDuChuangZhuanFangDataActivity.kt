/*
 * Collects three text fields, any of which the caller may mark required, and returns them to the
 * calling screen as JSON. initView reads the required list from the "fromItem" extra and, when
 * "button_id" is 1302, prefills the form from the "data" extra. onClick checks the required
 * fields, copies all three values into duChuangModel, puts its Gson JSON in the "content" extra
 * and finishes with RESULT_OK. The save button is shown only when the stored order status equals
 * 2.
 */
package com.zalmetro.hcx.demo

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_add_dc_data.*

class AddDuChuangZhuanFangDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
        View.OnClickListener {
    // Required-field flags, set from the "fromItem" tokens and read only by the save checks; a
    // field whose flag stays false may be saved empty.
    private var isName = false
    private var isBDSJ = false
    private var isMTJJ = false
    private var buttonId = -1
    private var duChuangModel: DuChuangModel = DuChuangModel()
    private var formItem: String = ""

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_dc_data, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_dc_save.setOnClickListener(this)
        tv_sj.setOnClickListener(this)
        val state = SharedUtil.getOrderState()["status", -1]
        rtv_dc_save.visibility = if (state != 2) View.GONE else View.VISIBLE
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra gives null, and null.toString() is "null", which matches no token, so no
        // field becomes required.
        formItem = intent.getStringExtra("fromItem").toString()
        // Tokens must match exactly: "shijian,duchuangmingcheng" makes those two required, while
        // unknown or repeated tokens change nothing.
        val items = formItem.split(",")
        items.forEach {
            when (it) {
                "duchuangmingcheng" -> {
                    isName = true
                    tv_dcmc_bt.visibility=View.VISIBLE
                }
                "shijian" -> {
                    isBDSJ = true
                    tv_sj_bt.visibility=View.VISIBLE
                }
                "duchuangxingshuoming" -> {
                    isMTJJ = true
                    tv_sm_bt.visibility=View.VISIBLE
                }
            }
        }
        if (buttonId == 1302) {
            duChuangModel =
                    DuChuangModel.objectFromData(intent.getStringExtra("data"))
            et_mtmc_name.setText(duChuangModel.duchuangmingcheng)
            tv_sj.setText(duChuangModel.shijian)
            et_beizhu_sm_name.setText(duChuangModel.duchuangxingshuoming)
            // The text watcher is attached only after this prefill, so the counter is set by hand
            // here.
            if (!TextUtils.isEmpty(duChuangModel.duchuangxingshuoming)) {
                tv_beizhu_bdnr_num.text =
                        duChuangModel.duchuangxingshuoming.length.toString()
            }
        }
        et_beizhu_sm_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Shows the character count, e.g. typing "abc" shows 3.
                val length = s!!.length
                tv_beizhu_bdnr_num.text = length.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_dc_save ->{
                // Stops at the first required field that AppUtils.isTextFieldEmpty reports empty,
                // leaving the screen open.
                if (isName&&AppUtils.isTextFieldEmpty(this,(et_mtmc_name.text.toString()),"名称"))return
                if (isBDSJ&&AppUtils.isTextFieldEmpty(this,(tv_sj.text.toString()),"时间"))return
                if (isMTJJ&&AppUtils.isTextFieldEmpty(this,(et_beizhu_sm_name.text.toString()),"说明"))return
                    duChuangModel.duchuangmingcheng= et_mtmc_name.text.toString()
                    duChuangModel.shijian= tv_sj.text.toString()
                    duChuangModel.duchuangxingshuoming= et_beizhu_sm_name.text.toString()
                    // The result reuses the launching intent, so the extras it arrived with go
                    // back too.
                    intent.putExtra("content", Gson().toJson(duChuangModel))
                    intent.putExtra("button_id", buttonId)
                    if (buttonId == 1302) {
                        intent.putExtra("position", intent.getIntExtra("position", -1))
                    }
                    setResult(RESULT_OK, intent)
                    finish()

            }
            // The picked values are joined with hyphens exactly as the callback passes them, with
            // no zero padding added here.
            R.id.tv_sj->AppUtils.onYearMonthDay(this) { year, month, day -> tv_sj.setText("$year-$month-$day") }

        }
    }

}
