/*
 * Declares the UpDateFileRemake result callback and a callback for error messages.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode

interface UpDateFileRemakeView : BaseView {
    fun getErrorMsg(msg: String)
    fun getUpDateFileRemake(msgCode: MsgCode)
}
