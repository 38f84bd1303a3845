/*
 * Shows privacy settings: a notification switch that mirrors the system permission, and two rows
 * that open the user and privacy agreements. Tapping the switch hands off to
 * PermissionPageManagement.goToSetting rather than toggling it. onResume reads the permission
 * again when the user comes back. The agreement rows ask the presenter for an agreement by type,
 * and setOrderAgreementModel opens the detail screen with the first result.
 */
package com.zalmetro.hcx.ui.user_setting

import android.os.Bundle
import android.view.View

import androidx.core.app.NotificationManagerCompat

import com.zalmetro.hcx.R
import com.zalmetro.hcx.base.BaseActivity
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.UserDataModel
import com.zalmetro.hcx.mvp.presenter.UserLogoutPresenter
import com.zalmetro.hcx.mvp.view.UserLogoutView
import com.zalmetro.hcx.ui.project_detail.OrderAgreementDetailActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.PermissionPageManagement
import kotlinx.android.synthetic.main.activity_privacy_settings.*

class PrivacySettingsActivity : BaseActivity<UserLogoutPresenter>(), UserLogoutView,
    View.OnClickListener {
    // Refreshed on every onResume. User data is fetched only while it is true.
    private var isLogin: Boolean = false

    // Filled from the user data reply. It is null until that reply arrives, and stays null when no
    // user is signed in.
    private var isPsw: String?=null

    override fun setContentLayoutView(): View =
        layoutInflater.inflate(R.layout.activity_privacy_settings, null)

    override fun initView() {
        setTranslucentStatus(true)
        imgCloseMessage.setOnClickListener(this)
        // Starts unselected. onResume then sets it from the system notification permission.
        imgCloseMessage.isSelected=false
        rl_user_agreement.setOnClickListener(this)
        rl_privacy_agreement.setOnClickListener(this)
    }

    override fun createPresenter(): UserLogoutPresenter = UserLogoutPresenter(this)

    override fun onClick(v: View) {
        when (v.id) {
            // Types 3 and 4 select the user and privacy agreements for these two rows.
            R.id.rl_user_agreement -> {
                presenter.getOrderAgreementModel(3)
            }

            R.id.rl_privacy_agreement -> {
                presenter.getOrderAgreementModel(4)
            }

            R.id.imgCloseMessage -> {
               PermissionPageManagement.goToSetting(this)
            }

        }

    }


    override fun onResume() {
        super.onResume()

        // Reflect the current system notification permission state
        imgCloseMessage.setSelected(NotificationManagerCompat.from(this).areNotificationsEnabled())


        // Checked on each resume, so a login made elsewhere is picked up when the user returns
        // here.
        isLogin = AppUtils.isUerLogin()
        if (isLogin) {
            presenter.getUserData()
        }


    }

    override fun getErroMsg(msg: String) {}

    override fun getLog(msgCode: MsgCode) {}

    override fun getNewsData() {

    }

    override fun getUserData(mineUserDataBean: UserDataModel) {
        isPsw=mineUserDataBean.data.password
    }

    override fun getUserLogout(msgCode: MsgCode) {
    }

    override fun getUserTime(msgCode: MsgCode) {
    }

    override fun setOrderAgreementModel(orderAgreementModel: OrderAgreementModel) {
        // First entry only, as on the cancel-account screen. An empty list opens nothing.
        if (orderAgreementModel.data.isNotEmpty()) {
            val bundle=Bundle()
            bundle.putString("name",orderAgreementModel.data[0].name)
            bundle.putString("contents", orderAgreementModel.data[0].contents)
            JumpUtils.skip(this, OrderAgreementDetailActivity::class.java,false,bundle)
        }
    }
}
