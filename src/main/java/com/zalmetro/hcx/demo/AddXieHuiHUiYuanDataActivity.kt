/*
 * Lets the user add or edit one association-membership entry (association name, role held,
 * introduction) and returns it to the caller as JSON. initView marks fields required from the
 * comma-separated "fromItem" extra. When "button_id" is 1002 it also fills the form from the
 * "data" extra. It keeps a live character count for the introduction. The save branch of onClick
 * checks only the required fields, copies the three texts into associationMembersModel and
 * finishes with RESULT_OK.
 */
package com.zalmetro.hcx.demo

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.model.AssociationMembersModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil
import kotlinx.android.synthetic.main.activity_add_xiehuihuiyuan_data.*

/**
 * 协会会员
 */
class AddXieHuiHUiYuanDataActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun initView() {
        setTranslucentStatus(true)
        rtv_grjx_save.setOnClickListener(this)
        buttonId = intent.getIntExtra("button_id", -1)
        // A missing extra becomes the text "null", which matches no key, leaving every field
        // optional.
        formItem = intent.getStringExtra("fromItem").toString()
        // Only order status 2 shows the save button; otherwise the entry can be viewed but not
        // submitted.
        if (SharedUtil.getOrderState()["status", -1] == 2) {
            rtv_grjx_save.visibility = View.VISIBLE
        } else {
            rtv_grjx_save.visibility = View.GONE
        }
        // Unknown keys are ignored; "xiehuijianjie" sets isName, which guards the introduction,
        // not a name.
        formItem.split(",").forEach {
            when (it) {
                "xiehuimingcheng" -> { //  协会名称
                    isXHMC = true
                    tv_xhmc_bt.visibility = View.VISIBLE
                }
                "danrenzhiwu" -> {   //  担任职务
                    isDRZW = true
                    tv_drzw_bt.visibility = View.VISIBLE
                }
                "xiehuijianjie" -> {   // 协会简介
                    isName = true
                    tv_xh_bt.visibility = View.VISIBLE
                }


            }
        }
        // 修改
        if (buttonId == 1002) {
            associationMembersModel = AssociationMembersModel.objectFromData(intent.getStringExtra("data"))
            et_xhmc_name.setText(associationMembersModel.xiehuimingcheng)
            et_drzw_name.setText(associationMembersModel.danrenzhiwu)
            et_beizhu_xh_name.setText(associationMembersModel.xiehuijianjie)
            // The count is set here because the watcher is attached only after the prefill, so the
            // setText above does not update it.
            if (!TextUtils.isEmpty(associationMembersModel.xiehuijianjie)){
                tv_beizhu_xiehui_num.setText(associationMembersModel.xiehuijianjie.length.toString())
            }

        }

        // Each edit resets the counter to the introduction's full character length, e.g. five
        // characters typed show "5".
        et_beizhu_xh_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                tv_beizhu_xiehui_num.setText(p0!!.length.toString())
            }

        })

    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_add_xiehuihuiyuan_data, null)
    }


    private var isXHMC: Boolean = false
    private var isDRZW: Boolean = false
    // Guards the introduction field despite its name.
    private var isName: Boolean = false
    private var buttonId: Int = -1
    private var associationMembersModel: AssociationMembersModel = AssociationMembersModel()
    private var formItem: String = ""

    override fun onClick(v: View) {
        when (v.id) {

            R.id.rtv_grjx_save -> {   // 保存
                // Checks return at the first empty required field, so later fields are not checked
                // until it is filled.
                if (isXHMC) {
                    if (AppUtils.isTextFieldEmpty(this@AddXieHuiHUiYuanDataActivity, et_xhmc_name.text.toString(), "协会名称"))
                        return
                }
                if (isDRZW) {
                    if (AppUtils.isTextFieldEmpty(this@AddXieHuiHUiYuanDataActivity, et_drzw_name.text.toString(), "担任职务"))
                        return
                }
                if (isName) {
                    if (AppUtils.isTextFieldEmpty(this@AddXieHuiHUiYuanDataActivity, et_beizhu_xh_name.text.toString(), "协会简介"))
                        return
                }

                associationMembersModel.xiehuimingcheng = et_xhmc_name.text.toString()
                associationMembersModel.danrenzhiwu = et_drzw_name.text.toString()
                associationMembersModel.xiehuijianjie = et_beizhu_xh_name.text.toString()
                // The launching intent is reused as the result, so its incoming extras are
                // returned with "content".
                intent.putExtra("content", Gson().toJson(associationMembersModel))
                intent.putExtra("button_id", buttonId)
                if (buttonId == 1002) {
                    // In edit mode the caller's "position" is returned unchanged, or -1 if it was
                    // never sent.
                    intent.putExtra("position", intent.getIntExtra("position", -1))
                }
                setResult(RESULT_OK, intent)
                finish()
            }

        }
    }


}
