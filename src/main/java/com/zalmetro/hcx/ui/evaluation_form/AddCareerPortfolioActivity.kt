/*
 * Lets the user enter or edit one career entry (company, position, start and end dates, and a
 * description with a live count out of 500) and returns it to the caller as JSON in the activity
 * result. initView wires the clicks. When the launching intent's button_id is 2002, it also fills
 * every field from the JSON in the data extra. onClick then writes the fields back into the same
 * jobDescriptionModel and serializes it. The result is the launching intent itself with content
 * and button_id added, so the caller's original extras come back with it.
 */
package com.zalmetro.hcx.ui.evaluation_form

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.JobDescriptionModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_career_portfolio.*

class AddCareerPortfolioActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    // Replaced by the parsed data extra when button_id is 2002. Save only overwrites the fields
    // this form edits, so any other properties of the parsed model are returned as they were
    // loaded.
    private var jobDescriptionModel = JobDescriptionModel()
    // The list assigned to zaizhishijian on save; it holds the start date and then the end date.
    private val timeList = ArrayList<String>()
    // Read from the launching intent, -1 when absent, and put back into the result unchanged.
    private var buttonId = -1
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)

    override fun setContentLayoutView(): View =
            layoutInflater.inflate(R.layout.activity_career_portfolio, null)

    override fun initView() {
        setTranslucentStatus(true)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        tv_preserve.setOnClickListener(this)
        val intent  = Intent()
        buttonId = getIntent().getIntExtra("button_id",-1)
        if (buttonId == 2002) {
           jobDescriptionModel = JobDescriptionModel.objectFromData(getIntent().getStringExtra("data"))
           et_employed_company.setText(jobDescriptionModel.jiuzhiqiye)
           et_position_held.setText(jobDescriptionModel.danrenzhiwu)
            // When at least two dates exist, index 0 is the start and index 1 the end; otherwise
            // they are not filled in.
            if (jobDescriptionModel.zaizhishijian != null && jobDescriptionModel.zaizhishijian.size > 1) {
                tv_start_time.setText(jobDescriptionModel.zaizhishijian[0])
                tv_end_time.setText(jobDescriptionModel.zaizhishijian[1])
            }
            et_job_description.setText(jobDescriptionModel.zhizeshuoming)
            // Set here because the watcher is added only afterwards and never sees the prefill.
            // For example, a 12-character description shows "12/500".
            tv_job_description_num.setText(et_job_description.text.length.toString()+"/500")
        }
        et_job_description.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts raw characters, spaces included, so "ab " shows "3/500" even though save
                // trims it to two.
                tv_job_description_num.setText(s!!.length.toString()+"/500")
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_start_time -> {
                // The picked date is written without zero padding as year-month-day, so 2020, 3, 5
                // becomes "2020-3-5". The month is used exactly as the callback delivers it.
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    tv_start_time.setText(year.toString() + "-" + month + "-" + day)
                }
            }
            R.id.tv_end_time -> {
                AppUtils.onYearMonthDay(this) { year, month, day ->
                    tv_end_time.setText(year.toString() + "-" + month + "-" + day)
                }
            }
            R.id.tv_preserve -> {
                // The description is always overwritten, so clearing the box clears it in the
                // result.
                jobDescriptionModel.zhizeshuoming = et_job_description.text.toString().trim()
                // Dates are stored only when both are filled. If either is blank, the model keeps
                // its previous zaizhishijian, which in the 2002 case is the loaded pair.
                if (tv_start_time.text.toString().trim().length > 0&&tv_end_time.text.toString().trim().length>0) {
                    // keep only the current start and end dates
                    timeList.clear()
                    timeList.add(tv_start_time.text.toString())
                    timeList.add(tv_end_time.text.toString())
                    jobDescriptionModel.zaizhishijian = timeList
                }
                // A blank position is skipped rather than saved, so a prefilled model keeps its
                // old value instead of being cleared.
                if (et_position_held.text.toString().trim().length > 0) {
                    jobDescriptionModel.danrenzhiwu = et_position_held.text.toString().trim()
                }
                // The company is the only required field. Without it a tip is shown and no result
                // is set, although the description, dates and position were already written into
                // the model above.
                if (et_employed_company.text.toString().trim().length>0){
                    jobDescriptionModel.jiuzhiqiye = et_employed_company.text.toString().trim()
                }else{
                    Tip.showTip(this,"就职企业不可为空")
                    return
                }
                // intent here is the activity's launching intent, so the extras sent in, such as
                // data, travel back alongside content.
                intent.putExtra("content", Gson().toJson(jobDescriptionModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId==2002){
                    // Copies position from the same intent onto itself, giving -1 if the caller
                    // never sent one.
                    intent.putExtra("position",intent.getIntExtra("position",-1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    // Left empty; everything the screen shows comes from the launching intent.
    override fun getNewsData() {
    }
}
