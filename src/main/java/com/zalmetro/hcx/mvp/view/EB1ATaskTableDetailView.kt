/*
 * Adds to BaseView callbacks for an error string, a TaskTableDetailModel, and two MsgCode results,
 * saveDetailTabDataApp and saveData, told apart only by the method called.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.TaskTableDetailModel

interface EB1ATaskTableDetailView : BaseView {

    fun getErrorMsg(msg : String)

    fun setTaskTableDetailModel(loginBean: TaskTableDetailModel)

    fun saveDetailTabDataApp(loginBean: MsgCode)

    fun saveData(loginBean: MsgCode)

}
