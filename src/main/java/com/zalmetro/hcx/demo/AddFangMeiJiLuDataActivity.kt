/*
 * Shows a form with a text field and a start/end date pair, then hands the entries back to the
 * calling screen as JSON in the activity result. initView reads the launch extras and marks as
 * required each field named in the comma-separated "fromItem" list. When "button_id" is 2302, it
 * also rebuilds the model from the "data" JSON and fills the fields. onClick either opens a date
 * picker for one end of the range or checks the required fields and returns the result. The save
 * button is only visible when the stored order status is 2.
 */
package com.zalmetro.hcx.demo

import android.view.View

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_fangmeijilu_data.*

/**
 * 访问记录
 */
class AddFangMeiJiLuDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    // These flags are set only in initView from the "fromItem" tokens; onClick checks a field only
    // when its flag is true, so an unlisted field can be saved blank.
    private var isName = false
    private var isZBF = false
    // Echoed back in the result; the value 2302 also switches the screen into editing an existing
    // entry.
    private var buttonId = -1//按钮id
    private var fangMeiJiLuModel = FangMeiJiLuModel()
    private var formItem = ""
    // Filled on save with the start text at index 0 and the end text at index 1, the same order
    // initView reads back when editing.
    private val timeList = mutableListOf<String>()

    override fun getNewsData() {

    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_xszp_save.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra turns into the text "null" here, which matches no case below, so nothing
        // becomes required.
        formItem = intent.getStringExtra("fromItem").toString()
        var orderStatus = SharedUtil.getOrderState().get("status", -1)
        // A missing status reads as -1 and, like any value other than 2, hides the save button.
        rtv_xszp_save.visibility = if (orderStatus != 2) View.GONE else View.VISIBLE
        formItem.split(",").forEach {
            when (it) {
                "daofangmudi" -> {
                    isName = true
                    tv_jxmc_bt.visibility = View.VISIBLE
                }
                "daofangshijian" -> {
                    isZBF = true
                    tv_two_bt.visibility = View.VISIBLE

                }
            }
        }
        if (buttonId == 2302) {
            fangMeiJiLuModel = FangMeiJiLuModel.objectFromData(intent.getStringExtra("data"))
            et_jxmc_name.setText(fangMeiJiLuModel.daofangmudi)
            // The dates are shown only when the list holds two or more items; a shorter or empty
            // list leaves both pickers blank.
            if (!fangMeiJiLuModel.daofangshijian.isNullOrEmpty() && fangMeiJiLuModel.daofangshijian.size > 1) {
                tv_start_time.setText(fangMeiJiLuModel.daofangshijian[0])
                tv_end_time.setText(fangMeiJiLuModel.daofangshijian[1])
            }
        }
    }

    override fun setContentLayoutView(): View {
        return this.layoutInflater.inflate(R.layout.activity_add_fangmeijilu_data, null)
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_end_time -> {
                // The picked parts are joined with hyphens and no zero padding, so one-digit parts
                // stay one digit.
                AppUtils.onYearMonthDay(this) { i: Int, i1: Int, i2: Int ->
                    tv_end_time.setText("$i-$i1-$i2")
                }
            }
            R.id.tv_start_time -> {
                AppUtils.onYearMonthDay(this) { i: Int, i1: Int, i2: Int ->
                    tv_start_time.setText("$i-$i1-$i2")
                }
            }
            R.id.rtv_xszp_save -> {
                if (isName) {
                    if (AppUtils.isTextFieldEmpty(this, et_jxmc_name.text.toString(), "到访目的")) {
                        return
                    }
                }
                if (isZBF) {
                    // Either end left blank blocks the save; the order of the two dates is not
                    // compared.
                    if (tv_start_time.text.isNullOrEmpty() || tv_end_time.text.isNullOrEmpty()) {
                        Tip.showTip(this, "到访时间不能为空")
                        return
                    }
                }

                timeList.add(tv_start_time.text.toString())
                timeList.add(tv_end_time.text.toString())
                fangMeiJiLuModel.daofangmudi = et_jxmc_name.text.toString()
                fangMeiJiLuModel.daofangshijian = timeList
                // The launching intent is reused as the result, so its original extras go back
                // along with "content" and "button_id".
                intent.putExtra("content", Gson().toJson(fangMeiJiLuModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 2302) {
                    // Writes back the position the caller sent, or -1 if none was sent, and does
                    // so only in edit mode.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
