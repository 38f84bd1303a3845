/*
 * Presenter for a form that first fetches a dictionary of message types and then submits the
 * entry. Each call hands a Retrofit request and a BaseObserver to addDisposable; success goes to a
 * view setter and error text to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.AddAdviserMsgView
import com.zalmetro.hcx.utils.AppUtils

class AddAdviserMsgPresenter(baseView: AddAdviserMsgView)
    : BasePresenter<AddAdviserMsgView>(baseView) {
    fun setMsgType(dictType: String) {
        addDisposable(
                retrofitService.getDictionariesData(dictType),
                object : BaseObserver<DictionariesBean>(baseView) {
                    override fun onSuccess(bean: DictionariesBean) {
                        baseView.setType(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }

                }
        )
    }

    /**
     * The map is serialized with Gson and wrapped as a JSON request body, so its keys become the
     * posted field names; the MsgCode reply goes to setAddAdviserMsg.
     */
    fun setAddOpinionData(body: java.util.HashMap<String, Any>) {
        addDisposable(
                retrofitService.getAddAdviserMsg(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.setAddAdviserMsg(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                }
        )
    }

}
