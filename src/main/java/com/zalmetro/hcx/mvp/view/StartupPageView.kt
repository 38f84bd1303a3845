/*
 * Declares callbacks for a startup page that receive image data, two separate MsgCode results and
 * error messages.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.home.StartupPageBean
import com.zalmetro.hcx.bean.login.MsgCode

interface StartupPageView : BaseView {
    fun getImg(startupPageBean: StartupPageBean)

    fun getUserTime(msgCode: MsgCode)
    fun getLog(msgCode: MsgCode)
    fun getErrorMsg(msg: String)
}
