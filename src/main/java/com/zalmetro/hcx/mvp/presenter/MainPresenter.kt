/*
 * Runs app-wide background requests for an AppVerView: the version lookup, the start and
 * usage-time reports, and behavior logging. Each method sends one retrofitService call through
 * addDisposable with a BaseObserver bound to the view. The first three methods forward success to
 * a matching view callback and failure to getErrorMsg. The methods are independent of each other.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.APPVersionCodeModel
import com.zalmetro.hcx.mvp.view.AppVerView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

import java.util.HashMap

class MainPresenter(baseView: AppVerView) : BasePresenter<AppVerView>(baseView) {

    // 更新
    fun getApp(configKey: String) {
        // configKey is passed unchanged to getAppVersionNumber.
        addDisposable(retrofitService.getAppVersionNumber(configKey), object : BaseObserver<APPVersionCodeModel>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: APPVersionCodeModel) {
                baseView.setAppVersionNumber(bean)
            }
        })
    }

    // 提交log
    fun getLog() {
        addDisposable(retrofitService.getNumberOfStarts(), object : BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
                baseView.getLog(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    // 查询用户使用APP时长
    fun getUserTime(duration: Long) {
        // duration is sent as a Long without conversion, so its unit is whatever unit the caller
        // measured in.
        addDisposable(retrofitService.getUserUsageTime(duration), object : BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
                baseView.getUserTime(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    // 提交APP行为
    fun setAppAddLog(body: HashMap<String, Any>) {
        // The map is serialized twice: once for the MMM-Main debug line and once for the request
        // body.
        LogUtils.debug("MMM-Main", Gson().toJson(body).toString())
        // Both callbacks are empty, so neither success nor failure reaches the view.
        addDisposable(retrofitService.appAddLog(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
            }

            override fun onError(msg: String) {
            }
        })
    }
}
