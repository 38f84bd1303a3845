/*
 * Drives the startup page's network calls. Each method sends one request through retrofitService
 * and registers it with addDisposable. A BaseObserver then hands the parsed bean to the
 * StartupPageView in onSuccess, or passes the message to getErrorMsg in onError. The methods share
 * no state and can be called in any order.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.home.StartupPageBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.StartupPageView

class StartupPagePresenter(baseView : StartupPageView) : BasePresenter<StartupPageView>(baseView) {

    fun getLog(){
        // Sends getLog with the fixed arguments "2" and "0" and an empty third argument; the other
        // presenters change only the second and third.
        addDisposable(retrofitService.getLog("2","0",""),object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getLog(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })

    }
    fun getNum(focusId : Int){
        addDisposable(retrofitService.getNum(focusId),object : BaseObserver<MsgCode>(baseView){
            // The MsgCode reply is not passed on here, so the view hears from this call only when
            // it fails.
            override fun onSuccess(bean: MsgCode) {
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })

    }
    fun getImg(){
        addDisposable(retrofitService.getStartupPageImg(),object : BaseObserver<StartupPageBean>(baseView){
            override fun onSuccess(bean: StartupPageBean) {
                baseView.getImg(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })

    }
    /**
     * The duration is sent to getUserUsageTime exactly as given; no range check happens here.
     */
    fun getUserTime(duration : Long){
        addDisposable(retrofitService.getUserUsageTime(duration),object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getUserTime(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
