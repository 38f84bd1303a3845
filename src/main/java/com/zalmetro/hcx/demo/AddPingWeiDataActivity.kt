/*
 * Edits one reviewer entry (name, review start and end dates, review content, importance note) and
 * hands it back to the calling screen as JSON. In initView the screen starts from an empty
 * PingWeiModel, or from the parsed "data" extra when button_id is 1202. It then marks the required
 * fields listed in "fromItem" and wires live character counters. onClick checks the required
 * fields, copies the inputs into the model, and returns it with RESULT_OK on the same intent that
 * launched the screen.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_add_pingwei_data.*

/**
 * 描述:     添加评委信息
 */
class AddPingWeiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {

    // Required-field flags, set in initView from the "fromItem" list and checked on save; while a
    // flag is false, an empty field passes.
    private var isName = false
    private var isBDSJ = false
    private var isMTJJ = false
    private var isBDNR = false
    // Holds the start date at index 0 and the end date at index 1; it is rebuilt on every save.
    private lateinit var timeList: MutableList<String>
    // Either a fresh model or the parsed "data" extra; on save only the four edited fields are
    // overwritten, so any other values the parsed model held stay in the returned JSON.
    private lateinit var pingWeiModel: PingWeiModel

    //确定要显示的字段
    private var formItem: String = ""

    //传过来的按钮Id
    private var buttonId: Int = -1;

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_add_pingwei_data, null)
    }

    override fun getNewsData() {

    }

    override fun initView() {
        pingWeiModel = PingWeiModel();
        timeList = mutableListOf<String>()
        setTranslucentStatus(true)
        rtv_pw_save.setOnClickListener(this)
        tv_kaishiriqi.setOnClickListener(this)
        tv_jieshuriqi.setOnClickListener(this)
        // The save button is shown only when the stored order status equals 2; otherwise the
        // screen has no way to return a result.
        var anInt = SharedUtil.getOrderState().get("status", -1)
        rtv_pw_save.visibility = if (anInt == 2) View.VISIBLE else View.GONE
        //用于标识是新建还是编辑
        buttonId = intent.getIntExtra("button_id", -1)
        // Edit mode: the views are pre-filled before the text watchers are attached below, so the
        // watchers do not fire for this text.
        if (buttonId == 1202) {
            val bean: PingWeiModel = PingWeiModel.objectFromData(getIntent().getStringExtra("data"))
            this.pingWeiModel = bean
            // The date list may hold one entry; getOrNull(1) avoids an index error in that case.
            if (pingWeiModel.getPingshenshijian() != null && pingWeiModel.getPingshenshijian().size > 0) {
                tv_kaishiriqi.setText(pingWeiModel.getPingshenshijian().get(0))
                tv_jieshuriqi.setText(pingWeiModel.getPingshenshijian().getOrNull(1))
            }
            et_pwmc_name.setText(pingWeiModel.getXiehuimingcheng())
            et_psnr_name.setText(pingWeiModel.getPingshennierong())
            et_beizhu_zyxsm_name.setText(pingWeiModel.getZhongyaoxingshuoming())
            // The counters are set by hand here because the watchers that normally update them are
            // added later in initView.
            if (!TextUtils.isEmpty(pingWeiModel.getPingshennierong())) {
                tv_beizhu_mtjj_num.setText(pingWeiModel.getPingshennierong().length.toString())
            }

            if (!TextUtils.isEmpty(pingWeiModel.getZhongyaoxingshuoming())) {
                tv_beizhu_bdnr_num.setText(pingWeiModel.getZhongyaoxingshuoming().length.toString())
            }
        }
        //确定标题前面的必填星号
        formItem = intent.getStringExtra("fromItem").toString()
        val split = formItem.split(",")
        // For example, "pingshennierong,xiehuimingcheng" sets isMTJJ and isName and shows both
        // asterisks; unknown keys are ignored.
        for (infoModel in split) {
            when (infoModel) {
                "pingshennierong" -> {
                    isMTJJ = true
                    tv_psnr_bt.visibility = View.VISIBLE
                }
                "pingshenshijian" -> {
                    isBDSJ = true
                    tv_pssj_bt.visibility = View.VISIBLE
                }
                "zhongyaoxingshuoming" -> {
                    isBDNR = true
                    tv_zyxsm_bt.visibility = View.VISIBLE
                }
                "xiehuimingcheng" -> {
                    isName = true
                    tv_pwmc_bt.visibility = View.VISIBLE
                }
            }
        }
        // Keeps the counter equal to the current length of the review content on every edit.
        et_psnr_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tv_beizhu_mtjj_num.setText(s.length.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        et_beizhu_zyxsm_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tv_beizhu_bdnr_num.setText(s.length.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_pw_save -> {
                //评委名称
                if (isName && AppUtils.isTextFieldEmpty(this, et_pwmc_name.text.toString(), "评委名称")) {
                    return
                }
                //开始日期
                if (isBDSJ && AppUtils.isTextFieldEmpty(this, tv_kaishiriqi.text.toString(), "开始日期")) {
                    return
                }
                //结束日期
                if (isBDSJ && AppUtils.isTextFieldEmpty(this, tv_jieshuriqi.text.toString(), "结束日期")) {
                    return
                }
                //评审内容
                if (isMTJJ && AppUtils.isTextFieldEmpty(this, et_psnr_name.text.toString(), "评审内容")) {
                    return
                }
                //重要性说明
                if (isBDNR && AppUtils.isTextFieldEmpty(this, et_beizhu_zyxsm_name.text.toString(), "重要性说明")) {
                    return
                }
                // Cleared first so repeated saves do not append more dates; it always ends with
                // exactly two entries, which may be empty strings.
                timeList.clear();
                timeList.add(tv_kaishiriqi.text.toString())
                timeList.add(tv_jieshuriqi.text.toString())

                pingWeiModel.setXiehuimingcheng(et_pwmc_name.text.toString())
                pingWeiModel.setPingshenshijian(timeList)
                pingWeiModel.setPingshennierong(et_psnr_name.text.toString())
                pingWeiModel.setZhongyaoxingshuoming(et_beizhu_zyxsm_name.text.toString())
                // The launching intent is reused as the result, so its original extras travel back
                // along with "content" and "button_id".
                intent.putExtra("content", Gson().toJson(pingWeiModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 1202) {
                    // Reads the position from the same intent and writes it back; if it was
                    // absent, the result carries -1.
                    val intExtra = intent.getIntExtra("position", -1)
                    intent.putExtra("position", intExtra)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.tv_kaishiriqi -> {
                // The picked date is written as year-month-day with no zero padding.
                AppUtils.onYearMonthDay(this) { year: Int, month: Int, day: Int ->
                    tv_kaishiriqi.setText("$year-$month-$day")
                }
            }
            R.id.tv_jieshuriqi -> {
                AppUtils.onYearMonthDay(this) { year: Int, month: Int, day: Int ->
                    tv_jieshuriqi.setText("$year-$month-$day")
                }
            }
        }
    }
}
