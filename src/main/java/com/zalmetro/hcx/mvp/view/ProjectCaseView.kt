/*
 * Declares a callback that receives a success case list, plus a callback that reports errors.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean

interface ProjectCaseView : BaseView {
    fun getProjectCase(projectCaseDataBean: SuccessCaseListBean)

    fun getErrorMsg(msg: String)

}
