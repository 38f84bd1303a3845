/*
 * Connects the home screen view to two network calls. One fetches dictionary data for a category
 * and hands either the bean or the error text back to the view. The other serializes a map and
 * posts it as a log entry. Each request is registered through addDisposable with a BaseObserver
 * bound to the view.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.NewHomeView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class NewHomePresenter (baseView: NewHomeView):BasePresenter<NewHomeView>(baseView){

    fun setDictionariesDataModel(category:String){
        addDisposable(retrofitService
                .getDictionariesDataModel(category), object : BaseObserver<DictionariesBean>(baseView){
            
            override fun onSuccess(bean: DictionariesBean) {
                baseView.getDictionariesBean(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })



    }


    /**
     * The map is turned into JSON twice: once for the debug log line and once more for the request
     * body built by AppUtils.
     */
    fun setAppAddLog(body:HashMap<String,Any>) {
        LogUtils.debug("MMM-Main", Gson().toJson(body).toString())
        addDisposable(
                retrofitService.appAddLog(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {

                    }

                    override fun onError(msg: String) {

                    }
                }
        )
    }

}
