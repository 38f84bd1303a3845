/*
 * Loads the customer information held under an order: setOrderCustomerInfoByOrderNo asks
 * retrofitService for it by order number and registers the request through addDisposable with a
 * BaseObserver built with the view. It then passes the BasicInformationListModel to
 * getOrderCustomerInfoByOrderNo, or the error message to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.model.BasicInformationListModel
import com.zalmetro.hcx.mvp.view.BasicInformationView

/**
 * 订单
 */
class BasicInformationPresenter(baseView: BasicInformationView):BasePresenter<BasicInformationView>(baseView){
    /**
     * 根据订单编号获取订单下的客户资料信息接口
     */
    fun setOrderCustomerInfoByOrderNo(orderNo:String){
        val orderCustomerInfoByOrderNo = retrofitService.getOrderCustomerInfoByOrderNo(orderNo)
        addDisposable(orderCustomerInfoByOrderNo,object:BaseObserver<BasicInformationListModel>(baseView){
            override fun onSuccess(bean: BasicInformationListModel) {
                baseView.getOrderCustomerInfoByOrderNo(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

}
