/*
 * Collects one recommendation-letter entry in three text fields and returns it to the caller as
 * JSON. initView reads button_id from the launching intent. For 13002 it fills the fields from the
 * JSON in the data extra, and a watcher keeps the x/500 counter in step with the proof field. On
 * save, onClick requires a non-empty unit field and trims all three fields into the model. It then
 * puts the model's JSON in content, along with button_id, on the activity's own intent and
 * finishes with RESULT_OK.
 */
package com.zalmetro.hcx.ui.evaluation_form

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.RecommendationLetterModel
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_recommendation_letter.*

class AddRecommendationLetterActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    // Starts empty and is replaced by the parsed model in the 13002 case, so a save there writes
    // into the object built from the passed data.
    private var recommendationLetterModel = RecommendationLetterModel()
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_add_recommendation_letter, null)
    }

    // Holds button_id from the launching intent, or -1 when it is absent; it decides the prefill
    // in initView and is sent back in the result.
    private var buttonId = -1
    override fun initView() {
        setTranslucentStatus(true)
        tv_preserve.setOnClickListener(this)
        Intent()
        buttonId = intent.getIntExtra("button_id", -1)
        if (buttonId == 13002) {
            val recommendationLetterModel =
                RecommendationLetterModel.objectFromData(intent.getStringExtra("data"))
            this.recommendationLetterModel = recommendationLetterModel
            et_add_body_one.setText(this.recommendationLetterModel.chujudanwei)
            et_add_body_two.setText(this.recommendationLetterModel.renshifangshi)
            et_more_prove.setText(this.recommendationLetterModel.zhengmingchengji)
            // The counter is set here because the watcher is added only afterwards and so does not
            // see these setText calls; for example, a 120-character proof shows 120/500.
            tv_more_num.text = "${et_more_prove.text.length}/500"
        }
        // 编辑框文字变化监听
        et_more_prove.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_more_num.text = "${s!!.length}/500"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_preserve -> {
                if (TextUtils.isEmpty(et_add_body_one.text.toString().trim())) {
                    Tip.showTip(context, "单位不可为空")
                    return
                }
                recommendationLetterModel.chujudanwei = et_add_body_one.text.toString().trim()
                recommendationLetterModel.renshifangshi = et_add_body_two.text.toString().trim()
                recommendationLetterModel.zhengmingchengji = et_more_prove.text.toString().trim()
                intent.putExtra("content", Gson().toJson(recommendationLetterModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 13002) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

}
