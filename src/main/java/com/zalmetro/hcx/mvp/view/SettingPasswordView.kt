/*
 * Declares the password update result callback and a callback for error messages.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode

interface SettingPasswordView : BaseView {
    fun setUpDataPSW(msgCode: MsgCode)
    fun getErrorMsg(msg: String)
}
