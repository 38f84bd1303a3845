package com.zalmetro.hcx.demo

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.HuZhaoLeiBuChongModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_jiu_hu_zhao_data.*

class AddJiuHuZhaoDataActivity:KTBaseActivity<KtNullPresenter>(),KtNullView,View.OnClickListener {

    private var isHuzhaohap = false
    private var isTime = false
    private var buttonId = -1
    private var huZhaoLeiBuChongModel = HuZhaoLeiBuChongModel.ListBean()
    private var timeList= mutableListOf<String>()
    private var formItem = ""
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_jiu_hu_zhao_data,null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        rtv_jiuhuzhaodata_save.setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id",-1)
        // A missing "fromItem" extra becomes the string "null", which matches no key, so then no
        // field is marked or checked as required.
        formItem = intent.getStringExtra("fromItem").toString()
        // "fromItem" is a comma-separated list of field keys that are required. Each key matched
        // here shows that field's required marker, and the same keys are checked again on save.
        formItem.split(",").forEach {
            when(it){
                "list_huzhaohao"->{
                    isHuzhaohap = true
                    tv_huzhaohao_bt.visibility = View.VISIBLE
                }
                "list_huzhaoyouxiaoqi"->{
                    isTime = true
                    tv_huzhaoshijian_bt.visibility = View.VISIBLE
                }
            }
        }
        // With button_id 102 the form is filled from the JSON in the "data" extra, and the result
        // later carries "position" back.
        if (buttonId == 102){
            huZhaoLeiBuChongModel = HuZhaoLeiBuChongModel.ListBean.objectFromData(intent.getStringExtra("data"))
            et_huzhaohao_name.setText(huZhaoLeiBuChongModel.list_huzhaohao)
            // Index 0 holds the start date and index 1 the end date, the same order written on
            // save.
            if (huZhaoLeiBuChongModel.list_huzhaoyouxiaoqi.size>0){
                tv_start_time.setText(huZhaoLeiBuChongModel.list_huzhaoyouxiaoqi[0])
                tv_end_time.setText(huZhaoLeiBuChongModel.list_huzhaoyouxiaoqi[1])
            }
        }
        // Saving is only offered when the stored order status is 2. A missing status reads as -1
        // and hides the button.
        val orderState = SharedUtil.getOrderState().get("status", -1)
        if (orderState == 2) {
            rtv_jiuhuzhaodata_save.visibility = View.VISIBLE
        } else {
            rtv_jiuhuzhaodata_save.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.rtv_jiuhuzhaodata_save->{
                // forEach is inline, so a return inside it leaves onClick, and nothing is saved or
                // finished.
                formItem.split(",").forEach{
                    when(it){
                        "list_huzhaohao"->{
                            if (TextUtils.isEmpty(et_huzhaohao_name.text.toString())){
                                Tip.showTip(this,"请填写护照号")
                                return
                            }
                        }
                        "list_huzhaoyouxiaoqi"->{
                            if (TextUtils.isEmpty(tv_start_time.text.toString()) || TextUtils.isEmpty(tv_end_time.text.toString())){
                                Tip.showTip(this,"请填写护照时间")
                                return
                            }
                        }
                    }
                }

                huZhaoLeiBuChongModel.list_huzhaohao = et_huzhaohao_name.text.toString().trim()
                // Clearing keeps the list at exactly two entries: start, then end.
                if (timeList.size>0){
                    timeList.clear()
                }
                timeList.add(tv_start_time.text.toString())
                timeList.add(tv_end_time.text.toString())
                huZhaoLeiBuChongModel.list_huzhaoyouxiaoqi = timeList
                // The incoming intent is reused as the result, so its original extras go back
                // along with the new ones.
                intent.putExtra("content",Gson().toJson(huZhaoLeiBuChongModel))
                intent.putExtra("button_id",buttonId)
                if (buttonId == 102){
                    intent.putExtra("position",intent.getIntExtra("position",-1))
                }
                setResult(RESULT_OK,intent)
                finish()
            }
            R.id.tv_start_time->{
                // The date is written without zero padding, so single-digit months and days appear
                // as one digit.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    tv_start_time.setText("$year-$month-$day")
                }
            }
            R.id.tv_end_time->{
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    tv_end_time.setText("$year-$month-$day")
                }
            }
        }
    }



}
