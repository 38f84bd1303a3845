/*
 * Gathers the requests behind the user's own profile screen: profile data, order counts, a fixed
 * log call, the agreement model for a location, an app log upload and a scan-code login. Each
 * method starts its own request through addDisposable, and none of them needs another to run
 * first. Most failures reach the view through getErroMsg, but the app-log upload and the scan-code
 * login drop their errors, and the app-log upload also ignores success.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.OrderNumBean
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.UserDataModel
import com.zalmetro.hcx.mvp.view.MineView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

import java.util.HashMap

class MinePresenter constructor(baseView: MineView) : BasePresenter<MineView>(baseView) {
    fun getUserData(){
        addDisposable(retrofitService.getUserDataModel(),object : BaseObserver<UserDataModel>(baseView) {
            // The nullable parameters mean a null bean or null message is skipped, and the view
            // gets no callback in that case.
            override fun onSuccess(bean: UserDataModel?) {
                bean?.let {
                    baseView.getUserData(it)
                }
            }

            override fun onError(msg: String?) {
                msg?.let {
                    baseView.getErroMsg(it)
                }

            }

        })
    }

    fun getUserOrderNum() {
        addDisposable(retrofitService.getOrderNum(),object : BaseObserver<OrderNumBean>(baseView) {
            override fun onSuccess(bean: OrderNumBean) {
                baseView.getOrderNum(bean)
            }

            override fun onError(msg: String?) {
                msg?.let { baseView.getErroMsg(it) }
            }

        })
    }

    fun getLog() {
        // All three arguments are fixed and the caller supplies none, so every call sends the same
        // request.
        addDisposable(retrofitService.getLog("2","2",""),object :BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getLog(bean)
            }

            override fun onError(msg: String) {
                baseView.getErroMsg(msg)
            }
        })
    }

    fun getOrderAgreementModel(location :Int) {
        addDisposable(retrofitService.getOrderAgreementModel(location),object : BaseObserver<OrderAgreementModel>(baseView) {
            override fun onSuccess(bean: OrderAgreementModel) {
                // let on a non-null bean always runs its block, so the view receives every
                // successful result.
                bean.let {
                    baseView.setOrderAgreementModel(bean)
                }
            }

            override fun onError(msg: String) {
                msg.let {  baseView.getErroMsg(msg)}
            }
        })
    }

    fun setAppAddLog(body :HashMap<String,Any>) {
        LogUtils.debug("MMM",Gson().toJson(body).toString())
        addDisposable(retrofitService.appAddLog(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object :BaseObserver<MsgCode>(baseView) {
            // Both callbacks are empty, so the view never learns whether the log upload succeeded
            // or failed.
            override fun onSuccess(bean: MsgCode) {
            }

            override fun onError(msg: String) {
            }

        })
    }

    fun getScanTheCodeLogin(path :String) {
        addDisposable(retrofitService.getScanTheCodeLogin(path), object : BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
                baseView.setScanTheCodeLogin(bean)
            }

            // Errors from the scan-code login are dropped, so only a successful response reaches
            // the view.
            override fun onError(msg: String) {
            }

        })
    }
}
