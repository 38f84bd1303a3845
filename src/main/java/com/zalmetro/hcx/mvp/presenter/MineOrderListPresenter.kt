/*
 * Serves an order list screen with two independent requests: one loads orders from a field map,
 * and the other cancels an order identified by a string. Each success goes to its own view
 * callback, but both failures go to the same getErrorMsg, so that callback alone does not show
 * which request failed.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderListModel
import com.zalmetro.hcx.mvp.view.AllOrderListView
import com.zalmetro.hcx.utils.LogUtils

import java.util.HashMap

class MineOrderListPresenter constructor(baseView: AllOrderListView) : BasePresenter<AllOrderListView>(baseView) {
    fun getUserOrderData(body :HashMap<String,Any>){
        // The JSON here is only for the debug log; the request below passes the map itself to the
        // service, not a JSON body.
        LogUtils.debug("MMM",Gson().toJson(body).toString())
        addDisposable(retrofitService.getOrderListData(body), object : BaseObserver<OrderListModel>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: OrderListModel) {
                baseView.setUserOrderData(bean)
            }

        })
    }

    fun getCancelOrder(body :String) {
        addDisposable(retrofitService.cancelOrder(body), object : BaseObserver<MsgCode>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
            override fun onSuccess(bean: MsgCode) {
                baseView.getCancelOrder(bean)
            }
        })
    }
}
