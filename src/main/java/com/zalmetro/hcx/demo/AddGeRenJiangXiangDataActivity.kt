/*
 * Edits one entry with two text fields, a date chosen from a picker, and a note field with a
 * character counter, then returns the entry to the caller as JSON. initView reads the launch
 * extras and turns each token of the comma-separated "fromItem" list into a required-field flag
 * and a visible marker. A "button_id" of 902 means editing, so the model is rebuilt from the
 * "data" JSON and shown. onClick opens the year-month-day picker for the date, or checks required
 * fields in a fixed order and returns the model with RESULT_OK. Saving is only possible when the
 * stored order status equals 2.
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
import com.zalmetro.hcx.model.GeRenJiangXiangModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_add_gerenjiangxiang_data.*

/**
 * 获奖记录
 */
class AddGeRenJiangXiangDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {

    // Four required-field flags, each set from one "fromItem" token; save only rejects empty
    // fields whose flag is true.
    private var isHJSJ = false
    private var isName = false
    private var isPJBZ = false
    private var isZBF = false
    // Returned unchanged in the result; 902 selects edit mode both in initView and when deciding
    // whether to send the position back.
    private var buttonId = -1//按钮id
    // Starts empty for a new entry and is replaced by the parsed "data" JSON in edit mode, so
    // fields not shown here survive the round trip.
    private var individualAwardModel = GeRenJiangXiangModel()
    private var formItem = ""

    override fun getNewsData() {

    }

    override fun initView() {
        setTranslucentStatus(true)
        tv_hjsj.setOnClickListener(this)
        rtv_grjx_save.setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing "fromItem" extra gives "null" after toString, which matches no case, leaving
        // every field optional.
        formItem = intent.getStringExtra("fromItem").toString()
        var orderStatus = SharedUtil.getOrderState().get("status", -1)
        // Only an order status of exactly 2 shows the save button; the -1 default hides it.
        rtv_grjx_save.visibility = if (orderStatus != 2) View.GONE else View.VISIBLE
        // Tokens are matched exactly as split, so a token with extra spaces around it matches
        // nothing.
        formItem.split(",").forEach {
            when (it) {
                "jiangxiangmingcheng" -> {
                    isName = true
                    tv_jxmc_bt.visibility = View.VISIBLE
                }
                "zhubanfang" -> {
                    isZBF = true
                    tv_zbf_bt.visibility = View.VISIBLE
                }
                "huojiangshijian" -> {
                    isHJSJ = true
                    tv_hjsj_bt.visibility = View.VISIBLE
                }
                "pingjiabiaozhun" -> {
                    isPJBZ = true
                    tv_pjbz_bt.visibility = View.VISIBLE
                }
            }
        }
        // Edit mode fills all four fields from the parsed model, with the date shown on the
        // picker's text view.
        if (buttonId == 902) {
            individualAwardModel = GeRenJiangXiangModel.objectFromData(intent.getStringExtra("data"))
            et_jxmc_name.setText(individualAwardModel.jiangxiangmingcheng)
            et_zbf_name.setText(individualAwardModel.zhubanfang)
            tv_hjsj.setText(individualAwardModel.huojiangshijian)
            et_beizhu_pjbz_name.setText(individualAwardModel.pingjiabiaozhun)
            // The counter is set by hand because the watcher is attached only afterwards and does
            // not see this prefill; an empty note leaves the counter as laid out.
            if (!individualAwardModel.pingjiabiaozhun.isNullOrEmpty()) {
                tv_beizhu_pjbz_num.setText("${individualAwardModel.pingjiabiaozhun.length}")
            }
        }
        et_beizhu_pjbz_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Updates the counter to the new length on every change; for example, deleting one
                // character from 12 shows 11.
                tv_beizhu_pjbz_num.setText("${s!!.length}")
            }

        })
    }


    override fun setContentLayoutView(): View {
        return this.layoutInflater.inflate(R.layout.activity_add_gerenjiangxiang_data, null)
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_grjx_save -> {
                // Required checks run from name to note, and the first empty one returns early
                // with no result set.
                if (isName) {
                    if (AppUtils.isTextFieldEmpty(this, et_jxmc_name.text.toString(), "奖项名称")) {
                        return
                    }
                }
                if (isZBF) {
                    if (AppUtils.isTextFieldEmpty(this, et_zbf_name.text.toString(), "主办方")) {
                        return
                    }
                }
                if (isHJSJ) {
                    if (AppUtils.isTextFieldEmpty(this, tv_hjsj.text.toString(), "获奖时间")) {
                        return
                    }
                }
                if (isPJBZ) {
                    if (AppUtils.isTextFieldEmpty(this, et_beizhu_pjbz_name.text.toString(), "评奖标准")) {
                        return
                    }
                }

                // Every field is copied into the model regardless of its flag, so optional blanks
                // are stored as empty strings.
                individualAwardModel.jiangxiangmingcheng = et_jxmc_name.text.toString()
                individualAwardModel.zhubanfang = et_zbf_name.text.toString()
                individualAwardModel.huojiangshijian = tv_hjsj.text.toString()
                individualAwardModel.pingjiabiaozhun = et_beizhu_pjbz_name.text.toString()
                // Logs the JSON and button id before they are placed in the result.
                LogUtils.debug("1111",Gson().toJson(individualAwardModel))
                LogUtils.debug("1111",buttonId.toString())
                // Reuses the launching intent as the result, so the original extras such as "data"
                // also travel back.
                intent.putExtra("content", Gson().toJson(individualAwardModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 902) {
                    // Edit mode returns the row position the caller supplied, or -1 if it supplied
                    // none.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.tv_hjsj -> {
                // The date is stored as the picked parts joined by hyphens without zero padding,
                // and this text is what save checks and copies.
                AppUtils.onYearMonthDay(this) { i: Int, i1: Int, i2: Int ->
                    tv_hjsj.setText("$i-$i1-$i2")
                }
            }
        }
    }
}
