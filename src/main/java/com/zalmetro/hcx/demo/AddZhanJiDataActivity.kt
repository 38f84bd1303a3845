/*
 * Screen that edits one entry holding a place text and a start/end date pair, and hands it back to
 * the calling screen as JSON. initView reads the launch intent first: the comma-separated
 * "fromItem" extra decides which inputs are mandatory, and an edit code prefills the inputs from a
 * JSON "data" extra. The date views open a picker through AppUtils. The save button checks the
 * required inputs, writes them into the model, serializes it with Gson and finishes with
 * RESULT_OK. The flags, model and button code set in initView are what onClick later reads, so
 * initView must run before any click is handled.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.JunDuiBeiJingModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_add_zhanyi_data.*

/**
 * @description: 填写战绩数据
 */
class AddZhanJiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {

    // Set when "list_shijian" appears in fromItem, and then both dates must be filled before
    // saving.
    private var isBDSJ = false
    // Set when "list_didian" appears in fromItem, and then the place text must be filled before
    // saving.
    private var isName = false
    private var buttonId: Int = -1
    private var junDuiBeiJingModel = JunDuiBeiJingModel.ListBean()
    private var formItem: String = ""
    private val timeList: ArrayList<String> = ArrayList()
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun setContentLayoutView(): View = layoutInflater.inflate(R.layout.activity_add_zhanyi_data, null)
    override fun getNewsData() {
    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_pw_save.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        val status=SharedUtil.getOrderState().get("status", -1)
        // The save button shows only when the stored order status is 2; any other value, including
        // the -1 default, hides it, and then this screen returns no result.
        rtv_pw_save.visibility = if (status == 2) View.VISIBLE else View.GONE
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra is templated into the text "null", which matches no key, so nothing
        // becomes mandatory.
        formItem = "${intent.getStringExtra("fromItem")}"
        val split = formItem.split(",")
        for (s in split) {
            when (s) {
                "list_didian" -> {
                    isName = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "list_shijian" -> {
                    isBDSJ = true
                    tv_three_bt.visibility = View.VISIBLE
                }
            }
        }
        // 102 marks editing an existing entry. The fields are prefilled from the JSON in "data".
        if (buttonId == 102) {
            junDuiBeiJingModel = JunDuiBeiJingModel.ListBean.objectFromData(intent.getStringExtra("data"))
            // The dates are filled only when the list has at least two entries; a shorter or null
            // list leaves both date views blank.
            if (junDuiBeiJingModel.list_shijian!=null&&junDuiBeiJingModel.list_shijian.size>1){
                tv_start_time.setText(junDuiBeiJingModel.list_shijian[0])
                tv_end_time.setText(junDuiBeiJingModel.list_shijian[1])
            }
            et_two_body.setText(junDuiBeiJingModel.list_didian)
        }
    }
    override fun onClick(v: View) {
        when (v.id) {
            // The picked date is written as year-month-day with no zero padding, so a day of 7
            // stays 7.
            R.id.tv_start_time -> AppUtils.onYearMonthDay(this) { year: Int, month: Int, day: Int -> tv_start_time.setText("$year-$month-$day") }
            R.id.tv_end_time -> AppUtils.onYearMonthDay(this) { year: Int, month: Int, day: Int -> tv_end_time.setText("$year-$month-$day") }

            R.id.rtv_pw_save -> {
                if (isName && AppUtils.isTextFieldEmpty(this,et_two_body.text.toString(), "地点")) return
                if (isBDSJ && (AppUtils.isTextFieldEmpty(this,tv_start_time.text.toString(), "开始日期") || AppUtils.isTextFieldEmpty(this,tv_end_time.text.toString(), "结束日期"))) return
                // The list is cleared first so it holds exactly the two date texts, which may be
                // empty when dates are not required.
                timeList.clear()
                timeList.add(tv_start_time.text.toString())
                timeList.add(tv_end_time.text.toString())
                with(junDuiBeiJingModel) {
                    list_didian = et_two_body.text.toString()
                    list_shijian = timeList
                }
                // The incoming intent is reused as the result, so its original extras travel back
                // alongside content and button_id.
                intent.putExtra("content", Gson().toJson(junDuiBeiJingModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 102) intent.putExtra("position", intent.getIntExtra("position", -1))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
