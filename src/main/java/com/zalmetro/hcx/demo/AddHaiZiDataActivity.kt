/*
 * Edits a single child entry in a form and hands it back to the calling screen. The
 * comma-separated "fromItem" keys decide which of the two fields are required. A button_id of 102
 * loads the entry passed in "data" into the form. Save checks the required fields, writes the form
 * into the ListBean and returns it as JSON under "content" with RESULT_OK. The two images work as
 * a radio pair through their selected state.
 */
package com.zalmetro.hcx.demo

import android.app.Activity
import android.view.View

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.HunYinJingLiModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_add_haizi_data.*

class AddHaiZiDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {


    override fun createPresenter() = KtNullPresenter(this)

    override fun setContentLayoutView(): View =layoutInflater.inflate(R.layout.activity_add_haizi_data, null)

    override fun getNewsData() {
    }

    // Set from "fromItem" in initView; when true, save refuses an empty name field.
    private var isName = false
    // When true, save does not go ahead until one of the two custody images is selected.
    private var isBDSJ = false
    // Request type from the caller: 102 means editing an existing entry; any other value,
    // including the default -1, starts from an empty ListBean.
    private var buttonId = -1
    private var hunYinJingLiModel = HunYinJingLiModel.ListBean()
    // Comma-separated field keys. A missing extra becomes the text "null" through toString, which
    // matches no key, so no field is required.
    private var formItem=""

    override fun initView() {
        setTranslucentStatus(true)
        rtv_pw_save.setOnClickListener(this)
        img_three_fou.setOnClickListener(this)
        img_three_shi.setOnClickListener(this)
        val orderState = SharedUtil.getOrderState()
        val status = orderState["status", -1]
        // The save button only shows when the stored order status is 2; in any other status the
        // form can be viewed but never returned.
        rtv_pw_save.visibility = if (status == 2) View.VISIBLE else View.GONE
        buttonId = intent.getIntExtra("button_id", -1)
        formItem = intent.getStringExtra("fromItem").toString()
        formItem.split(",").forEach {
            if (it == "list_haizixingming") {
                isName = true
                tv_two_bt.visibility = View.VISIBLE
            } else if (it == "list_haizifuyang") {
                isBDSJ = true
                tv_three_bt.visibility = View.VISIBLE
            }
        }
        // 102: edit an existing entry passed in "data"
        if (buttonId == 102) {
            hunYinJingLiModel =
                HunYinJingLiModel.ListBean.objectFromData(intent.getStringExtra("data"))
            et_two_body.setText(hunYinJingLiModel.list_haizixingming)
            // Exactly one image ends up selected: any value other than "对方", including null,
            // selects img_three_shi.
            img_three_fou.isSelected = hunYinJingLiModel.list_haizifuyang == "对方"
            img_three_shi.isSelected = hunYinJingLiModel.list_haizifuyang != "对方"
        }

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_pw_save -> {
                if (isName && AppUtils.isTextFieldEmpty(
                        this@AddHaiZiDataActivity,
                        et_two_body.text.toString(),
                        "地点"
                    )
                )
                    return
                // Neither image selected means no choice yet; the two click branches below keep at
                // most one selected.
                if (isBDSJ && img_three_fou.isSelected.not() && img_three_shi.isSelected.not()) {
                    Tip.showTip(this@AddHaiZiDataActivity, "请选择归谁抚养")
                    return
                }
                hunYinJingLiModel?.list_haizixingming = et_two_body.text.toString()
                // With no image selected (allowed when the field isn't required) this writes "本人",
                // so the stored value is never empty.
                hunYinJingLiModel?.list_haizifuyang =
                    if (img_three_fou.isSelected) "对方" else "本人"
                // The caller's own intent is reused as the result, so its original extras travel
                // back alongside "content".
                intent.putExtra("content", Gson().toJson(hunYinJingLiModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 102) {
                    // Echoes the row position the caller sent, so the caller can tell which list
                    // row to update.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.img_three_fou -> {
                img_three_fou.isSelected = true
                img_three_shi.isSelected = false
            }
            R.id.img_three_shi -> {
                img_three_fou.isSelected = false
                img_three_shi.isSelected = true
            }

            else -> {
            }
        }
    }
}
