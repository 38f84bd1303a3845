/*
 * Lets the user add or edit one foreign-residence record (country, address, start and end time,
 * and a yes/no on providing a no-criminal-record certificate) and returns it to the caller as
 * JSON. initView reads the comma-separated "fromItem" extra to decide which fields are required.
 * When "button_id" is 2702 it also fills the form from the "data" extra. onClick drives the two
 * date pickers and the yes/no image pair. Its save branch checks only the required fields, copies
 * the form into waiGuoJuZhuShiModel and finishes with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_waiguojuzhu_data.*

/**
 * 外国居住
 */
class AddWaiGuoJuZhuDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun initView() {
        setTranslucentStatus(true)
        rtv_dc_save.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        img_fanzui_fou.setOnClickListener(this)
        img_fanzui_shi.setOnClickListener(this)
        // The save button is shown only when the stored order status is 2; any other value,
        // including the -1 fallback, hides it, so the form cannot be submitted.
        if (SharedUtil.getOrderState()["status", -1] == 2) {
            rtv_dc_save.visibility = View.VISIBLE
        } else {
            rtv_dc_save.visibility = View.GONE
        }
        buttonId = intent.getIntExtra("button_id", -1)
        // An absent extra becomes the text "null", which matches no key below, so no field is
        // marked required.
        formItem = intent.getStringExtra("fromItem").toString()

        // Each key marks one field required and shows its marker; unknown keys are ignored, e.g.
        // "juzhudizhi,juzhushijian" sets only isTwo and isThree.
        formItem.split(",").forEach {
            when (it) {
                "juzhuguojiia" -> {   // 居住国家
                    isName = true
                    tv_one_bt.visibility = View.VISIBLE
                }
                "juzhudizhi" -> {   //  居住地址
                    isTwo = true
                    tv_two_bt.visibility = View.VISIBLE
                }
                "juzhushijian" -> {   // 居住时间
                    isThree = true
                    tv_three_bt.visibility = View.VISIBLE
                }
                "wufanzuimingzhengming" -> {   // 无犯罪记录证明
                    isFour = true
                    tv_four_bt.visibility = View.VISIBLE
                }
            }
        }
        //  修改
        if (buttonId == 2702) {
            waiGuoJuZhuShiModel = WaiGuoJuZhuShiModel.objectFromData(intent.getStringExtra("data"))
            et_one_body.setText(waiGuoJuZhuShiModel.juzhuguojiia)
            et_two_body.setText(waiGuoJuZhuShiModel.juzhudizhi)
            // Both time views are filled only when the list has at least two entries; otherwise
            // they keep their layout text.
            if (waiGuoJuZhuShiModel.juzhushijian != null && waiGuoJuZhuShiModel.juzhushijian.size > 1) {
                tv_start_time.setText(waiGuoJuZhuShiModel.juzhushijian[0])
                tv_end_time.setText(waiGuoJuZhuShiModel.juzhushijian[1])
            }
            // Only "是" or "否" preselects an image; any other value, including null or "", selects
            // neither.
            when (waiGuoJuZhuShiModel.wufanzuimingzhengming) {
                "是" -> {
                    img_fanzui_shi.isSelected = true
                    img_fanzui_fou.isSelected = false
                }
                "否" -> {
                    img_fanzui_fou.isSelected = true
                    img_fanzui_shi.isSelected = false
                }
            }
        }
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_add_waiguojuzhu_data, null)
    }


    // The four flags are set only by the "fromItem" keys; save validates a field only when its
    // flag is true.
    private var isFour: Boolean = false
    private var isName: Boolean = false
    private var isThree: Boolean = false
    private var isTwo: Boolean = false
    // Echoed back in the result; 2702 also selects edit mode and makes the result carry
    // "position".
    private var buttonId: Int = -1
    // Save overwrites only its four fields, so any other values parsed from "data" are returned as
    // they were.
    private var waiGuoJuZhuShiModel: WaiGuoJuZhuShiModel = WaiGuoJuZhuShiModel()
    private var formItem: String = ""


    override fun onClick(v: View) {
        when (v.id) {

            R.id.tv_start_time -> { //  开始时间
                // The picked date is written as year, month and day joined by hyphens, with no
                // zero padding.
                AppUtils.onYearMonthDay(this) { Y: Int, M: Int, D: Int ->
                    tv_start_time.setText("$Y-$M-$D");
                }
            }

            R.id.tv_end_time -> { //  结束时间
                AppUtils.onYearMonthDay(this) { Y: Int, M: Int, D: Int ->
                    tv_end_time.setText("$Y-$M-$D");
                }
            }

            // The two images act as a radio pair: selecting one clears the other, so at most one
            // is ever selected.
            R.id.img_fanzui_fou -> {  //  否 无犯罪记录
                img_fanzui_fou.isSelected = true
                img_fanzui_shi.isSelected = false
            }

            R.id.img_fanzui_shi -> { // 是  无犯罪记录
                img_fanzui_fou.isSelected = false
                img_fanzui_shi.isSelected = true
            }

            R.id.rtv_dc_save -> {   // 保存
                // Checks run in form order and return at the first failing required field, leaving
                // the activity open.
                if (isName) {
                    if (AppUtils.isTextFieldEmpty(this@AddWaiGuoJuZhuDataActivity, et_one_body.text.toString(), "居住国家"))
                        return
                }
                if (isTwo) {
                    if (AppUtils.isTextFieldEmpty(this@AddWaiGuoJuZhuDataActivity, et_two_body.text.toString(), "居住地点"))
                        return
                }
                if (isThree) {
                    if (TextUtils.isEmpty(tv_start_time.text.toString()) || TextUtils.isEmpty(tv_end_time.text.toString())) {
                        Tip.showTip(this, "时间不完整")
                        return
                    }


                }
                if (isFour) {
                    if (!img_fanzui_fou.isSelected && !img_fanzui_shi.isSelected) {
                        Tip.showTip(this, "选择是否能提供证明")
                        return
                    }
                }

                // Both time texts are stored even when time is not required, so juzhushijian
                // always gets two entries, possibly empty.
                timeList.add(tv_start_time.text.toString())
                timeList.add(tv_end_time.text.toString())
                waiGuoJuZhuShiModel.juzhuguojiia = et_one_body.text.toString()
                waiGuoJuZhuShiModel.juzhudizhi = et_two_body.text.toString()
                waiGuoJuZhuShiModel.juzhushijian = timeList
                // With neither chosen the value is stored empty; otherwise it is the chosen one.
                waiGuoJuZhuShiModel.wufanzuimingzhengming = if (img_fanzui_fou.isSelected) "否" else if (img_fanzui_shi.isSelected) "是" else ""
                // The launching intent is reused as the result, so its incoming extras go back
                // along with "content".
                intent.putExtra("content", Gson().toJson(waiGuoJuZhuShiModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 2702) {
                    // "position" is read from the same intent and put back unchanged, or -1 if it
                    // was absent.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }

        }
    }

    // Receives the start and end texts on save and then becomes the model's juzhushijian.
    private var timeList: MutableList<String> = ArrayList()

}
