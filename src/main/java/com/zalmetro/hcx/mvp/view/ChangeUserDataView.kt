/*
 * Adds to BaseView an error-string callback and setUserData, which receives a MsgCode.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode

interface ChangeUserDataView : BaseView {

    fun getErrorMsg(msg : String)

    fun setUserData(loginBean: MsgCode)
}
