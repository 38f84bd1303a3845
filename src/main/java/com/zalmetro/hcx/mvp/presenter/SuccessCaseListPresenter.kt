/*
 * Fetches the success-case list for the SuccessCaseListView and logs visits to it. The caller's
 * map is serialised to JSON with Gson, wrapped by AppUtils.convertToRequestJsonBody and sent. The
 * reply bean or error message then goes back to the view.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.SuccessCaseListView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

import java.util.HashMap

class SuccessCaseListPresenter(baseView: SuccessCaseListView) : BasePresenter<SuccessCaseListView>(baseView) {

    fun getSuccessCase(body: HashMap<String, Any>) {
        // Logs the same JSON at debug level under the tag "MMM" before sending, so the logged text
        // matches the request body built on the next line.
        LogUtils.debug("MMM",Gson().toJson(body).toString())
        addDisposable(retrofitService.getSuccessCaseData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),object : BaseObserver<SuccessCaseListBean>(baseView){
            override fun onSuccess(bean: SuccessCaseListBean) {
                baseView.getSuccessCase(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
    fun getLog(){
        // Sends the log request with "2", "6" and an empty third argument.
        addDisposable(retrofitService.getLog("2","6",""),object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getLog(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
