/*
 * Declares callbacks that receive an order task list model and a task detail table model, with
 * failures reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.model.OrderTaskListModel
import com.zalmetro.hcx.model.TaskDetailTableDataModel

interface OrderTaskNumView : BaseView {
    fun getErrorMsg(msg: String)
    fun setOrderTaskList(orderTaskListModel: OrderTaskListModel)

    fun setTaskDetailTableData(taskDetailTableDataModel: TaskDetailTableDataModel)
}
