/*
 * Shows a form for one education entry and sends it back to the caller as JSON. initView hides
 * save unless the stored order status is 2, marks fields required from the comma-separated
 * "fromItem" extra, and with button_id 3202 loads an existing entry from "data". onClick fills the
 * start and end dates from a date picker and keeps the full-time yes/no images exclusive. On save
 * it validates the required fields in a fixed order and stores the dates as a list, start then
 * end. It then returns the model on the launching intent with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.JiaoYuJingLiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_jiaoyujignli_data.*

/**
 * 教育经历
 * */
class AddJiaoYuJingLiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    //点击Button
    private var buttonId = -1
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_add_jiaoyujignli_data, null)
    }

    // Left empty because the entry comes from the intent in initView, not from a request.
    override fun getNewsData() {

    }

    // Required-field flags are set from fromItem and read only on save. isZBF covers the start and
    // end dates together.
    private var isName = false
    private var isZBF = false
    private var isThree = false
    private var isFour = false
    private var isFive = false
    private var isSeven = false
    private var isNine = false
    private var isEight = false
    private var isSix = false
    private var jiaoYuJingLiModel = JiaoYuJingLiModel()
    private var formItem = ""
    // Holds the dates written to the model on save, with index 0 as the start and index 1 as the
    // end, matching how initView reads them back.
    private var timeList: MutableList<String> = ArrayList()

    override fun initView() {
        setTranslucentStatus(true)
        rtv_xszp_save.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        img_five_shi.setOnClickListener(this)
        img_five_fou.setOnClickListener(this)
        val orderState = SharedUtil.getOrderState()
        val currentState = orderState.get("status", -1)
        // Save is offered only for stored status 2. Any other value, or the default -1, leaves the
        // form with no way to return a result.
        rtv_xszp_save.visibility = if (currentState == 2) View.VISIBLE else View.GONE
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra turns into the text "null", which matches none of the keys below and
        // leaves every field optional.
        formItem = "${intent.getStringExtra("fromItem")}"
        formItem.let { it ->
            it.split(",").forEach { item ->
                when (item) {
                    "xuexiaojigoumingcheng" -> {
                        isName = true
                        tv_one_bt.visibility = View.VISIBLE
                    }
                    "zhuanye" -> {
                        isThree = true
                        tv_three_bt.visibility = View.VISIBLE
                    }
                    "huodexueli" -> {
                        isFour = true
                        tv_four_bt.visibility = View.VISIBLE
                    }
                    "shifouquanrizhi" -> {
                        isFive = true
                        tv_five_bt.visibility = View.VISIBLE
                    }
                    "xuenianzhi" -> {
                        isSix = true
                        tv_six_bt.visibility = View.VISIBLE
                    }
                    "guojiachengshi" -> {
                        isSeven = true
                        tv_seven_bt.visibility = View.VISIBLE
                    }
                    "xuexiaodizhi" -> {
                        isEight = true
                        tv_eight_bt.visibility = View.VISIBLE
                    }
                    "beizhu" -> {
                        isNine = true
                        tv_nine_bt.visibility = View.VISIBLE
                    }
                    "jiuduqizhishijian" -> {
                        isZBF = true
                        tv_two_bt.visibility = View.VISIBLE
                    }
                }
            }
        }
        // 3202 means editing. A date list that is null or has fewer than two entries leaves both
        // date views as the layout set them.
        if (buttonId == 3202) {
            jiaoYuJingLiModel = JiaoYuJingLiModel.objectFromData(intent.getStringExtra("data"))
            et_one_body.setText(jiaoYuJingLiModel.xuexiaojigoumingcheng)
            if (jiaoYuJingLiModel.jiuduqizhishijian != null && jiaoYuJingLiModel.jiuduqizhishijian.size > 1) {
                tv_start_time.setText(jiaoYuJingLiModel.jiuduqizhishijian[0])
                tv_end_time.setText(jiaoYuJingLiModel.jiuduqizhishijian[1])
            }
            et_three_body.setText(jiaoYuJingLiModel.zhuanye)
            et_four_body.setText(jiaoYuJingLiModel.huodexueli)
            // Any value other than exactly "全日制", including null, selects the "fou" image, so an
            // edited entry always has one of the pair selected.
            img_five_shi.isSelected = jiaoYuJingLiModel.shifouquanrizhi == "全日制"
            img_five_fou.isSelected = !img_five_shi.isSelected
            et_six_body.setText(jiaoYuJingLiModel.xuenianzhi)
            et_seven_body.setText(jiaoYuJingLiModel.guojiachengshi)
            et_eight_body.setText(jiaoYuJingLiModel.xuexiaodizhi)
            et_nine_body.setText(jiaoYuJingLiModel.beizhu)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Both date fields use the same unpadded year-month-day text, so 2019, 9, 1 becomes
            // "2019-9-1".
            R.id.tv_start_time -> {
                AppUtils.onYearMonthDay(
                    this
                ) { year: Int, month: Int, day: Int ->
                    tv_start_time.setText(
                        "$year-$month-$day"
                    )
                }
            }
            R.id.tv_end_time -> {
                AppUtils.onYearMonthDay(
                    this
                ) { year: Int, month: Int, day: Int ->
                    tv_end_time.setText(
                        "$year-$month-$day"
                    )
                }
            }
            // Selecting one image clears the other, so at most one full-time answer is selected at
            // a time.
            R.id.img_five_fou -> {
                img_five_shi.isSelected = false
                img_five_fou.isSelected = true
            }
            R.id.img_five_shi -> {
                img_five_shi.isSelected = true
                img_five_fou.isSelected = false
            }
            R.id.rtv_xszp_save -> {
                if (isName) {
                    if (AppUtils.isTextFieldEmpty(
                            this,
                            et_one_body.text.toString(),
                            "学校名称"
                        )
                    ) {
                        return
                    }
                }
                // Both dates are needed together, so an empty start or end fails with one combined
                // message.
                if (isZBF) {
                    if (TextUtils.isEmpty(tv_start_time.text.toString()) || TextUtils.isEmpty(
                            tv_end_time.text.toString()
                        )
                    ) {
                        Tip.showTip(this, "就读时间不能为空")
                        return
                    }
                }
                if (isThree) {
                    if (AppUtils.isTextFieldEmpty(this, et_three_body.text.toString(), "专业")) {
                        return
                    }
                }
                if (isFour) {
                    if (AppUtils.isTextFieldEmpty(this, et_four_body.text.toString(), "获得学历")) {
                        return
                    }
                }
                // This passes once either image is selected.
                if (isFive) {
                    if (!img_five_fou.isSelected && !img_five_shi.isSelected) {
                        Tip.showTip(this, "请选择是否全日制")
                        return
                    }
                }
                if (isSix) {
                    if (AppUtils.isTextFieldEmpty(this, et_six_body.text.toString(), "学年制")) {
                        return
                    }
                }
                if (isSeven) {
                    if (AppUtils.isTextFieldEmpty(this, et_seven_body.text.toString(), "国家城市")) {
                        return
                    }
                }
                if (isEight) {
                    if (AppUtils.isTextFieldEmpty(this, et_eight_body.text.toString(), "学校地址")) {
                        return
                    }
                }
                if (isNine) {
                    if (AppUtils.isTextFieldEmpty(this, et_nine_body.text.toString(), "备注")) {
                        return
                    }
                }
                // The dates are appended only after every check has passed, so a failed save adds
                // nothing to the list.
                timeList.add(tv_start_time.text.toString())
                timeList.add(tv_end_time.text.toString())
                jiaoYuJingLiModel.xuexiaojigoumingcheng = et_one_body.text.toString()
                jiaoYuJingLiModel.zhuanye = et_three_body.text.toString()
                jiaoYuJingLiModel.jiuduqizhishijian = timeList
                jiaoYuJingLiModel.huodexueli = et_four_body.text.toString()
                // Only an explicit "fou" choice saves "非全日制". When neither image is selected,
                // which is possible only if the field is not required, the entry is saved as
                // "全日制".
                jiaoYuJingLiModel.shifouquanrizhi =
                    if (img_five_fou.isSelected) "非全日制" else "全日制"
                jiaoYuJingLiModel.xuenianzhi = et_six_body.text.toString()
                jiaoYuJingLiModel.guojiachengshi = et_seven_body.text.toString()
                jiaoYuJingLiModel.xuexiaodizhi = et_eight_body.text.toString()
                jiaoYuJingLiModel.beizhu = et_nine_body.text.toString()
                // The launching intent is reused as the result, so its original extras go back
                // along with "content" and "button_id".
                val dataJiaTingFangChan = intent
                dataJiaTingFangChan.putExtra("content", Gson().toJson(jiaoYuJingLiModel))
                dataJiaTingFangChan.putExtra("button_id", buttonId)
                // Only an edit returns a position, read from the launch extras with -1 when
                // absent, so the caller gets back the index it passed in.
                if (buttonId == 3202) {//更新操作
                    val position = intent.getIntExtra("position", -1)
                    dataJiaTingFangChan.putExtra("position", position)
                }
                setResult(Activity.RESULT_OK, dataJiaTingFangChan)
                finish()
            }
        }
    }
}
