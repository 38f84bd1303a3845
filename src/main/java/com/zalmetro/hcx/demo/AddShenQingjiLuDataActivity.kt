/*
 * Edits a single time value (shenqingshijian) and returns it to the caller as ShenQingModel JSON.
 * initView shows the save button only for stored order status 2, marks the field required when
 * "fromItem" lists shenqingshijian, and for button_id 2502 pre-fills it from the "data" extra.
 * Tapping the field opens a date picker. Saving validates the field, writes "content", "button_id"
 * and, for 2502, "position" into the launching intent, and finishes with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.csdn.roundview.RoundTextView
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.ShenQingModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil

/**
 * 类的功能描述:申请记录数据新建
 */
class AddShenQingjiLuDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    /**
     * Despite its name, this flag makes the time field required, and only the shenqingshijian key
     * sets it.
     */
    private var isName = false
    private var buttonId = -1
    private var shenQingModel: ShenQingModel = ShenQingModel()
    private var formItem: String = ""

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_shenqingjilu_data, null)

    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<RoundTextView>(R.id.rtv_dc_save).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_sj).setOnClickListener(this)
        val status = SharedUtil.getOrderState()
        status.apply {
            findViewById<RoundTextView>(R.id.rtv_dc_save).visibility = if (get("status", -1) != 2) View.GONE else View.VISIBLE
        }
        buttonId = intent.getIntExtra("button_id", -1)
        formItem = intent.getStringExtra("fromItem").toString()
        // Keys are matched exactly after splitting on commas; a missing extra becomes "null" and
        // matches nothing.
        formItem.split(",").forEach { singleItem ->
            if (singleItem == "shenqingshijian") {
                isName = true
                findViewById<TextView>(R.id.tv_sj_bt).visibility = View.VISIBLE
            }
        }
        if (buttonId == 2502) {
            shenQingModel = ShenQingModel.objectFromData(intent.getStringExtra("data"))
            findViewById<EditText>(R.id.tv_sj).setText(shenQingModel.shenqingshijian)
        }
    }


    override fun getNewsData() {

    }
    
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sj -> {
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_sj).setText("$year-$month-$day")
                }
            }


            R.id.rtv_dc_save -> {

                // An empty time blocks saving only when isName is set; otherwise an empty string
                // is stored.
                if (isName && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.tv_sj).text.toString(), "时间")) {
                    return
                }
                shenQingModel.shenqingshijian = findViewById<EditText>(R.id.tv_sj).text.toString()
                intent.putExtra("content", Gson().toJson(shenQingModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 2502) {
                    // Echoes back the position it received, or -1 if there was none.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
