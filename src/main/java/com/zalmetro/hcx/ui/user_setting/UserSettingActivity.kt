/*
 * Account settings hub: each row leads to another screen, a tip or a cache clear, and the logout
 * button signs the user out through the presenter. onResume finishes the screen whenever
 * AppUtils.isUerLogin reports no login, so the hub only stays open while a user is signed in.
 * Presenter replies come back through the UserLogoutView callbacks. getUserTime chains a further
 * logout-log request.
 */
package com.zalmetro.hcx.ui.user_setting

import android.os.Bundle
import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.base.BaseActivity
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.UserDataModel
import com.zalmetro.hcx.mvp.presenter.UserLogoutPresenter
import com.zalmetro.hcx.mvp.view.UserLogoutView
import com.zalmetro.hcx.ui.agreement.AgreementActivity
import com.zalmetro.hcx.ui.binding.BindingPhoneActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.CleanDataUtils
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_user_setting.*

class UserSettingActivity : BaseActivity<UserLogoutPresenter>(), UserLogoutView,
    View.OnClickListener {
    override fun setContentLayoutView(): View =
        layoutInflater.inflate(R.layout.activity_user_setting, null)

    override fun initView() {
        setTranslucentStatus(true)
        btn_binding.setOnClickListener(this)
        rl_about.setOnClickListener(this)
        rl_help.setOnClickListener(this)
        rl_clean_cache.setOnClickListener(this)
        rl_cancel_account.setOnClickListener(this)
        // The cache size is read once here and again after a clear. It is not refreshed on resume.
        tv_cache.text= CleanDataUtils.getTotalCacheSize(this)
        tv_login_out.setOnClickListener(this)
        tvMessageOpen.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first display, so the screen closes at once when no user is signed in.
        if (!AppUtils.isUerLogin()) {
            finish()
        }

    }

    override fun createPresenter(): UserLogoutPresenter = UserLogoutPresenter(this)

    override fun getNewsData() {}
    override fun onClick(v: View) {
       when(v.id){
           R.id.rl_help -> {
               Tip.showTip(this,resources.getString(R.string.string_null_tip))
           }
           R.id.btn_binding -> {
               IntentUtils.skip(this, BindingPhoneActivity().javaClass,false,null)
           }
           R.id.tv_login_out -> {
               presenter.getUserLogout()
           }
           R.id.rl_about -> {
               val bundle=Bundle()
               // AgreementActivity receives only a title key from this row.
               bundle.putString("title", "关于我们")
               IntentUtils.skip(this, AgreementActivity().javaClass,false,bundle)
           }
           R.id.rl_cancel_account -> {
               IntentUtils.skip(this, CancelAccountActivity().javaClass,false,null)
           }
           R.id.rl_clean_cache -> {
               // Clears first, then recomputes the size, so the label shows what remains
               // afterwards.
               CleanDataUtils.clearAllCache(this)
               Tip.showTip(this,"清除成功！")
               tv_cache.text= CleanDataUtils.getTotalCacheSize(this)
           }
       }
    }

    override fun getUserLogout(msgCode: MsgCode) {
        // Only code 200 clears the stored values and closes the screen. This clears token, ID,
        // phone and usage time, while cancelling an account clears only token and phone. Any
        // other code shows the server's message.
        if (msgCode.code==200) {
            Tip.showTip(this, "退出成功")
            SharedUtil.getUserToken().ClearAllShared()
            SharedUtil.getUserID().ClearAllShared()
            SharedUtil.getUserPhone().ClearAllShared()
            SharedUtil.getUsageTime().ClearAllShared()
            finish()
        } else {
            Tip.showTip(this, msgCode.msg)
        }
    }
    // Reaching this callback sends the logout-log request through the presenter.
    override fun getUserTime(msgCode: MsgCode) {
        presenter.getLogOutLog()
    }

    // Errors from any presenter call appear as a tip, and the screen stays open.
    override fun getErroMsg(msg: String) {
        Tip.showTip(this, msg)
    }

    override fun getLog(msgCode: MsgCode) {

    }

    override fun getUserData(mineUserDataBean: UserDataModel) {

    }

    override fun setOrderAgreementModel(orderAgreementModel: OrderAgreementModel) {

    }
}
