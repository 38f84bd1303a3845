/*
 * Lets the user enter or edit one income entry (income, average income, and a written-proof text
 * counted out of 500) and returns it to the caller as IncomesModel JSON. When the launching
 * intent's button_id is 11002, initView fills the fields from the data extra. Otherwise the model
 * starts empty. onClick requires a non-blank income, overwrites all three fields, and sets the
 * result on the launching intent before finishing.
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
import com.zalmetro.hcx.model.IncomesModel
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_incomes.*

class AddIncomesActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    private var buttonId = -1
    // Shared by initView and onClick, so a prefilled entry is updated in place rather than
    // rebuilt.
    private  var incomesModel =IncomesModel()
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun setContentLayoutView(): View =layoutInflater.inflate(R.layout.activity_add_incomes, null)
    override fun initView() {
        setTranslucentStatus(true)
        tv_preserve.setOnClickListener(this)
        val intent = Intent()
        buttonId = getIntent().getIntExtra("button_id",-1)
        if (buttonId==11002){
            incomesModel = IncomesModel.objectFromData(getIntent().getStringExtra("data"))
            et_add_income.setText(incomesModel.shouru)
            et_add_average_income.setText(incomesModel.pingjunshouru)
            et_more_written_proof.setText(incomesModel.shumianzhengming)
            // Set here because the watcher below is attached afterwards and misses the prefill.
            tv_more_num.setText(et_more_written_proof.text.length.toString()+"/500")
        }
        et_more_written_proof.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tv_more_num.setText(s!!.length.toString()+"/500")
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_preserve -> {
                // Only income is checked. Average income and proof are saved even when blank, so
                // they can be cleared.
                if (TextUtils.isEmpty(et_add_income.text.toString().trim())){
                    Tip.showTip(getContext(),"收入不可为空")
                    return
                }
                incomesModel.shouru =et_add_income.text.toString().trim()
                incomesModel.pingjunshouru =et_add_average_income.text.toString().trim()
                incomesModel.shumianzhengming =et_more_written_proof.text.toString().trim()
                // intent is the launching intent, so the result carries content and button_id
                // together with whatever the caller sent.
                intent.putExtra("content", Gson().toJson(incomesModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId ==11002){
                    // Copies position onto itself, or -1 if the caller never sent one.
                    intent.putExtra("position",intent.getIntExtra("position",-1))
                }
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }
    }
    override fun getNewsData() {
    }
}
