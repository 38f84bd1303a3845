package com.zalmetro.hcx.demo

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_juzhulishi_data.*

class AddJuZhuLiShiDataActivity:KTBaseActivity<KtNullPresenter>(),KtNullView,View.OnClickListener {
    private var formItem = ""
    private var isName = false
    private var isZBF = false
    private var isThree = false
    private var isFour = false
    private var timeList= mutableListOf<String>()
    private var buttonId = -1
    private var juZhuLiShiModel = JuZhuLiShiModel()
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun getNewsData() {
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_juzhulishi_data,null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_xszp_save.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        // Saving is offered only for stored order status 2. An absent status defaults to -1 and
        // hides the button.
        val orderState = SharedUtil.getOrderState().get("status", -1)
        if (orderState == 2) {
            rtv_xszp_save.visibility = View.VISIBLE
        } else {
            rtv_xszp_save.visibility = View.GONE
        }
        buttonId = intent.getIntExtra("button_id",-1)
        // A missing "fromItem" extra turns into the string "null", which matches no key, so
        // nothing is required.
        formItem = intent.getStringExtra("fromItem").toString()
        // Keys from the comma-separated "fromItem" set which fields must be filled. Each match
        // shows its marker, and unknown keys are ignored.
        formItem.split(",").forEach {
            when(it){
                "guojia"->{
                    isName = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "juzhushijian"->{
                    isZBF = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "xiangxidizhi"->{
                    isThree = true
                    tv_three_bt.visibility = View.VISIBLE
                }
                "youbian"->{
                    isFour = true
                    tv_four_bt.visibility = View.VISIBLE
                }
            }
        }
        // With button_id 3402 the form is prefilled from the JSON in "data", and the same id makes
        // the result include "position".
        if (buttonId == 3402){
            juZhuLiShiModel = JuZhuLiShiModel.objectFromData(intent.getStringExtra("data"))
            et_one_body.setText(juZhuLiShiModel.guojia)
            // juzhushijian may be absent in the JSON. Index 0 is the start date and index 1 the
            // end date.
            if (juZhuLiShiModel.juzhushijian!=null && juZhuLiShiModel.juzhushijian.size>1){
                tv_start_time.setText(juZhuLiShiModel.juzhushijian[0])
                tv_end_time.setText(juZhuLiShiModel.juzhushijian[1])
            }
            et_three_body.setText(juZhuLiShiModel.xiangxidizhi)
            et_four_body.setText(juZhuLiShiModel.youbian)
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.rtv_xszp_save->{

                if (isName){
                    if (AppUtils.isTextFieldEmpty(this, et_one_body.text.toString(), "国家、省份、城市")){
                        return
                    }
                }
                // When residence time is required, both dates must be set. Either one empty blocks
                // the save.
                if (isZBF){
                    if (TextUtils.isEmpty(tv_start_time.text.toString()) || TextUtils.isEmpty(tv_end_time.text.toString())){
                        Tip.showTip(this,"居住时间不能为空")
                        return
                    }
                }
                if (isThree){
                    if (AppUtils.isTextFieldEmpty(this, et_three_body.text.toString(), "详细地址")){
                        return
                    }
                }
                if (isFour){
                    if (AppUtils.isTextFieldEmpty(this, et_four_body.text.toString(), "邮编")){
                        return
                    }
                }
                // Start is appended before end, matching the indices the prefill reads back.
                timeList.add(tv_start_time.text.toString())
                timeList.add(tv_end_time.text.toString())
                juZhuLiShiModel.guojia = et_one_body.text.toString()
                juZhuLiShiModel.juzhushijian = timeList
                juZhuLiShiModel.xiangxidizhi = et_three_body.text.toString()
                juZhuLiShiModel.youbian = et_four_body.text.toString()
                // The result reuses the incoming intent, so extras it arrived with are returned
                // too.
                intent.putExtra("content",Gson().toJson(juZhuLiShiModel))
                intent.putExtra("button_id",buttonId)
                if (buttonId == 3402){
                    intent.putExtra("position",intent.getIntExtra("position",-1))
                }
                setResult(RESULT_OK,intent)
                finish()
            }
            R.id.tv_start_time->{
                // Dates are formatted as year-month-day with no zero padding.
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
