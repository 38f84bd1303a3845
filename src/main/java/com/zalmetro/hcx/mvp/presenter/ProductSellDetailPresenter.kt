/*
 * Backs the product sell detail screen. Each public method sends one request through
 * retrofitService and passes it, with an observer, to addDisposable. On success the observer calls
 * the matching setter on the view; on failure it passes the error text to getErrorMsg. The methods
 * keep no fields of their own, so they can be called in any order and more than once. Two methods
 * serialize a HashMap with Gson into a JSON request body, and the log method ignores both its
 * result and its error.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.PlaceOrderDetailModel
import com.zalmetro.hcx.model.ProductSellDetailModel
import com.zalmetro.hcx.model.SearchForAccompanyingPersonsModel
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.mvp.view.ProductSellDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

import java.util.HashMap

class ProductSellDetailPresenter (baseView: ProductSellDetailView):BasePresenter<ProductSellDetailView>(baseView ){
    fun getProductServiceDetail(sellId:Int){
        // The observer is built with baseView and sends the outcome to either onSuccess or
        // onError.
        addDisposable(retrofitService.getProductSellDetailModel(sellId),object :BaseObserver<ProductSellDetailModel>(baseView){
            override fun onSuccess(bean: ProductSellDetailModel) {
                baseView.setProductSellDetail(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    fun getPlaceOrderDetailModel(body:HashMap<String,Any>){
        // The map is serialized once for the debug log and again for the request, so both show the
        // same contents at call time.
        LogUtils.debug("MMM",Gson().toJson(body))
        // Each map entry becomes a JSON field, so a map holding sellId to 12 is sent as
        // {"sellId":12}.
        addDisposable(retrofitService.getPlaceOrderDetailModel(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),object :BaseObserver<PlaceOrderDetailModel>(baseView){
            override fun onSuccess(bean: PlaceOrderDetailModel) {
                baseView.setPlaceOrderDetailModel(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    /**
     * Unlike the other lookups, sellId is a String here and is forwarded unchanged.
     */
    fun getServiceCost(sellId:String){
        addDisposable(retrofitService.getServiceCost(sellId),object :BaseObserver<ServiceCostDetailModel>(baseView){
            override fun onSuccess(bean: ServiceCostDetailModel) {
                baseView.setServiceCost(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    /**
     * 查询陪同人员信息
     */
    fun getSearchForAccompanyingPersonsModel(sellId:Int){
        addDisposable(retrofitService.getSearchForAccompanyingPersonsModel(sellId),object :BaseObserver<SearchForAccompanyingPersonsModel>(baseView){
            override fun onSuccess(bean: SearchForAccompanyingPersonsModel) {
                baseView.setSearchForAccompanyingPersonsModel(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    /**
     * 获取订单协议信息
     */
    fun getOrderAgreementModel(location:Int){
        // The location value is passed straight to the agreement request, and the result goes to
        // setOrderAgreementModel.
        addDisposable(retrofitService.getOrderAgreementModel(location),object :BaseObserver<OrderAgreementModel>(baseView){
            override fun onSuccess(bean: OrderAgreementModel) {
                baseView.setOrderAgreementModel(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    /**
     * Sends a log entry built from the given map in the same JSON way as the order detail request.
     */
    fun setAppAddLog(body:HashMap<String,Any>){
        LogUtils.debug("MMM-PlaceProduct",Gson().toJson(body).toString())
        addDisposable(retrofitService.appAddLog(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),object :BaseObserver<MsgCode>(baseView){
            // The response is ignored, so the view is never told that the log entry was stored.
            override fun onSuccess(bean: MsgCode) {
            }

            // Failures are dropped as well, so a failed log request never reaches getErrorMsg.
            override fun onError(msg: String) {
            }

        })
    }
}
