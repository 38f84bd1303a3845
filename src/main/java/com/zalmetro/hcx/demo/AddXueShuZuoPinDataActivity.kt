/*
 * Edits one XueShuZuoPinModel record with four fields and returns it to the caller as a result.
 * initView sets the required-field flags and markers from the comma-separated "fromItem" extra. In
 * edit mode ("button_id" 1402) it also prefills the inputs from the "data" extra before attaching
 * the character counter. The time field opens a date picker through AppUtils.onYearMonthDay. On
 * save, onClick checks required fields with AppUtils.isTextFieldEmpty, copies every field into the
 * model and returns the launching intent with the model as Gson JSON and RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.annotation.SuppressLint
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
import com.zalmetro.hcx.model.XueShuZuoPinModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil

class AddXueShuZuoPinDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    @SuppressLint("InflateParams")
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_xueshuzuopin_data, null)
    }

    override fun getNewsData() {
    }

    /**
     * Set by the "timu" key; guards et_jxmc_name.
     */
    private var isName: Boolean = false
    /**
     * Set by the "meitifaxingliang" key; guards the counted remark field et_beizhu_pjbz_name.
     */
    private var isPJBZ: Boolean = false
    /**
     * Set by the "kanwumingcheng" key; guards et_zbf_name.
     */
    private var isZBF: Boolean = false
    /**
     * Set by the "shijian" key; guards the date field tv_hjsj.
     */
    private var isHJSJ: Boolean = false
    /**
     * 1402 marks edit mode here; other values, including -1, start from an empty model.
     */
    private var buttonId = -1
    private var xueShuZuoPinModel = XueShuZuoPinModel()
    private var formItem = ""
    override fun initView() {
        setTranslucentStatus(true)
        findViewById<EditText>(R.id.tv_hjsj).run {
            setOnClickListener(this@AddXueShuZuoPinDataActivity)
        }
        findViewById<RoundTextView>(R.id.rtv_xszp_save).run {
            setOnClickListener(this@AddXueShuZuoPinDataActivity)
        }
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra turns into "null", which matches no key, so nothing is required.
        formItem = intent.getStringExtra("fromItem").toString()
        // The save button is shown only when the stored order "status" is 2.
        val status = SharedUtil.getOrderState().get("status", -1)
        findViewById<RoundTextView>(R.id.rtv_xszp_save).run {
            visibility = if (status == 2) View.VISIBLE else View.GONE
        }
        val fntList =  formItem.split(",")
        for (item in fntList){
            when(item){
                "timu" -> {
                    isName = true
                    findViewById<TextView>(R.id.tv_jxmc_bt).run {
                        visibility = View.VISIBLE
                    }
                }
                "meitifaxingliang" -> {
                    isPJBZ = true
                    findViewById<TextView>(R.id.tv_pjbz_bt).run {
                        visibility = View.VISIBLE
                    }
                }
                "kanwumingcheng" -> {
                    isZBF = true
                    findViewById<TextView>(R.id.tv_zbf_bt).run {
                        visibility = View.VISIBLE
                    }
                }
                "shijian" -> {
                    isHJSJ = true
                    findViewById<TextView>(R.id.tv_hjsj_bt).run {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
        when {
            buttonId == 1402 -> {
                xueShuZuoPinModel = XueShuZuoPinModel.objectFromData(intent.getStringExtra("data"))
                findViewById<EditText>(R.id.et_jxmc_name).run {
                    setText(xueShuZuoPinModel.timu)
                }
                findViewById<EditText>(R.id.et_zbf_name).run {
                    setText(xueShuZuoPinModel.kanwumingcheng)
                }
                findViewById<EditText>(R.id.tv_hjsj).run {
                    setText(xueShuZuoPinModel.shijian)
                }
                findViewById<EditText>(R.id.et_beizhu_pjbz_name).run {
                    setText(xueShuZuoPinModel.meitifaxingliang)
                }
                // The watcher is attached only after this prefill, so the counter must be written
                // by hand here; for example, a stored value of five characters shows "5".
                if (!TextUtils.isEmpty(xueShuZuoPinModel.meitifaxingliang)){
                    findViewById<TextView>(R.id.tv_beizhu_pjbz_num).setText(xueShuZuoPinModel.meitifaxingliang.length.toString())
                }
            }
        }
        findViewById<EditText>(R.id.et_beizhu_pjbz_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit, so the counter tracks the remark field's length while the user
            // types.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_beizhu_pjbz_num).run {
                    setText(s!!.length.toString())
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_hjsj -> {
                // The picked year, month and day are joined with hyphens as the callback provides
                // them, and they replace the field's text.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_hjsj).run {
                        setText("$year-$month-$day")
                    }
                }
            }
            R.id.rtv_xszp_save -> {
                // Checks run in the order title, publication name, time, then remark. The first
                // one for which isTextFieldEmpty returns true ends the save with the model
                // unchanged.
                if (isName && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_jxmc_name).text.toString(), "题目")){
                    return
                }
                if (isZBF && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_zbf_name).text.toString(), "刊物名称")){
                    return
                }
                if (isHJSJ && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.tv_hjsj).text.toString(), "时间")){
                    return
                }
                if (isPJBZ && AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_beizhu_pjbz_name).text.toString(), "引用量或发行量")){
                    return
                }
                // All four fields are copied regardless of which were required.
                xueShuZuoPinModel.timu = findViewById<EditText>(R.id.et_jxmc_name).text.toString()
                xueShuZuoPinModel.kanwumingcheng = findViewById<EditText>(R.id.et_zbf_name).text.toString()
                xueShuZuoPinModel.shijian = findViewById<EditText>(R.id.tv_hjsj).text.toString()
                xueShuZuoPinModel.meitifaxingliang = findViewById<EditText>(R.id.et_beizhu_pjbz_name).text.toString()
                // As in edit mode, the launching intent itself becomes the result data, so its
                // original extras travel back with "content".
                intent.putExtra("content", Gson().toJson(xueShuZuoPinModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 1402) {
                    // Echoes the incoming "position", or -1 if absent, so the caller can locate
                    // the edited entry.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
