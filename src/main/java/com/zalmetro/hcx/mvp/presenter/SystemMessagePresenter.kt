/*
 * Loads system notices for the SystemMessageView. One call fetches a list, using a JSON body built
 * from the caller's map. The other fetches a single notice's detail by its id. Results reach the
 * view's setSystemMessage and setSystemMessageDetail methods, and failures reach getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.user.MessagesDetailBean
import com.zalmetro.hcx.bean.user.ResnoticesListBean
import com.zalmetro.hcx.mvp.view.SystemMessageView
import com.zalmetro.hcx.utils.AppUtils

import java.util.HashMap

class SystemMessagePresenter (baseView: SystemMessageView) : BasePresenter<SystemMessageView>(baseView){

    fun setSystemMessage(body: HashMap<String, Any>){
        // The map is serialised with a new Gson instance, so its values must be types Gson can
        // convert; an empty map becomes the body "{}".
        addDisposable(retrofitService.getResnoticesList(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),object : BaseObserver<ResnoticesListBean>(baseView){
            override fun onSuccess(bean: ResnoticesListBean) {
                baseView.setSystemMessage(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    fun setSystemMessageDetail( noticeId: String){
        addDisposable(retrofitService.getResnoticesDetail(noticeId),object : BaseObserver<MessagesDetailBean>(baseView){
            override fun onSuccess(bean: MessagesDetailBean) {
                baseView.setSystemMessageDetail(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
