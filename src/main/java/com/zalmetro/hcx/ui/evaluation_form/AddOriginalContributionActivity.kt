/*
 * Builds one original-contribution entry with a name, a time and an explanation, and returns it to
 * the caller as Gson JSON. When button_id is 7002, initView fills the form from the JSON in the
 * data extra before attaching the explanation counter. Tapping the time field opens a
 * year-month-day picker. The save tap requires a name, writes all three trimmed fields into
 * originalContributionModel and sets RESULT_OK on the launching intent. It then finishes.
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
import com.zalmetro.hcx.model.OriginalContributionModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip

class AddOriginalContributionActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    /**
     * Taken from the button_id extra, -1 if missing; 7002 switches on both the pre-fill and the
     * position in the result.
     */
    private var buttonId = -1
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_original_contribution, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<EditText>(R.id.et_time).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)
        setTranslucentStatus(true)
        Intent()
        buttonId = intent.getIntExtra("button_id", -1)
        if (buttonId == 7002) {
            // The parsed model replaces the blank one, so fields outside this form survive into
            // the saved JSON.
            originalContributionModel = OriginalContributionModel.objectFromData(intent.getStringExtra("data"))
            findViewById<EditText>(R.id.et_original_name).setText(originalContributionModel.duchuangmingcheng)
            findViewById<EditText>(R.id.et_time).setText(originalContributionModel.shijian)
            findViewById<EditText>(R.id.et_original_explanation).setText(originalContributionModel.duchuangxingshuoming)
            // Needed because the watcher is attached only after the pre-fill; 80 loaded characters
            // show 80/500.
            findViewById<TextView>(R.id.tv_original_explanation_num).setText("${findViewById<EditText>(R.id.et_original_explanation).text.length}/500")
        }
        findViewById<EditText>(R.id.et_original_explanation).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the explanation's whole current length over 500.
                findViewById<TextView>(R.id.tv_original_explanation_num).setText("${s!!.length}/500")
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
     * A blank model that the save fills unless the 7002 pre-fill has replaced it.
     */
    private var originalContributionModel = OriginalContributionModel();
    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_time -> {
                // Writes the picked parts joined by hyphens.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    findViewById<EditText>(R.id.et_time).setText("$year-$month-$day")
                }
            }
            R.id.tv_preserve -> {
                // Only the name is required; a name of spaces alone shows the tip and the screen
                // stays open with no result.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_original_name).text.toString().trim())) {
                    Tip.showTip(context, "独创、原创名称不可为空")
                    return
                }
                originalContributionModel.duchuangmingcheng = findViewById<EditText>(R.id.et_original_name).text.toString().trim();
                originalContributionModel.shijian = findViewById<EditText>(R.id.et_time).text.toString().trim();
                originalContributionModel.duchuangxingshuoming = findViewById<EditText>(R.id.et_original_explanation).text.toString().trim();
                // content carries the whole model, including values loaded in the 7002 case that
                // the form left unchanged.
                intent.putExtra("content", Gson().toJson(originalContributionModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 7002) {
                    // Copies the caller's position back onto the same intent, or -1 when the
                    // caller sent none.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

}
