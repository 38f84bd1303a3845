/*
 * Declares callbacks that receive a success case detail and a MsgCode result, with failures
 * reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.anli.SuccessCaseDetailBean
import com.zalmetro.hcx.bean.login.MsgCode

interface SuccessCaseDetailView : BaseView {
    fun getSuccessDetail(successCaseDetailBean: SuccessCaseDetailBean)

    fun getLog(msgCode: MsgCode)

    fun getErrorMsg(msg: String)
}
