/*
 * Collects a TuiJianXinModel entry (the issuer, how the referee knows the user, and the results it
 * proves) and returns it to the caller as JSON. initView shows the save button only for stored
 * order status 2 and turns on required checks for the keys listed in "fromItem". For button_id
 * 1802 it also fills the three fields and the character counter from the "data" extra. The save
 * click validates the required fields in order, copies all three inputs into the model, writes
 * "content", "button_id" and, for 1802, "position" into the launching intent, and finishes with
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
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil

/**
 * 类的功能描述：推荐信数据新建
 */
class AddTuiJianXinDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    /**
     * Required-field flags filled from the fromItem keys; isHJSJ guards the results text, not a
     * date.
     */
    private var isName = false
    private var isZBF = false
    private var isHJSJ = false

    private var buttonId = -1
    /**
     * Replaced by the parsed "data" extra for 1802; save overwrites its three text fields and
     * keeps any other values it holds.
     */
    private var tuiJianXinModel: TuiJianXinModel = TuiJianXinModel()
    private var formItem: String = ""
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_tuijianxin_data, null)

    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<RoundTextView>(R.id.rtv_xszp_save).setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the text "null", which matches no key, so nothing is required.
        formItem = intent.getStringExtra("fromItem").toString()
        val status = SharedUtil.getOrderState()
        status.apply {
            // Any stored status other than 2, including the -1 default, hides the save button.
            findViewById<RoundTextView>(R.id.rtv_xszp_save).visibility = if (get("status", -1) != 2) View.GONE else View.VISIBLE
        }
        formItem.split(",").forEach { singleItem ->
            when (singleItem) {
                "tuijianxichujiren" -> {
                    isName = true
                    findViewById<TextView>(R.id.tv_jxmc_bt).visibility = View.VISIBLE
                }

                "tuijianrenruhorenshi" -> {
                    isZBF = true
                    findViewById<TextView>(R.id.tv_zbf_bt).visibility = View.VISIBLE
                }

                "tuijianxinzhenchengji" -> {
                    isHJSJ = true
                    findViewById<TextView>(R.id.tv_zbf_bt).visibility = View.VISIBLE
                }
            }
        }
        if (buttonId == 1802) {
            tuiJianXinModel = TuiJianXinModel.objectFromData(intent.getStringExtra("data"))
            findViewById<EditText>(R.id.et_jxmc_name).setText(tuiJianXinModel.tuijianxichujiren)
            findViewById<EditText>(R.id.et_zbf_name).setText(tuiJianXinModel.tuijianrenruhorenshi)
            findViewById<EditText>(R.id.et_beizhu_pjbz_name).setText(tuiJianXinModel.tuijianxinzhenchengji)
            // The counter is set explicitly because the TextWatcher is attached only after this
            // setText.
            if (!TextUtils.isEmpty(tuiJianXinModel.tuijianxinzhenchengji)) {
                findViewById<TextView>(R.id.tv_beizhu_pjbz_num).text = tuiJianXinModel.tuijianxinzhenchengji.length.toString()
            }
        }
        findViewById<EditText>(R.id.et_beizhu_pjbz_name).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 输入前的监听

            }

            // Keeps the counter equal to the current length of the results text after each change.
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
            R.id.rtv_xszp_save -> {
                // The first empty required field ends the click before anything is copied into the
                // model.
                if (isName && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_jxmc_name).text.toString(), "出具人或出具单位")) {
                    return
                }
                if (isZBF && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_zbf_name).text.toString(), "推荐人与你如何认识")) {
                    return
                }
                if (isHJSJ && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_beizhu_pjbz_name).text.toString(), "证明成绩")) {
                    return
                }
                tuiJianXinModel.tuijianxichujiren = findViewById<EditText>(R.id.et_jxmc_name).text.toString()
                tuiJianXinModel.tuijianrenruhorenshi = findViewById<EditText>(R.id.et_zbf_name).text.toString()
                tuiJianXinModel.tuijianxinzhenchengji = findViewById<EditText>(R.id.et_beizhu_pjbz_name).text.toString()
                // The launching intent is reused as the result, so its original extras are
                // returned with the JSON.
                intent.putExtra("content", Gson().toJson(tuiJianXinModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 1802) {
                    // Writes back the position it was given, or -1 if none was supplied.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
