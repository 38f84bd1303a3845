/*
 * Requests the service cost detail for an order and passes the resulting model to the view, or the
 * error text to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.mvp.view.OrderCostDataView

class OrderCostDataPresenter (baseView: OrderCostDataView):BasePresenter<OrderCostDataView>(baseView) {




    /**
     * Unlike the JSON bodies built elsewhere in these presenters, the map goes straight to
     * getOrderServiceCost, so its encoding depends on how that service method declares it.
     */
    fun setOrderCostData(body:HashMap<String,Any>) {
        addDisposable(
                retrofitService.getOrderServiceCost(body),
                object : BaseObserver<ServiceCostDetailModel>(baseView){
                    override fun onSuccess(bean: ServiceCostDetailModel) {
                        baseView.setServiceCostDetailModel(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                }
        )
    }



}
