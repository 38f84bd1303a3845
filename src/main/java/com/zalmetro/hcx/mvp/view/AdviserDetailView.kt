/*
 * Adds to BaseView an error-string callback and getLog, which receives a MsgCode.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode

interface AdviserDetailView : BaseView {

    fun getErrorMsg(msg : String)


    fun getLog(msgCode: MsgCode)
}
