/*
 * Requests three kinds of data for a task detail table through retrofitService and passes each
 * reply to the TaskDetailTableDataView. Each public method builds one call and hands it to
 * addDisposable with a BaseObserver. Success goes to a view callback specific to that data, and
 * failure goes to the shared getErrorMsg. The class keeps no state beyond what BasePresenter
 * holds, so the methods can be called in any order, and nothing here orders their replies.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderTaskCostCustomerAppBean
import com.zalmetro.hcx.model.TaskDetailTableDataModel
import com.zalmetro.hcx.mvp.view.TaskDetailTableDataView

class TaskDetailTableDataPresenter(baseView: TaskDetailTableDataView) :
    BasePresenter<TaskDetailTableDataView>(baseView) {
    /**
     * The writerTaskId is sent unchanged, and the whole TaskDetailTableDataModel reaches the view
     * through setTaskDetailTableData.
     */
    fun setTaskDetailTable(writerTaskId: Int) {
        addDisposable(
            retrofitService.getTaskDetailTableDataApp(writerTaskId),
            object : BaseObserver<TaskDetailTableDataModel>(baseView) {
                override fun onSuccess(bean: TaskDetailTableDataModel) {
                    baseView.setTaskDetailTableData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    /**
     * The request carries both orderNo and writerTaskId, and the OrderTaskCostCustomerAppBean it
     * returns goes to getOrderTaskCostCustomerAppBean.
     */
    fun setOrderTaskCostCustomerAppData(orderNo: String, writerTaskId: Int) {
        addDisposable(
            retrofitService.getOrderTaskCostCustomerAppData(orderNo, writerTaskId),
            object : BaseObserver<OrderTaskCostCustomerAppBean>(baseView) {
                override fun onSuccess(bean: OrderTaskCostCustomerAppBean) {
                    baseView.getOrderTaskCostCustomerAppBean(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    /**
     * The dictType picks which dictionary is fetched, but getType receives only the bean, so a
     * view that makes several setType calls cannot tell from this callback which type a reply
     * belongs to.
     */
    fun setType(dictType: String) {
        addDisposable(
            retrofitService.getDictionariesDataModel(dictType),
            object : BaseObserver<DictionariesBean>(baseView) {
                override fun onSuccess(bean: DictionariesBean) {
                    baseView.getType(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }
}
