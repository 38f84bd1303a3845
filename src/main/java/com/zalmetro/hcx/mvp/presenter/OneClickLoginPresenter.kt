/*
 * Handles one-click login. setToken posts the given map as a JSON body and passes the resulting
 * OneLoginBean to onLoginData, or the error text to showError. getUserData separately fetches a
 * UserDataModel and passes it to the view.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.OneLoginBean
import com.zalmetro.hcx.model.UserDataModel
import com.zalmetro.hcx.mvp.view.OneClickLoginView
import com.zalmetro.hcx.utils.AppUtils

class OneClickLoginPresenter(baseView: OneClickLoginView) : BasePresenter<OneClickLoginView>(baseView){


    /**
     * The map is serialized by Gson as it is, with no keys added or checked here.
     */
    fun setToken(body:HashMap<String,Any>){
        addDisposable(retrofitService.getOneClickLogin(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object :BaseObserver<OneLoginBean>(baseView){
                    override fun onSuccess(bean: OneLoginBean) {
                        (baseView as OneClickLoginView).onLoginData(bean)
                    }

                    override fun onError(msg: String) {
                        (baseView as OneClickLoginView).showError(msg)
                    }

                })
    }

    fun getUserData() {
        addDisposable(retrofitService.getUserDataModel(),
                object : BaseObserver<UserDataModel>(baseView) {
                    // These callbacks take nullable parameters, so a null bean or a null message
                    // is dropped without reaching the view.
                    override fun onSuccess(bean: UserDataModel?) {
                        bean?.let { baseView.getUserData(it) }
                    }

                    override fun onError(msg: String?) {
                        msg?.let { baseView.getErroMsg(it) }
                    }
                })
    }



}
