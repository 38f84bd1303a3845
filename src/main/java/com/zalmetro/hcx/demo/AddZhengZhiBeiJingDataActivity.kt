/*
 * Screen that edits one entry with four text inputs and a start/end date pair, then hands it back
 * to the caller as JSON. initView maps each key in the comma-separated "fromItem" extra to a
 * required flag and a visible marker view. It hides the save button unless the stored order status
 * is 2, and for button code 2902 it prefills the inputs from the JSON "data" extra. The date views
 * fill themselves through an AppUtils picker. Saving checks the required inputs in field order,
 * copies every input into the model whether required or not, serializes it with Gson and finishes
 * with RESULT_OK on the intent it was started with.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.ZhengZhiBeiJingModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_add_zhengzhibeijing_data.*

/**
 * @description: 填写页面
 */
class AddZhengZhiBeiJingDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {

    // Set by the "guojiachengshi" key, and then et_two_body must be filled before saving.
    private var isBDSJ = false
    // isFive and isFour follow the "danrenzhiwei" and "bumenfenzhi" keys and guard et_five_body
    // and et_four_body.
    private var isFive = false
    private var isFour = false
    // Set by the "shijian" key, and then both date views must be filled before saving.
    private var isMTJJ = false
    // Set by the "guojiabie" key, and then et_one_body must be filled before saving.
    private var isName = false
    private var buttonId: Int = -1
    private var zhengZhiBeiJingModel = ZhengZhiBeiJingModel()
    private var formItem: String = ""
    private val timeList: ArrayList<String> = ArrayList()
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun setContentLayoutView(): View = layoutInflater.inflate(R.layout.activity_add_zhengzhibeijing_data, null)
    override fun getNewsData() {
    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_pw_save.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        val status = SharedUtil.getOrderState().get("status", -1)
        // Any status other than 2, including the -1 default, hides the save button, and then this
        // screen returns no result.
        rtv_pw_save.visibility = if (status == 2) View.VISIBLE else View.GONE
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the text "null", which matches none of the five keys, so no
        // input is required.
        formItem = "${intent.getStringExtra("fromItem")}"
        val split = formItem.split(",")
        for (s in split) {
            when (s) {
                "guojiabie" -> {
                    isName = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "guojiachengshi" -> {
                    isBDSJ = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "shijian" -> {
                    isMTJJ = true
                    tv_three_bt.visibility = View.VISIBLE
                }
                "bumenfenzhi" -> {
                    isFour = true
                    tv_four_bt.visibility = View.VISIBLE
                }
                "danrenzhiwei" -> {
                    isFive = true
                    tv_five_bt.visibility = View.VISIBLE
                }
            }
        }

        // Only code 2902 prefills from "data"; any other code leaves the form empty.
        if (buttonId == 2902) {
            zhengZhiBeiJingModel = ZhengZhiBeiJingModel.objectFromData(intent.getStringExtra("data"))
            // Both dates are filled only when shijian holds two or more entries; entries after the
            // second are ignored.
            if (zhengZhiBeiJingModel.shijian != null&&zhengZhiBeiJingModel.shijian.size>1){
                tv_start_time.setText(zhengZhiBeiJingModel.shijian[0])
                tv_end_time.setText(zhengZhiBeiJingModel.shijian[1])
            }
            et_one_body.setText(zhengZhiBeiJingModel.guojiabie)
            et_two_body.setText(zhengZhiBeiJingModel.guojiachengshi)
            et_four_body.setText(zhengZhiBeiJingModel.bumenfenzhi)
            et_five_body.setText(zhengZhiBeiJingModel.danrenzhiwei)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The picked date is written as year-month-day with no zero padding, so a day of 7
            // stays 7.
            R.id.tv_start_time -> AppUtils.onYearMonthDay(this) { year: Int, month: Int, day: Int -> tv_start_time.setText("$year-$month-$day") }
            R.id.tv_end_time -> AppUtils.onYearMonthDay(this) { year: Int, month: Int, day: Int -> tv_end_time.setText("$year-$month-$day") }

            R.id.rtv_pw_save -> {
                // The checks run in field order, and the first one returning true ends the save,
                // so later fields are not checked on that tap.
                if (isName && AppUtils.isTextFieldEmpty(this@AddZhengZhiBeiJingDataActivity,et_one_body.text.toString(), "级别")) return
                if (isBDSJ && AppUtils.isTextFieldEmpty(this@AddZhengZhiBeiJingDataActivity,et_two_body.text.toString(), "国家、城市")) return
                if (isMTJJ && (AppUtils.isTextFieldEmpty(this@AddZhengZhiBeiJingDataActivity,tv_start_time.text.toString(), "开始日期") || AppUtils.isTextFieldEmpty(this@AddZhengZhiBeiJingDataActivity,tv_end_time.text.toString(), "结束日期"))) return
                if (isFour && AppUtils.isTextFieldEmpty(this@AddZhengZhiBeiJingDataActivity,et_four_body.text.toString(), "部门、分支")) return
                if (isFive && AppUtils.isTextFieldEmpty(this@AddZhengZhiBeiJingDataActivity,et_five_body.text.toString(), "担任职位")) return
                // The date list is rebuilt with exactly two entries, which may be empty strings
                // when dates are not required, and the model then holds this same list object.
                timeList.clear()
                timeList.add(tv_start_time.text.toString())
                timeList.add(tv_end_time.text.toString())
                with(zhengZhiBeiJingModel) {
                    guojiabie = et_one_body.text.toString()
                    guojiachengshi = et_two_body.text.toString()
                    shijian = timeList
                    bumenfenzhi = et_four_body.text.toString()
                    danrenzhiwei = et_five_body.text.toString()
                }
                // Every model field is overwritten from the views before serializing, so an input
                // that is not required is still sent back, possibly empty.
                intent.putExtra("content", Gson().toJson(zhengZhiBeiJingModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 2902) intent.putExtra("position", intent.getIntExtra("position", -1))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
