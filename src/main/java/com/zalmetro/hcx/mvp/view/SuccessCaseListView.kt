/*
 * Declares callbacks that receive a success case list and a MsgCode result, with failures reported
 * as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.bean.login.MsgCode

interface SuccessCaseListView : BaseView {

    fun getSuccessCase(successCaseListBean: SuccessCaseListBean)
    fun getLog(msgCode: MsgCode)

    fun getErrorMsg(msg: String)
}
