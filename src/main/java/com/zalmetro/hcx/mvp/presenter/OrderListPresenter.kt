/*
 * Sends order-related requests for the order list screen through retrofitService and hands each
 * typed result back to the OrderListView. Each public method builds one request and registers it
 * with addDisposable together with a BaseObserver bound to the view. The observer's onSuccess
 * passes the parsed bean to a matching view method, and onError passes the message to getErrorMsg.
 * The methods keep no state of their own and can be called in any order. Map bodies are turned
 * into JSON with Gson and wrapped by AppUtils.convertToRequestJsonBody before sending.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.order.OrderListBean
import com.zalmetro.hcx.mvp.view.OrderListView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class OrderListPresenter(baseView: OrderListView) : BasePresenter<OrderListView>(baseView) {

    /**
     * 用户订单数据
     */
    fun getUserOrderData(body: HashMap<String, Any>){
        // Logs the serialized request body under the tag MMM; the map is serialized again for the
        // request, so the log shows the same JSON that is sent for the same map.
        LogUtils.debug("MMM",Gson().toJson(body).toString())
        // The map is serialized with Gson and wrapped as a JSON request body, so its keys become
        // the JSON field names the order list endpoint receives.
        addDisposable(retrofitService.getOrderListData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
            object : BaseObserver<OrderListBean>(baseView) {
                override fun onSuccess(bean: OrderListBean) {
                    baseView.setUserOrderData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    /**
     * 实时汇率换算
     */
    fun getCostData(dictRemark: String, amount: String) {
        // Both values are passed as strings, unchanged, to the real-time rate endpoint, and the
        // converted result reaches the view as a CurrencyConverterBean through setCostData.
        addDisposable(
            retrofitService
                .getRealTimeCurrencyRate(dictRemark, amount),
            object : BaseObserver<CurrencyConverterBean>(baseView) {
                override fun onSuccess(bean: CurrencyConverterBean) {
                    baseView.setCostData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    /**
     * 货币数据
     */
    fun getCurrencyData(dictType: String) {
        addDisposable(
            retrofitService
                .getDictionariesData(dictType),
            object : BaseObserver<DictionariesBean>(baseView) {
                override fun onSuccess(bean: DictionariesBean) {
                    baseView.getCurrencyData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    /**
     * 取消订单
     */
    fun getCancelOrder(body: HashMap<String, Any>) {
        addDisposable(
            retrofitService
                .getCancelOrder(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.getCancelOrder(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    /**
     * 取消申请
     */
    fun getCancelApply(orderNumber: String) {
        // Sends only the order number, and its reply goes to the same view callback,
        // getCancelOrder, as order cancellation does, so the view handles both replies in one
        // place.
        addDisposable(
            retrofitService
                .getCancelApply(orderNumber),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.getCancelOrder(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

}
