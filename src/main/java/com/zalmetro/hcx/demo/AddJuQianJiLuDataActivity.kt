package com.zalmetro.hcx.demo

import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_add_juqianjilu_data.*

class AddJuQianJiLuDataActivity:KTBaseActivity<KtNullPresenter>(),KtNullView,View.OnClickListener {
    private var formItem = ""
    private var isName = false
    private var isTwo = false
    private var isThree = false
    private var buttonId = -1
    private var juQianJiLuModel = JuQianJiLuModel()
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_juqianjilu_data,null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_dc_save.setOnClickListener(this)
        tv_sj.setOnClickListener(this)
        // The save button is shown only when the stored order status is 2. A missing status reads
        // as -1, which hides it.
        val orderState = SharedUtil.getOrderState().get("status", -1)
        if (orderState == 2) {
            rtv_dc_save.visibility = View.VISIBLE
        } else {
            rtv_dc_save.visibility = View.GONE
        }
        buttonId = intent.getIntExtra("button_id",-1)
        // A missing "fromItem" extra becomes the string "null", which matches none of the keys
        // below, so no field is required.
        formItem = intent.getStringExtra("fromItem").toString()
        // Each listed key shows that field's required marker and sets the flag checked on save.
        // Unknown keys are ignored.
        formItem.split(",").forEach {
            when(it){
                "juqianshijian"->{
                    isName = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "juqianshiguan"->{
                    isTwo = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "juqianyuanyin"->{
                    isThree = true
                    tv_three_bt.visibility = View.VISIBLE
                }
            }
        }
        // With button_id 2602 the fields are filled from the JSON in the "data" extra, and
        // "position" is returned on save.
        if (buttonId == 2602){
            juQianJiLuModel = JuQianJiLuModel.objectFromData(intent.getStringExtra("data"))
            tv_sj.setText(juQianJiLuModel.juqianshijian)
            et_two_body.setText(juQianJiLuModel.juqianshiguan)
            et_three_body.setText(juQianJiLuModel.juqianyuanyin)
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.rtv_dc_save->{

                // Each check runs only for a required field. A true result stops the save and
                // leaves the activity open.
                if (isName){
                    if (AppUtils.isTextFieldEmpty(this, tv_sj.text.toString(), "时间")){
                        return
                    }
                }
                if (isTwo){
                    if (AppUtils.isTextFieldEmpty(this, et_two_body.text.toString(), "拒签使馆")){
                        return
                    }
                }
                if (isThree){
                    if (AppUtils.isTextFieldEmpty(this, et_three_body.text.toString(), "拒签原因")){
                        return
                    }
                }
                juQianJiLuModel.juqianshijian = tv_sj.text.toString()
                juQianJiLuModel.juqianshiguan = et_two_body.text.toString()
                juQianJiLuModel.juqianyuanyin = et_three_body.text.toString()
                // The incoming intent is reused as the result, so its original extras return along
                // with "content".
                intent.putExtra("content",Gson().toJson(juQianJiLuModel))
                intent.putExtra("button_id",buttonId)
                if (buttonId == 2602){
                    intent.putExtra("position",intent.getIntExtra("position",-1))
                }
                setResult(RESULT_OK,intent)
                finish()
            }
            R.id.tv_sj->{
                // The date is written as year-month-day without zero padding.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    tv_sj.setText("$year-$month-$day")
                }
            }
        }
    }


}
