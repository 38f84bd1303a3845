/*
 * Edits a business work entry (title, release date, type, and a description with a "/500" counter)
 * and sends it back as JSON. The "button_id" extra selects editing or a new blank entry: 12002
 * fills the form from the parsed "data" extra. The release-date field opens a year-month-day
 * picker. Save checks the title, copies the trimmed text into the model and ends the activity with
 * RESULT_OK and the launching intent.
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
import com.zalmetro.hcx.model.BusinessSuccessModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_business_success.*

/**
 * 商业作品
 */
class AddBusinessSuccessActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    private var buttonId = -1
    private var businessSuccessModel = BusinessSuccessModel()
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_business_success, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        et_release_time.setOnClickListener(this)
        tv_preserve.setOnClickListener(this)
        Intent()
        buttonId = intent.getIntExtra("button_id", -1)
        // In edit mode the parsed model is kept as the object to save, so any of its fields the
        // form does not touch go back in the JSON unchanged.
        if (buttonId == 12002) {
            businessSuccessModel = BusinessSuccessModel.objectFromData(getIntent().getStringExtra("data"))
            et_title_of_the_work.setText(businessSuccessModel.zuopinmingcheng)
            et_release_time.setText(businessSuccessModel.zuopinfaxingshijian)
            et_type_of_work.setText(businessSuccessModel.zuopinleixing)
            et_work_description.setText(businessSuccessModel.zuopinmiaoshu)
            // This is needed once here because the description watcher is registered only after
            // the loaded text is set.
            tv_work_description_num.text = "${et_work_description.text.length}/500"
        }
        et_work_description.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_work_description_num.text = "${s!!.length}/500"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    override fun getNewsData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Writes the picked date as unpadded "year-month-day", so 2021, 3 and 5 give
            // "2021-3-5".
            R.id.et_release_time -> AppUtils.onYearMonthDay(this) { year, monthOfYear, dayOfMonth ->
                et_release_time.setText("$year-$monthOfYear-$dayOfMonth")
            }
            R.id.tv_preserve -> {
                // An empty or blank title stops the save with a tip, and nothing is written to the
                // model or the intent.
                if (TextUtils.isEmpty(et_title_of_the_work.text.toString().trim())) {
                    Tip.showTip(context, "作品名称不可为空")
                    return
                }
                businessSuccessModel.zuopinmingcheng = et_title_of_the_work.text.toString().trim()
                businessSuccessModel.zuopinfaxingshijian = et_release_time.text.toString().trim()
                businessSuccessModel.zuopinleixing = et_type_of_work.text.toString().trim()
                businessSuccessModel.zuopinmiaoshu = et_work_description.text.toString().trim()
                // The caller gets the JSON in "content" plus "button_id". Because this is the
                // intent that started the activity, its original "position" extra is returned too.
                intent.putExtra("content", Gson().toJson(businessSuccessModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 12002) {
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

}
