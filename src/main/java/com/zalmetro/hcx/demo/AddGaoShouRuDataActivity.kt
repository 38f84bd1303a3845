/*
 * Shows a form with two text fields and a longer note field with a live length counter, then
 * returns the entries to the caller as JSON. In initView, the "fromItem" list decides which fields
 * are required. When "button_id" is 1602, initView also rebuilds the model from the "data" extra
 * and fills the form. In onClick, saving checks each required field in order, stops at the first
 * empty one, and otherwise copies all three fields into the model and finishes with RESULT_OK. The
 * save button stays hidden unless the stored order status is 2.
 */
package com.zalmetro.hcx.demo

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.GaoShouRuModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_add_gaoshouru_data.*

/**
 * 高收入
 */
class AddGaoShouRuDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    // Each flag is set in initView when its token appears in "fromItem", and read only by the save
    // branch of onClick.
    private var isHJSJ = false
    private var isName = false
    private var isZBF = false
    // Sent back unchanged with the result; the value 1602 means an existing entry is being edited.
    private var buttonId = -1//按钮id
    private var gaoShouRuModel = GaoShouRuModel()
    private var formItem = ""

    override fun getNewsData() {

    }

    override fun initView() {
        setTranslucentStatus(true)
        rtv_xszp_save.setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // If the extra is missing, this holds "null", which matches no token, so no field is
        // required.
        formItem = intent.getStringExtra("fromItem").toString()
        var orderStatus = SharedUtil.getOrderState().get("status", -1)
        // Any status other than 2, including the -1 default, hides saving.
        rtv_xszp_save.visibility = if (orderStatus != 2) View.GONE else View.VISIBLE
        formItem.split(",").forEach {
            when (it) {
                "nindeshouru" -> {
                    isName = true
                    tv_jxmc_bt.visibility = View.VISIBLE
                }
                "benhanyepingjunshouru" -> {
                    isZBF = true
                    tv_zbf_bt.visibility = View.VISIBLE

                }
                "shuomengzhengming" -> {
                    isHJSJ = true
                    tv_zbf_bt.visibility = View.VISIBLE

                }
            }
        }
        // Edit mode: the model comes from the "data" JSON, and its three values fill the form.
        if (buttonId == 1602) {
            gaoShouRuModel = GaoShouRuModel.objectFromData(intent.getStringExtra("data"))
            et_jxmc_name.setText(gaoShouRuModel.nindeshouru)
            et_zbf_name.setText(gaoShouRuModel.benhanyepingjunshouru)
            et_beizhu_pjbz_name.setText(gaoShouRuModel.shuomengzhengming)
            // The note is filled before the watcher below is attached, so the watcher never counts
            // it; the counter is set here instead, and an empty note leaves the layout's own text.
            if (!gaoShouRuModel.shuomengzhengming.isNullOrEmpty()) {
                tv_beizhu_pjbz_num.setText("${gaoShouRuModel.shuomengzhengming.length}")
            }
        }
        et_beizhu_pjbz_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current character count after every edit; for example, typing a fifth
                // character shows 5.
                tv_beizhu_pjbz_num.setText("${s!!.length}")
            }

        })
    }


    override fun setContentLayoutView(): View {
        return this.layoutInflater.inflate(R.layout.activity_add_gaoshouru_data, null)
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_xszp_save -> {
                // Checks run in field order, and the first empty required field ends the save
                // without returning a result.
                if (isName) {
                    if (AppUtils.isTextFieldEmpty(this, et_jxmc_name.text.toString(), "您的收入")) {
                        return
                    }
                }
                if (isZBF) {
                    if (AppUtils.isTextFieldEmpty(this, et_zbf_name.text.toString(), "平均收入")) {
                        return
                    }
                }
                if (isHJSJ) {
                    if (AppUtils.isTextFieldEmpty(this, et_beizhu_pjbz_name.text.toString(), "证明")) {
                        return
                    }
                }

                // All three fields are copied whether or not they are required, so optional ones
                // may be saved as empty strings.
                gaoShouRuModel.nindeshouru = et_jxmc_name.text.toString()
                gaoShouRuModel.benhanyepingjunshouru = et_zbf_name.text.toString()
                gaoShouRuModel.shuomengzhengming = et_beizhu_pjbz_name.text.toString()
                // The incoming intent is sent back as the result, keeping its other extras
                // alongside the new "content" JSON.
                intent.putExtra("content", Gson().toJson(gaoShouRuModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 1602) {
                    // Only in edit mode does the caller's position go back with the result, as -1
                    // if it was never supplied.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
