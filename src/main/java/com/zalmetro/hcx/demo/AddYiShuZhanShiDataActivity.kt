/*
 * Edits one exhibition-style record made of a name, a start date, an end date and a length-counted
 * description, and returns it to the calling screen as JSON. initView reads the "fromItem" keys to
 * mark required fields. When button_id is 1502, it also pre-fills the form from the "data" extra,
 * after which a text watcher keeps the character counter up to date. On save, onClick validates
 * the required fields and rebuilds the two-date list. It then writes the JSON result and button_id
 * into the launching intent and finishes.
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
import com.zalmetro.hcx.model.YiShuZhanShiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil

class AddYiShuZhanShiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun createPresenter() = KtNullPresenter(this)
    override fun setContentLayoutView(): View = layoutInflater.inflate(R.layout.activity_add_yishuzhanshi_data, null)
    override fun getNewsData() {
    }

    /**
     * These flags come from the "fromItem" keys. The date flag covers both date fields together,
     * so it requires both the start and the end date.
     */
    private var isName = false
    private var isBDSJ = false
    private var isMTJJ = false
    /**
     * This is replaced by the parsed "data" extra in edit mode, so the save step changes only the
     * name, the dates and the description.
     */
    private var yiShuZhanShiModel = YiShuZhanShiModel()






    /**
     * Only 1502 means editing an existing entry. Any other value, including -1 when the extra is
     * missing, creates a new entry.
     */
    private var buttonId: Int = -1

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<RoundTextView>(R.id.rtv_pw_save).setOnClickListener(this);
        findViewById<EditText>(R.id.tv_kaishiriqi).setOnClickListener(this);
        findViewById<EditText>(R.id.tv_jieshuriqi).setOnClickListener(this);
        // The save button is visible only when this value is 2. Otherwise the activity never sets
        // a result.
        val s = SharedUtil.getOrderState()["status", -1]
        findViewById<RoundTextView>(R.id.rtv_pw_save).visibility = if (s == 2) View.VISIBLE else View.GONE
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the text "null", which matches none of the keys, so every field
        // stays optional.
        formItem = intent.getStringExtra("fromItem").toString();
        // Required fields are passed as a comma-separated list of keys
        formItem!!.split(",").forEach {
            when (it) {
                "zhanlanmingcheng" -> {
                    isName = true
                    findViewById<TextView>(R.id.tv_pwmc_bt).visibility = View.VISIBLE;
                }
                "shijian" -> {
                    isBDSJ = true
                    findViewById<TextView>(R.id.tv_pssj_bt).visibility = View.VISIBLE;
                }
                "yejiezongyaoxingshuoming" -> {
                    isMTJJ = true
                    findViewById<TextView>(R.id.tv_zyxsm_bt).visibility = View.VISIBLE;
                }
            }
        }
        if (buttonId == 1502) {
            yiShuZhanShiModel = YiShuZhanShiModel.objectFromData(intent.getStringExtra("data"));
            // If the stored list has one date, both fields show it. A null or empty list leaves
            // both date fields blank.
            if (yiShuZhanShiModel.shijian != null && yiShuZhanShiModel.shijian.size > 0) {
                findViewById<EditText>(R.id.tv_kaishiriqi).setText(yiShuZhanShiModel.shijian[0]);
                findViewById<EditText>(R.id.tv_jieshuriqi).setText(yiShuZhanShiModel.shijian[if (yiShuZhanShiModel.shijian.size > 1) 1 else 0]);
            }
            findViewById<EditText>(R.id.et_pwmc_name).setText(yiShuZhanShiModel.zhanlanmingcheng);
            findViewById<EditText>(R.id.et_beizhu_zyxsm_name).setText(yiShuZhanShiModel.yejiezongyaoxingshuoming);
            // The counter is set by hand here because the watcher is attached only afterwards, so
            // this setText call does not trigger it.
            if (!TextUtils.isEmpty(yiShuZhanShiModel.yejiezongyaoxingshuoming)) {
                findViewById<TextView>(R.id.tv_beizhu_bdnr_num).setText(yiShuZhanShiModel.yejiezongyaoxingshuoming.length.toString());
            }
        }
        findViewById<EditText>(R.id.et_beizhu_zyxsm_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This shows the current total length, for example 12 after typing 12 characters,
                // and not the size of the latest change.
                findViewById<TextView>(R.id.tv_beizhu_bdnr_num).text = s!!.length.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_pw_save -> {//保存
                if (isName) {//展览名称不能为空
                    // Each check stops the save when AppUtils.isTextFieldEmpty returns true. The
                    // label passed in identifies the field for that helper.
                    if (AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_pwmc_name).text.toString(), "展览名称")) {
                        return
                    }
                }
                if (isBDSJ) {
                    if (AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.tv_kaishiriqi).text.toString(), "开始日期")) {
                        return
                    }
                    if (AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.tv_jieshuriqi).text.toString(), "结束日期")) {
                        return
                    }
                }
                if (isMTJJ) {
                    if (AppUtils.isTextFieldEmpty(this, findViewById<EditText>(R.id.et_beizhu_zyxsm_name).text.toString(), "重要性说明")) {
                        return
                    }
                }
                // The list is cleared first so that it always holds exactly two entries, start
                // then end, even if they are empty because dates are optional.
                timeList.clear()
                timeList.add(findViewById<EditText>(R.id.tv_kaishiriqi).text.toString())
                timeList.add(findViewById<EditText>(R.id.tv_jieshuriqi).text.toString())
                yiShuZhanShiModel.zhanlanmingcheng = findViewById<EditText>(R.id.et_pwmc_name).text.toString();
                // The model keeps a reference to this same list object, not a separate copy of it.
                yiShuZhanShiModel.shijian = timeList
                yiShuZhanShiModel.yejiezongyaoxingshuoming = findViewById<EditText>(R.id.et_beizhu_zyxsm_name).text.toString();

                intent.putExtra("content", Gson().toJson(yiShuZhanShiModel));
                intent.putExtra("button_id", buttonId);
                if (buttonId == 1502) {
                    intent.putExtra("position", intent.getIntExtra("position", -1));
                }
                setResult(RESULT_OK, intent);
                finish();
            }
            // Both date fields open the same picker and fill only the field that was tapped, with
            // hyphen-joined values.
            R.id.tv_kaishiriqi -> {
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_kaishiriqi).setText("$year-$month-$day")
                }
            }
            R.id.tv_jieshuriqi -> {
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.tv_jieshuriqi).setText("$year-$month-$day")
                }
            }
        }
    }

    /**
     * This list is reused on every save and is filled only by the save branch.
     */
    private var timeList = mutableListOf<String>()
    /**
     * This holds the raw "fromItem" extra, which initView reads once to set the required flags.
     */
    private var formItem: String? = ""

}
