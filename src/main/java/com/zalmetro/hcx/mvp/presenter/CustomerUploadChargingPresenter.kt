/*
 * Drives the pricing-sheet upload screen with four separate fetches: the charging object for a
 * writer task, the material data for a task and charging object pair, the order's cost items for a
 * task, and dictionary entries by type. Each set method makes one retrofitService call, registers
 * it with addDisposable, and passes the result to the view's get method of the same meaning. Any
 * failure reaches getErrorMsg. The presenter's own code keeps no fields, so each call stands
 * alone.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderTaskCostCustomerAppBean
import com.zalmetro.hcx.model.CustomerUploadChargingModel
import com.zalmetro.hcx.model.CustomerUploadMaterialDataModel
import com.zalmetro.hcx.mvp.view.CustomerUploadChargingView

/**
 *
 *填写定价单上传资料p
 */
class CustomerUploadChargingPresenter(baseView: CustomerUploadChargingView) : BasePresenter<CustomerUploadChargingView>(baseView) {
    fun setCustomerUploadChargingData(writerTaskId: Int) {
        var observable = retrofitService.getCustomerUploadChargingObject(writerTaskId)
        addDisposable(observable, object : BaseObserver<CustomerUploadChargingModel>(baseView) {
            override fun onSuccess(bean: CustomerUploadChargingModel) {
                baseView.getCustomerUploadChargingData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * Needs both the writer task id and a charging object id, and passes them to the service in
     * that order.
     */
    fun setCustomerUploadMaterialData(writerTaskId: Int, chargingObjectId: Int) {
        var observable = retrofitService.getCustomerUploadMaterialData(writerTaskId, chargingObjectId)
        addDisposable(observable, object : BaseObserver<CustomerUploadMaterialDataModel>(baseView) {
            override fun onSuccess(bean: CustomerUploadMaterialDataModel) {
                baseView.getCustomerUploadMaterialData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * 获取工作订单收费项接口
     */
    fun setOrderTaskCostCustomerAppData(orderNo: String, writerTaskId: Int) {
        // Sends the order number together with the writer task id, so the cost items are looked up
        // for that pair.
        var observable = retrofitService.getOrderTaskCostCustomerAppData(orderNo, writerTaskId)
        addDisposable(observable, object : BaseObserver<OrderTaskCostCustomerAppBean>(baseView) {
            override fun onSuccess(bean: OrderTaskCostCustomerAppBean) {
                baseView.getOrderTaskCostCustomerAppBean(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    //按字典类型获取字典数据
    fun setType(dictType: String) {
        // Calls getDictionariesDataModel rather than getDictionariesData, yet expects the same
        // DictionariesBean shape.
        val observable = retrofitService.getDictionariesDataModel(dictType)
        addDisposable(observable, object : BaseObserver<DictionariesBean>(baseView) {
            override fun onSuccess(bean: DictionariesBean) {
                baseView.getType(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
