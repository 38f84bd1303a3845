/*
 * Lets the user enter or edit one academic work record (title, publication name, date and a count
 * field) and hands it back to the caller as JSON. initView picks the mode from the "button_id"
 * extra: 9002 fills the form from the JSON in the "data" extra, and any other value starts blank.
 * Tapping the date field opens a year-month-day picker. Tapping save checks the title, copies the
 * trimmed fields into the model and returns it with RESULT_OK.
 */
package com.zalmetro.hcx.ui.evaluation_form

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.AcademicWorksModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_academic_works.*

class AddAcademicWorksActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    private var buttonId = -1
    private var academicWorksModel = AcademicWorksModel()
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_academic_works, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        tv_preserve.setOnClickListener(this)
        et_time.setOnClickListener(this)
        Intent()
        buttonId = intent.getIntExtra("button_id", -1)
        // 9002 is the edit case. The parsed model replaces the empty default and is the object
        // saved later, so any of its fields the form does not touch are serialized back unchanged.
        if (buttonId==9002){
            academicWorksModel = AcademicWorksModel.objectFromData(getIntent().getStringExtra("data"))
            et_subject.setText(academicWorksModel.timu)
            et_publication_name.setText(academicWorksModel.kanwumingcheng)
            et_time.setText(academicWorksModel.shijian)
            et_circulation.setText(academicWorksModel.yinyongliang)
        }
    }

    override fun getNewsData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The picked values are joined with hyphens and no padding, so year 2021, month 3 and
            // day 5 show as "2021-3-5".
            R.id.et_time ->  AppUtils.onYearMonthDay(this) { year, monthOfYear, dayOfMonth ->
                et_time.setText("$year-$monthOfYear-$dayOfMonth")
            }
            R.id.tv_preserve -> {
                // A blank or whitespace-only title shows a tip and returns before anything is
                // written, leaving the activity open with no result set.
                if (TextUtils.isEmpty(et_subject.text.toString().trim())){
                    Tip.showTip(context,"题目不可为空")
                    return
                }
                academicWorksModel.timu = et_subject.text.toString().trim()
                academicWorksModel.shijian = et_time.text.toString().trim()
                academicWorksModel.kanwumingcheng = et_publication_name.text.toString().trim()
                academicWorksModel.yinyongliang = et_circulation.text.toString().trim()
                // The result is written into the intent that started this activity, so its own
                // extras such as "data" and "position" go back to the caller alongside "content"
                // and "button_id".
                intent.putExtra("content",Gson().toJson(academicWorksModel))
                intent.putExtra("button_id",buttonId)
                if (buttonId==9002) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
