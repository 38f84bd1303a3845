/*
 * Fetches an order's task list, and the table data for a single task, for the OrderTaskNumView.
 * Both methods send one request through retrofitService and let a BaseObserver pass the bean to a
 * view method or the error text to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.model.OrderTaskListModel
import com.zalmetro.hcx.model.TaskDetailTableDataModel
import com.zalmetro.hcx.mvp.view.OrderTaskNumView

class OrderTaskNumPresenter(baseView: OrderTaskNumView) : BasePresenter<OrderTaskNumView>(baseView) {
    /**
     * 订单任务
     */
    fun getOrderTaskNum(orderNum:String){
        addDisposable(retrofitService.getOrderTaskListApp(orderNum), object: BaseObserver<OrderTaskListModel>(baseView) {
            override fun onSuccess(bean: OrderTaskListModel) {
                baseView.setOrderTaskList(bean)
            }
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * 详情列数据
     */
    fun setTaskDetailTable(writerTaskId:Int){
        // A single task is requested by an integer id here, while the task list is requested by
        // the order number string.
        addDisposable(retrofitService.getTaskDetailTableDataApp(writerTaskId), object: BaseObserver<TaskDetailTableDataModel>(baseView) {
            override fun onSuccess(bean: TaskDetailTableDataModel) {
                baseView.setTaskDetailTableData(bean)
            }
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
