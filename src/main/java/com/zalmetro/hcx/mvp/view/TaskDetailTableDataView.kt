/*
 * Declares callbacks for a task detail table view that receive customer task cost data, type
 * dictionaries and the table data model, with failures reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderTaskCostCustomerAppBean
import com.zalmetro.hcx.model.TaskDetailTableDataModel

interface TaskDetailTableDataView : BaseView {
    fun getErrorMsg(msg: String)
    fun getOrderTaskCostCustomerAppBean(orderTaskCostCustomerAppBean: OrderTaskCostCustomerAppBean)
    fun getType(dictionariesBean: DictionariesBean)
    fun setTaskDetailTableData(taskDetailTableDataModel: TaskDetailTableDataModel)
}
