/*
 * Drives the refund-application screen: it fetches dictionary entries, submits or cancels a refund
 * for an order and loads order details. Every method follows one path: it builds a retrofitService
 * request and registers it through addDisposable with a BaseObserver built with the view. It then
 * passes the result to a single ApplyRefundView callback, or the message to getErrorMsg. The
 * methods share only baseView and retrofitService, so no call order is required.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderDetailModel
import com.zalmetro.hcx.mvp.view.ApplyRefundView

/**
 * 申请退款
 */
class ApplyRefundPresenter(baseView: ApplyRefundView): BasePresenter<ApplyRefundView>(baseView){
    /**
     * Fetches the dictionary named by dictType and delivers it to the view as refund reasons
     * through getRefundReason.
     */
    fun getCurrencyData(dictType:String){
        val getCurrencyData = retrofitService.getDictionariesData(dictType)
        addDisposable(getCurrencyData,object :BaseObserver<DictionariesBean>(baseView){
            override fun onSuccess(bean: DictionariesBean) {
                baseView.getRefundReason(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    /**
     * Calls the same dictionary endpoint as getCurrencyData, and only the callback differs, so the
     * list the view fills depends on the dictType the caller passes and on what getRefund does
     * with it.
     */
    fun getApplyRefund(dictType:String){
        val getApplyRefund = retrofitService.getDictionariesData(dictType)
        addDisposable(getApplyRefund,object :BaseObserver<DictionariesBean>(baseView){
            override fun onSuccess(bean: DictionariesBean) {
                baseView.getRefund(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    /**
     * 申请退款提交
     */
    fun getApply(orderNumber:String,refundType:String,refundCause:String){
        // orderNumber, refundType and refundCause are forwarded unchanged, in that order, and the
        // MsgCode reply goes to getApplyRefund.
        val applyRefund = retrofitService.getApplyRefund(orderNumber,refundType,refundCause)
        addDisposable(applyRefund,object :BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getApplyRefund(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    /**
     * 取消退款申请
     */
    fun getCancelApply(orderNumber:String){
        val cancelApply = retrofitService.getCancelApply(orderNumber)
        addDisposable(cancelApply,object :BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getCancelApplyRefund(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    fun getOrderDetail(orderNum:String,type:Int){
        // type is forwarded unchanged with orderNum, so the service decides which detail variant
        // comes back.
        val orderDetail = retrofitService.getOrderDetail(orderNum,type)
        addDisposable(orderDetail,object: BaseObserver<OrderDetailModel>(baseView) {
            override fun onSuccess(bean: OrderDetailModel) {
                baseView.getOrderDetail(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
