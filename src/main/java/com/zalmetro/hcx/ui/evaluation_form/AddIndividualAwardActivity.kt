/*
 * Lets the user enter or edit one personal award (name, organizer, award date, and judging
 * criteria counted out of 500) and returns it to the caller as IndividualAwardModel JSON. When the
 * launching intent's button_id is 3002, initView fills the fields from the JSON in the data extra.
 * A click on et_award_time opens a date picker that writes its choice into that field. On save, a
 * blank award name is rejected; otherwise all four fields are written into the model and the
 * result is set on the launching intent.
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
import com.zalmetro.hcx.model.IndividualAwardModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_individual_award.*

class AddIndividualAwardActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    // -1 when the caller sends no button_id; returned with the result as received.
    private var buttonId = -1
    // Replaced by the parsed data extra in the 3002 case; save overwrites only the four fields
    // this form shows.
    private var individualAwardModel = IndividualAwardModel()
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun setContentLayoutView(): View =layoutInflater.inflate(R.layout.activity_add_individual_award, null)

    override fun initView() {
        et_award_time.setOnClickListener(this)
        tv_preserve.setOnClickListener(this)
        setTranslucentStatus(true)
        val intent  = Intent()
        buttonId = getIntent().getIntExtra("button_id",-1)
        if (buttonId == 3002) {
            individualAwardModel = IndividualAwardModel.objectFromData(getIntent().getStringExtra("data"))
            et_award_name.setText(individualAwardModel.jiangxiangmingcheng)
            et_organizer.setText(individualAwardModel.zhubanfang)
            et_award_time.setText(individualAwardModel.huojiangshijian)
            et_award_criteria.setText(individualAwardModel.pingjiangbiaozhun)
            // Prefill count, e.g. "40/500" for a 40-character criteria text. The watcher is
            // attached only after this.
            tv_award_criteria_num.setText(et_award_criteria.text.length.toString()+"/500")
        }
        et_award_criteria.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Raw length including spaces, while save trims, so the shown count can exceed
                // what is stored.
                tv_award_criteria_num.setText(s!!.length.toString()+"/500")
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.et_award_time -> {
                // Writes the pick as unpadded year-month-day, e.g. 2021, 11, 2 becomes
                // "2021-11-2".
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    et_award_time.setText(year.toString() + "-" + month + "-" + day)
                }
            }
            R.id.tv_preserve -> {
                // Only the award name is required; on failure a tip is shown and the screen stays
                // open with no result.
                if (TextUtils.isEmpty(et_award_name.text.toString().trim())){
                    Tip.showTip(getContext(),"奖项名称不可为空")
                    return
                }
                individualAwardModel.jiangxiangmingcheng = et_award_name.text.toString().trim()
                // These are overwritten even when blank, so an edit can clear the organizer, date
                // or criteria.
                individualAwardModel.zhubanfang = et_organizer.text.toString().trim()
                individualAwardModel.huojiangshijian = et_award_time.text.toString().trim()
                individualAwardModel.pingjiangbiaozhun = et_award_criteria.text.toString().trim()
                // intent is the activity's launching intent, so the extras sent in come back
                // alongside content.
                intent.putExtra("content", Gson().toJson(individualAwardModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId ==3002){
                    // Writes back the position the caller supplied, or -1 if none was sent.
                    intent.putExtra("position",intent.getIntExtra("position",-1))
                }
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }
    }
    // Left empty; the screen loads nothing beyond its intent.
    override fun getNewsData() {
    }
}
