/*
 * Adds to BaseView callbacks for an error string through getErroMsg, a GetRegisterCodeBean, and
 * the MsgCode from setNewPassWord.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.GetRegisterCodeBean
import com.zalmetro.hcx.bean.login.MsgCode

interface ForgetPasswordView : BaseView {

    fun getErroMsg(msg : String)

    fun getRegisterCode(checkPhoneBean : GetRegisterCodeBean)

    fun setNewPassWord(checkPhoneBean : MsgCode)
}
