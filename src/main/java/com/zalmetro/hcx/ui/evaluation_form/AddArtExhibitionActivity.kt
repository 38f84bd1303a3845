/*
 * Collects an art exhibition record (a name, a start and end date, and a description with a live
 * "/500" length counter) and returns it as JSON. The "button_id" extra picks the mode: 10002 loads
 * the record from the "data" extra and prefills the form, while other values start empty. Each
 * date field opens its own picker. Save checks the name, writes the fields into the model and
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
import com.zalmetro.hcx.model.ArtExhibitionModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_art_exhibition.*

class AddArtExhibitionActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    private var buttonId = -1
    private var artExhibitionModel = ArtExhibitionModel()
    // Holds the date pair for saving. Save appends the start date and then the end date, and hands
    // this same list to the model.
    private val timeList: MutableList<String> = ArrayList()
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_art_exhibition, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        et_start_time.setOnClickListener(this)
        et_end_time.setOnClickListener(this)
        tv_preserve.setOnClickListener(this)
        Intent()
        buttonId = intent.getIntExtra("button_id", -1)
        if (buttonId==10002){
            artExhibitionModel = ArtExhibitionModel.objectFromData(getIntent().getStringExtra("data"))
            et_exhibition_name.setText(artExhibitionModel.zhanlanmingcheng)
            // Save only sets shijian when both dates are filled, so a loaded model may lack it or
            // hold fewer than two; index 0 is the start date and index 1 is the end date.
            if (artExhibitionModel.shijian!=null&&artExhibitionModel.shijian.size>1) {
                et_start_time.setText(artExhibitionModel.shijian[0])
                et_end_time.setText(artExhibitionModel.shijian[1])
            }
            et_award_criteria.setText(artExhibitionModel.zhongyaoxingshuoming)
            // The text watcher is attached only after the loaded text is set, so the counter has
            // to be filled once here. In add mode this code leaves it as the layout defines it.
            tv_award_criteria_num.text = "${et_award_criteria.text.length}/500"
        }
        et_award_criteria.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 500, so 37 characters reads "37/500". This code
                // only displays the count and does not limit the input.
                tv_award_criteria_num.text = "${s!!.length}/500"
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    override fun getNewsData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both pickers write the same unpadded "year-month-day" text into their own field,
            // e.g. "2021-3-5".
            R.id.et_start_time ->  AppUtils.onYearMonthDay(this) { year, monthOfYear, dayOfMonth ->
                et_start_time.setText("$year-$monthOfYear-$dayOfMonth")
            }
            R.id.et_end_time ->  AppUtils.onYearMonthDay(this) { year, monthOfYear, dayOfMonth ->
                et_end_time.setText("$year-$monthOfYear-$dayOfMonth")
            }
            R.id.tv_preserve -> {
                if (TextUtils.isEmpty(et_exhibition_name.text.toString().trim())){
                    Tip.showTip(context,"展览名称不可为空")
                    return
                }
                artExhibitionModel.zhanlanmingcheng = et_exhibition_name.text.toString().trim()
                // Dates are saved only when both fields are non-blank. If either is empty, the
                // model keeps whatever shijian it already had, so an edited record can retain its
                // old pair. The dates are stored as shown, without trimming.
                if (et_start_time.text.trim().isNotEmpty()&&et_end_time.text.trim().isNotEmpty()){
                    timeList.add(et_start_time.text.toString())
                    timeList.add(et_end_time.text.toString())
                    artExhibitionModel.shijian = timeList
                }
                artExhibitionModel.zhongyaoxingshuoming = et_award_criteria.text.toString().trim()
                // The result rides on the launching intent, so the caller's "position" extra is
                // still present when the caller reads the result.
                intent.putExtra("content",Gson().toJson(artExhibitionModel))
                intent.putExtra("button_id",buttonId)
                if (buttonId==10002) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
