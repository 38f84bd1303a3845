/*
 * Presenter that posts one opinion form: the HashMap becomes JSON through Gson, is wrapped as a
 * request body and sent; the MsgCode reply goes to setAddOpinion and failure text to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.AddOpinionView
import com.zalmetro.hcx.utils.AppUtils

class AddOpinionPresenter(baseView: AddOpinionView) : BasePresenter<AddOpinionView>(baseView) {
    /**
     * A new Gson instance is built on every call.
     */
    fun setAddOpinionData(body: java.util.HashMap<String, Any>) {
        addDisposable(
                retrofitService.getAddOpinion(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.setAddOpinion(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                }
        )
    }

}
