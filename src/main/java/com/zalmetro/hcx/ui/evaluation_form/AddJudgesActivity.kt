/*
 * Builds one judge or referee entry on a form and returns it to the calling screen as JSON.
 * initView wires the click listeners and the live character counters; when the button_id extra is
 * 6002 it first fills the form from the JSON in the data extra. Taps on the two time fields open a
 * year-month-day picker that writes into them. The save tap checks the name, copies the fields
 * into judgesModel, serialises it with Gson and finishes with RESULT_OK.
 */
package com.zalmetro.hcx.ui.evaluation_form

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.JudgesModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip

class AddJudgesActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_judges, null)
    }

    /**
     * Read from the button_id extra and -1 when that extra is absent; it is sent back in the
     * result next to the content.
     */
    private var buttonId = -1
    /**
     * Start time at index 0 and end time at index 1, the same order the pre-fill reads them back.
     */
    private var timeList = mutableListOf<String>();//开始时间，结束时间
    override fun initView() {
        setTranslucentStatus(true)
        findViewById<EditText>(R.id.tv_start_time).setOnClickListener(this)
        findViewById<EditText>(R.id.tv_end_time).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)
        Intent()
        buttonId = intent.getIntExtra("button_id", -1)
        if (buttonId == 6002) {
            // Replaces the blank model, so saving writes into the loaded object and any fields
            // this form does not set keep their loaded values in the returned JSON.
            judgesModel = JudgesModel.objectFromData(intent.getStringExtra("data"))
            findViewById<EditText>(R.id.et_referee_name).setText(judgesModel.pingweimingcheng)
            // A non-null time list must hold at least two entries, because index 0 fills the start
            // field and index 1 fills the end field.
            judgesModel.pingshenshijian?.run {
                findViewById<EditText>(R.id.tv_start_time).setText(get(0))
                findViewById<EditText>(R.id.tv_end_time).setText(get(1))
            }
            findViewById<EditText>(R.id.et_job_description).setText(judgesModel.pingshenneirong)
            findViewById<EditText>(R.id.et_importance_statement).setText(judgesModel.zhongyaoxingshuoming)
            // The watchers are attached only after this pre-fill, so the counters are set here by
            // hand; a loaded text of 120 characters shows 120/500.
            findViewById<TextView>(R.id.tv_review_content_num).setText("${findViewById<EditText>(R.id.et_job_description).text.length}/500")
            findViewById<TextView>(R.id.tv_importance_statement_num).setText("${findViewById<EditText>(R.id.et_importance_statement).text.length}/500")
        }
        findViewById<EditText>(R.id.et_job_description).addTextChangedListener(object : TextWatcher {
            // s is the field's whole new text, so the counter shows the total length and not the
            // size of the edit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_review_content_num).setText("${s!!.length}/500")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        findViewById<EditText>(R.id.et_importance_statement).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_importance_statement_num).setText("${s!!.length}/500")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun getNewsData() {

    }

    private var judgesModel = JudgesModel()
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_preserve -> {
                // A name made only of spaces counts as empty: the tip is shown, no result is set
                // and the screen stays open.
                if (findViewById<EditText>(R.id.et_referee_name).text.trim().isEmpty()) {
                    Tip.showTip(this, "评委/裁判名称不可为空")
                    return
                }
                judgesModel.pingweimingcheng = findViewById<EditText>(R.id.et_referee_name).text.toString().trim()
                // If either time is blank, pingshenshijian keeps the value it already had.
                if (findViewById<EditText>(R.id.tv_start_time).text.trim().isNotEmpty() && findViewById<EditText>(R.id.tv_end_time).text.trim().isNotEmpty()) {
                    timeList.add(findViewById<EditText>(R.id.tv_start_time).text.toString());
                    timeList.add(findViewById<EditText>(R.id.tv_end_time).text.toString());
                    judgesModel.pingshenshijian = timeList
                }
                judgesModel.pingshenneirong = findViewById<EditText>(R.id.et_job_description).text.toString().trim();
                judgesModel.zhongyaoxingshuoming = findViewById<EditText>(R.id.et_importance_statement).text.toString().trim();
                // intent is the launching intent reused as the result, so extras it arrived with,
                // such as data, go back as well.
                intent.putExtra("content", Gson().toJson(judgesModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 6002) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.tv_start_time -> {
                // The callback joins year, month and day with hyphens and adds no padding.
                AppUtils.onYearMonthDay(this@AddJudgesActivity) { year, month, day ->
                    findViewById<EditText>(R.id.tv_start_time).setText("$year-$month-$day")
                }
            }
            R.id.tv_end_time -> {
                AppUtils.onYearMonthDay(this@AddJudgesActivity) { year, month, day ->
                    findViewById<EditText>(R.id.tv_end_time).setText("$year-$month-$day")
                }
            }
        }
    }
}
