/*
 * Adds to BaseView one callback for an error string and one for a MsgCode.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode

interface AddOpinionView : BaseView {

    fun getErrorMsg(msg : String)

    fun setAddOpinion(msgCode: MsgCode)
}
