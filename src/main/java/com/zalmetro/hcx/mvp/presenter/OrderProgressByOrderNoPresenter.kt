/*
 * Loads the parts of one order's detail screen: its progress, its applicant count, its service
 * cost and the order detail, each with its own request through retrofitService. Every method pairs
 * its call with a BaseObserver for the view via addDisposable. A successful bean goes to a
 * matching view method, and an error message goes to getErrorMsg. The presenter stores nothing
 * between calls, so the requests are independent and their replies may reach the view in any
 * order.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.model.OrderDetailBodyModel
import com.zalmetro.hcx.model.OrderPayTypeModel
import com.zalmetro.hcx.model.OrderProgressNumModel
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.mvp.view.OrderProgressByOrderNoView

class OrderProgressByOrderNoPresenter(baseView: OrderProgressByOrderNoView) : BasePresenter<OrderProgressByOrderNoView>(baseView) {

    /**
     * 订单进度
     */
    fun setOrderProgressByOrderNoApp(orderNo:String){
        addDisposable(retrofitService.getOrderProgressByOrderNoApp(orderNo), object: BaseObserver<OrderProgressNumModel>(baseView) {
            override fun onSuccess(bean: OrderProgressNumModel) {
                baseView.setOrderProgressByOrderNoAppData(bean)
            }
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * 申请人数量
     */
    fun setOrderApplicantCountByOrderNoApp(orderNo:String){
        addDisposable(retrofitService.getOrderApplicantCountByOrderNoApp(orderNo), object: BaseObserver<OrderPayTypeModel>(baseView) {
            override fun onSuccess(bean: OrderPayTypeModel) {
                baseView.setOrderApplicantCountByOrderNoApp(bean)
            }
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * 服务费用
     */
    fun setOrderCostData(body: HashMap<String, Any>) {
        // Unlike the order-list requests, this body map is handed to getOrderServiceCost as it is,
        // with no Gson serialization or AppUtils wrapping.
        addDisposable(
            retrofitService
                .getOrderServiceCost(body),
            object : BaseObserver<ServiceCostDetailModel>(baseView) {
                override fun onSuccess(bean: ServiceCostDetailModel) {
                    baseView.setServiceCostDetailModel(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    /**
     * 订单详情
     */
    fun setOrderDetailByOrderNoApp(orderNo:String){
        // The detail bean is delivered through the view method getOrderDetailByOrderNoApp, which
        // has a getter-like name but serves here as the result callback.
        addDisposable(retrofitService.getOrderDetailByOrderNoApp(orderNo), object: BaseObserver<OrderDetailBodyModel>(baseView) {
            override fun onSuccess(bean: OrderDetailBodyModel) {
                baseView.getOrderDetailByOrderNoApp(bean)
            }
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
