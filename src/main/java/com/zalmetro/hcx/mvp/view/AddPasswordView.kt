/*
 * Adds to BaseView an error-string callback and setPassWord, which receives a MsgCode.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode

interface AddPasswordView : BaseView {

    fun getErrorMsg(msg : String)

    fun setPassWord(msgBean : MsgCode)
}
