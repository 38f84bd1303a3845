/*
 * Builds one media interview entry on a form and returns it to the caller as Gson JSON. initView
 * wires the click listeners and two live counters. When button_id is 5002 it first fills the four
 * fields from the JSON in the data extra. Tapping the reporting-time field opens a year-month-day
 * picker. The save tap requires a media name and copies all four trimmed fields into
 * mediaInterviewsModel. It then puts the JSON, button_id and, in the 5002 case, position on the
 * launching intent and finishes with RESULT_OK.
 */
package com.zalmetro.hcx.ui.evaluation_form

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.MediaInterviewsModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip

class AddMediaInterviewsActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    /**
     * Stays -1 when the caller passes no button_id; the value is returned unchanged with the
     * result.
     */
    private var buttonId = -1
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_media_interviews, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<EditText>(R.id.et_reporting_time).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)
        setTranslucentStatus(true)
        Intent()
        buttonId = intent.getIntExtra("button_id", -1)
        if (buttonId == 5002) {
            // From here on, saving updates this parsed object in place, so any of its fields that
            // the form does not set go back as they were loaded.
            mediaInterviewsModel = MediaInterviewsModel.objectFromData(intent.getStringExtra("data"))
            findViewById<EditText>(R.id.et_media_name).setText(mediaInterviewsModel.meitimingcheng)
            findViewById<EditText>(R.id.et_reporting_time).setText(mediaInterviewsModel.baodaoshijian)
            findViewById<EditText>(R.id.et_media_introduction).setText(mediaInterviewsModel.meitijianjie)
            findViewById<EditText>(R.id.et_report_content).setText(mediaInterviewsModel.baodaoneirong)
            // Counters are set by hand here because the watchers below are attached only after the
            // pre-fill; an empty loaded field shows 0/500.
            findViewById<TextView>(R.id.tv_media_introduction_num).setText("${findViewById<EditText>(R.id.et_media_introduction).text.length}/500")
            findViewById<TextView>(R.id.tv_report_content_num).setText("${findViewById<EditText>(R.id.et_report_content).text.length}/500")
        }
        findViewById<EditText>(R.id.et_media_introduction).addTextChangedListener(object : TextWatcher {
            // The count covers the whole current text, for example 42/500 after typing 42
            // characters.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_media_introduction_num).setText("${s!!.length}/500")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        findViewById<EditText>(R.id.et_report_content).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tv_report_content_num).setText("${s!!.length}/500")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun getNewsData() {

    }

    /**
     * Starts blank and is filled at save unless the 5002 pre-fill replaced it.
     */
    private var mediaInterviewsModel = MediaInterviewsModel()
    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_reporting_time -> {
                // The chosen date overwrites the field as year-month-day with no zero padding.
                AppUtils.onYearMonthDay(this@AddMediaInterviewsActivity) { year, month, day ->
                    findViewById<EditText>(R.id.et_reporting_time).setText("$year-$month-$day")
                }
            }
            R.id.tv_preserve -> {
                // The name is trimmed before the emptiness check, so whitespace alone is rejected
                // with a tip and the method returns without setting a result.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_media_name).text.toString().trim())) {
                    Tip.showTip(context, "媒体名称不可为空")
                    return
                }
                mediaInterviewsModel.meitimingcheng = findViewById<EditText>(R.id.et_media_name).text.toString().trim();
                // The time, introduction and report fields may be empty; they are stored as empty
                // strings after trimming.
                mediaInterviewsModel.baodaoshijian = findViewById<EditText>(R.id.et_reporting_time).text.toString().trim();
                mediaInterviewsModel.meitijianjie = findViewById<EditText>(R.id.et_media_introduction).text.toString().trim();
                mediaInterviewsModel.baodaoneirong = findViewById<EditText>(R.id.et_report_content).text.toString().trim();
                intent.putExtra("content", Gson().toJson(mediaInterviewsModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 5002) {
                    // The position is read from the same intent it is written to, so it keeps the
                    // caller's value, or becomes -1 if none was sent.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
