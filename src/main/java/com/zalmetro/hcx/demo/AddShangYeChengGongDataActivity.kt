/*
 * Collects one ShangYeChengGongModel entry (name, type, release date and description) on a form
 * and returns it to the calling screen as JSON. initView reads the launching intent: "fromItem"
 * decides which fields are required and shows their markers, and button_id 1702 pre-fills the form
 * from the "data" extra. onClick either opens a date picker for the date field or validates the
 * inputs, copies them into the model, writes the result into the same intent and finishes with
 * RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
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
import com.zalmetro.hcx.model.ShangYeChengGongModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil

/**
 * 类的功能描述：商业成功数据新建
 */
class AddShangYeChengGongDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    /**
     * Required-field flags set in initView from the fromItem keys and read on save; a field whose
     * flag stays false may be saved empty.
     */
    private var isName = false
    private var isZBF = false
    private var isHJSJ = false
    private var isPJBZ = false

    /**
     * Comes from the "button_id" extra, -1 when absent; 1702 turns on the pre-fill and the
     * position extra, and the value is sent back unchanged.
     */
    private var buttonId = -1
    /**
     * Starts empty and is replaced by the parsed "data" extra for 1702; save overwrites its four
     * fields, and any other values it holds stay in the JSON.
     */
    private var shangYeChengGongModel: ShangYeChengGongModel = ShangYeChengGongModel()
    private var formItem: String = ""

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_sycg_data, null)

    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<EditText>(R.id.tv_hjsj).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.rtv_xszp_save).setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the text "null" here, which matches no key, so no field becomes
        // required.
        formItem = intent.getStringExtra("fromItem").toString()
        val status = SharedUtil.getOrderState()
        status.apply {
            // Saving is only possible when the stored order status is 2; any other value,
            // including the -1 default, hides the button.
            findViewById<RoundTextView>(R.id.rtv_xszp_save).visibility = if (get("status", -1) != 2) View.GONE else View.VISIBLE
        }
        // Keys are split on commas without trimming, so "zuopinmingcheng, zuopinleixing" requires
        // only the name field; unknown keys are ignored.
        formItem.split(",").forEach { singleItem ->
            when (singleItem) {
                "zuopinmingcheng" -> {
                    isName = true
                    findViewById<TextView>(R.id.tv_jxmc_bt).visibility = View.VISIBLE
                }

                "zuopinleixing" -> {
                    isZBF = true
                    findViewById<TextView>(R.id.tv_zbf_bt).visibility = View.VISIBLE
                }
                "zuopinfaxingshijian" -> {
                    isHJSJ = true
                    findViewById<TextView>(R.id.tv_hjsj_bt).visibility = View.VISIBLE
                }
                "zuopinmiaoshu" -> {
                    isPJBZ = true
                    findViewById<TextView>(R.id.tv_pjbz_bt).visibility = View.VISIBLE
                }
            }
        }
        if (buttonId == 1702) {
            shangYeChengGongModel = ShangYeChengGongModel.objectFromData(intent.getStringExtra("data"))
            findViewById<EditText>(R.id.et_jxmc_name).setText(shangYeChengGongModel.zuopinmingcheng)
            findViewById<EditText>(R.id.et_zbf_name).setText(shangYeChengGongModel.zuopinleixing)
            findViewById<EditText>(R.id.tv_hjsj).setText(shangYeChengGongModel.zuopinfaxingshijian)
            findViewById<EditText>(R.id.et_beizhu_pjbz_name).setText(shangYeChengGongModel.zuopinmiaoshu)
            // The counter has to be set here because this setText runs before the TextWatcher
            // below is attached.
            if (!TextUtils.isEmpty(shangYeChengGongModel.zuopinmiaoshu)) {
                findViewById<TextView>(R.id.tv_beizhu_pjbz_num).text = shangYeChengGongModel.zuopinmiaoshu.length.toString()
            }
        }
        findViewById<EditText>(R.id.et_beizhu_pjbz_name).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 输入前的监听

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 输入中的监听
                findViewById<TextView>(R.id.tv_beizhu_pjbz_num).text = s!!.length.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                // 输入后的监听

            }
        })

    }


    override fun getNewsData() {

    }
    
    override fun onClick(v: View) {
        when (v.id) {

            R.id.tv_hjsj -> AppUtils.onYearMonthDay(this) { year, month, day ->
                findViewById<EditText>(R.id.tv_hjsj).setText("$year-$month-$day")
            }


            R.id.rtv_xszp_save -> {
                // Checks run in order, and the first empty required field ends the click, so
                // nothing reaches the model or the result until every required field passes.
                if (isName && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_jxmc_name).text.toString(), "作品名称")) {
                    return
                }
                if (isZBF && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_zbf_name).text.toString(), "作品类型")) {
                    return
                }
                if (isHJSJ && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.tv_hjsj).text.toString(), "发行时间")) {
                    return
                }
                if (isPJBZ && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_beizhu_pjbz_name).text.toString(), "作品描述")) {
                    return
                }
                shangYeChengGongModel.zuopinmingcheng = findViewById<EditText>(R.id.et_jxmc_name).text.toString()
                shangYeChengGongModel.zuopinleixing = findViewById<EditText>(R.id.et_zbf_name).text.toString()
                shangYeChengGongModel.zuopinfaxingshijian = findViewById<EditText>(R.id.tv_hjsj).text.toString()
                shangYeChengGongModel.zuopinmiaoshu = findViewById<EditText>(R.id.et_beizhu_pjbz_name).text.toString()
                // The result reuses the launching intent, so its original extras go back alongside
                // the JSON.
                intent.putExtra("content", Gson().toJson(shangYeChengGongModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 1702) {
                    // Writes back the position it was given, or -1 if none was supplied.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
