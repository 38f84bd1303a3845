/*
 * Loads agreement data for a view: each method asks retrofitService for one kind of agreement,
 * hands the request and a BaseObserver built with the view to addDisposable, and sends success to
 * its own AgreementView callback and failure to getErrorMsg. The two requests share no state, so
 * they can run in any order.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.mvp.view.AgreementView

/**
 * 订单
 */
class AgreementPresenter(baseView: AgreementView):BasePresenter<AgreementView>(baseView){
    fun getAgreementData(location:String){
        val agreementData = retrofitService.getAgreementData(location)
        addDisposable(agreementData,object :BaseObserver<AgreementBean>(baseView){
            override fun onSuccess(bean: AgreementBean) {
                baseView.getAgreementData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * location is an Int here, while getAgreementData takes a String for the same-named parameter.
     */
    fun getOrderAgreementModel(location:Int){
        val agreementData = retrofitService.getOrderAgreementModel(location)
        addDisposable(agreementData,object :BaseObserver<OrderAgreementModel>(baseView){
            override fun onSuccess(bean: OrderAgreementModel) {
                baseView.setOrderAgreementModel(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
