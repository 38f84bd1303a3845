/*
 * Drives an account-cancellation screen: each method sends one retrofitService request through
 * addDisposable with its own BaseObserver, then hands the decoded bean to the matching
 * CancelAccountView callback. Any failure text goes to getErrorMsg. Neither request uses the
 * other's result, so the view may call them in any order.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.mvp.view.CancelAccountView

class CancelAccountPresenter(baseView: CancelAccountView) :
    BasePresenter<CancelAccountView>(baseView) {

    /**
     * Takes no arguments, because the request is the retrofitService.cancellation property; the
     * MsgCode reply reaches the view unchanged.
     */
    fun setCancellation() {
        addDisposable(retrofitService.cancellation, object :
            BaseObserver<MsgCode>(baseView) {

            override fun onSuccess(bean: MsgCode) {
                baseView.setCancellation(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * Passes location unchanged to the request. Note that it is an Int here, while
     * CountryCostPresenter.getAgreementData takes a String location for a different endpoint.
     */
    fun getOrderAgreementModel(location: Int) {
        addDisposable(retrofitService.getOrderAgreementModel(location), object :
            BaseObserver<OrderAgreementModel>(baseView) {
            override fun onSuccess(bean: OrderAgreementModel) {
                baseView.setOrderAgreementModel(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
