/*
 * Collects one MediaInterviewsModel record and returns it to the caller as JSON. initView marks
 * required fields from the comma-separated "fromItem" extra and, when button_id is 1102, fills the
 * form from the JSON in "data". It also attaches live character counters to the two long text
 * fields. onClick opens a date picker for the report-time field and handles save. Save validates
 * the required fields, copies the form into mediaInterviewsModel, and finishes with RESULT_OK on
 * the launching intent.
 */
package com.zalmetro.hcx.demo

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.csdn.roundview.RoundTextView
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.MediaInterviewsModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil

class AddMeiTiZhuanFangDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    /**
     * Read from the "button_id" extra, or -1 if absent; 1102 turns on pre-filling and echoing
     * "position" back.
     */
    private var buttonId=-1
    private var mediaInterviewsModel= MediaInterviewsModel()

    private var formItem: String = ""             //动态表单中的选了的条目，用，隔开

    //是否必传项
    private var isName=false
    /**
     * Each flag is set only by its fromItem key. The "huojiangshijian" key sets isBDSJ, which
     * guards tv_bdsj; isMTJJ guards et_beizhu_mtjj_name and isBDNR guards et_beizhu_bdnr_name.
     */
    private var isBDSJ=false
    private var isMTJJ=false
    private var isBDNR=false
    override fun createPresenter(): KtNullPresenter  =KtNullPresenter(this)
    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_mtjj_data, null, false)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<RoundTextView>(R.id.rtv_mtzf_save).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_bdsj).setOnClickListener(this)
        // The save button is visible only when the stored order status is exactly 2; otherwise,
        // including the default -1, it is gone.
        val s = SharedUtil.getOrderState().get("status", -1)
        if (s == 2) {
            findViewById<RoundTextView>(R.id.rtv_mtzf_save).visibility = View.VISIBLE
        } else {
            findViewById<RoundTextView>(R.id.rtv_mtzf_save).visibility = View.GONE
        }
        buttonId=intent.getIntExtra("button_id",-1)
        // A missing "fromItem" extra becomes the text "null", which matches no key, so nothing is
        // marked required.
        formItem= intent.getStringExtra("fromItem").toString()
        // 按表单中的必填条目显示必填标记
        for (field in formItem.split(",")) {
            when(field){
                "meitimingcheng"->{
                    isName=true
                    findViewById<TextView>(R.id.tv_mtmc_bt).visibility=View.VISIBLE
                }
                "huojiangshijian"->{
                    isBDSJ=true
                    findViewById<TextView>(R.id.tv_bdsj_bt).visibility=View.VISIBLE

                }
                "meitijianjie"->{
                    isMTJJ=true
                    findViewById<TextView>(R.id.tv_mt_bt).visibility=View.VISIBLE

                }
                "baodaoneirong"->{
                    isBDNR=true
                    findViewById<TextView>(R.id.tv_bdnr_bt).visibility=View.VISIBLE

                }
            }
        }
        // The counters are set by hand here because the text watchers are attached only after
        // these setText calls, so they would not report the pre-filled lengths. For example, a
        // 12-character text shows "12".
        if (buttonId==1102){
            mediaInterviewsModel= MediaInterviewsModel.objectFromData(intent.getStringExtra("data"))
            findViewById<EditText>(R.id.et_mtmc_name).setText(mediaInterviewsModel.meitimingcheng)
            findViewById<EditText>(R.id.tv_bdsj).setText(mediaInterviewsModel.huojiangshijian)
            findViewById<EditText>(R.id.et_beizhu_mtjj_name).setText(mediaInterviewsModel.meitijianjie)
            findViewById<EditText>(R.id.et_beizhu_bdnr_name).setText(mediaInterviewsModel.baodaoneirong)
            if (!TextUtils.isEmpty(mediaInterviewsModel.meitijianjie)){
                findViewById<TextView>(R.id.tv_beizhu_mtjj_num).setText(mediaInterviewsModel.meitijianjie.length.toString())
            }
            if (!TextUtils.isEmpty(mediaInterviewsModel.baodaoneirong)){
                findViewById<TextView>(R.id.tv_beizhu_bdnr_num).setText(mediaInterviewsModel.baodaoneirong.length.toString())
            }
        }
        // Each edit rewrites the counter with the new length; deleting one character from 12 shows
        // 11.
        findViewById<EditText>(R.id.et_beizhu_mtjj_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_beizhu_mtjj_num).setText(s!!.length.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        findViewById<EditText>(R.id.et_beizhu_bdnr_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_beizhu_bdnr_num).setText(s!!.length.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    override fun onClick(v: View) {
        when(v.id){
            // Checks run in field order and the first empty required field aborts the save after
            // AppUtils shows its message.
            R.id.rtv_mtzf_save->{
                if (isName){
                    if (AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_mtmc_name).text.toString(), "媒体名称")){
                        return
                    }
                }
                if (isBDSJ){
                    if (AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.tv_bdsj).text.toString(), "报道时间")){
                        return
                    }
                }
                if (isMTJJ){
                    if (AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_beizhu_mtjj_name).text.toString(), "媒体简介")){
                        return
                    }
                }
                if (isBDNR){
                    if (AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_beizhu_bdnr_name).text.toString(), "报道内容")){
                        return
                    }
                }
                // All four form fields are copied into the model, whether required or not,
                // replacing any incoming values.
                mediaInterviewsModel.meitimingcheng=findViewById<EditText>(R.id.et_mtmc_name).text.toString()
                mediaInterviewsModel.huojiangshijian=findViewById<EditText>(R.id.tv_bdsj).text.toString()
                mediaInterviewsModel.meitijianjie=findViewById<EditText>(R.id.et_beizhu_mtjj_name).text.toString()
                mediaInterviewsModel.baodaoneirong=findViewById<EditText>(R.id.et_beizhu_bdnr_name).text.toString()
                // The result reuses the launching intent, so its original extras return together
                // with "content" and "button_id".
                intent.putExtra("content",Gson().toJson(mediaInterviewsModel))
                intent.putExtra("button_id",buttonId)
                // The incoming position is echoed back unchanged, or -1 if it was absent.
                if (buttonId==1102){
                    val position = intent.getIntExtra("position", -1)
                    intent.putExtra("position",position)
                }
                setResult(RESULT_OK,intent)
                finish()
            }
            R.id.tv_bdsj->{
                // The picked date is written unpadded as year-month-day into tv_bdsj, the field
                // that the huojiangshijian requirement checks.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    val tvStartTime: EditText = findViewById(R.id.tv_bdsj)
                    tvStartTime.setText("$year-$month-$day")
                }
            }
        }
    }
}
