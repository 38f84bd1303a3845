/*
 * Collects an ID card number and a name, checks them locally, and hands them to
 * RealNameAuthenticationPresenter for submission. The presenter answers through
 * setRealNameAuthentication or getErrorMsg, and only a response code of 200 moves on to the
 * success screen.
 */
package com.zalmetro.hcx.ui.real_name_authentication

import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.RealNameAuthenticationPresenter
import com.zalmetro.hcx.mvp.view.RealNameAuthenticationView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

import kotlinx.android.synthetic.main.activity_real_name_authentication_detail.*

class RealNameAuthenticationDetailActivity : KTBaseActivity<RealNameAuthenticationPresenter>(), RealNameAuthenticationView, View.OnClickListener {
    override fun createPresenter(): RealNameAuthenticationPresenter {
        return RealNameAuthenticationPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_real_name_authentication_detail, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        tv_confirm_submission.setOnClickListener(this)
        // The phone number comes from stored user data under the "userPhone" key, with an empty
        // string as the fallback; it is shown only and is not sent with the submission.
        tv_user_phone.text = SharedUtil.getUserPhone().get("userPhone", "").toString()
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm_submission -> {
                // Checks run in order and the first failure shows a tip and stops, ID card format
                // before a blank name, so input with both wrong only reports the ID card problem.
                if (!AppUtils.isIdCard(et_user_id_card.text.toString().trim())) {
                    Tip.showTip(this, "身份证号格式不正确")
                    return
                }
                if (et_user_name.text.toString().trim().isNullOrEmpty()) {
                    Tip.showTip(this, "姓名不可为空")
                    return
                }
                presenter.setRealNameAuthentication(et_user_id_card.text.toString().trim(), et_user_name.text.toString().trim())
            }
        }
    }

    override fun setRealNameAuthentication(msgCode: MsgCode) {
        // Any code other than 200 shows a custom toast and leaves the form open so the details can
        // be corrected.
        if (msgCode.code == 200) {
            JumpUtils.skip(this, RealNameAuthenticationSuccessActivity::class.java, true, null)
        } else {
            AppUtils.showCustomToast(this, "认证失败，请重新确认身份信息")
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }
}
