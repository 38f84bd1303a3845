/*
 * Turns key-value maps into JSON request bodies to fetch an image code or set a new password. Each
 * call is sent through retrofitService inside addDisposable, and its outcome is reported to
 * ForgetPasswordView.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.GetRegisterCodeBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.ForgetPasswordView
import com.zalmetro.hcx.utils.AppUtils
import java.util.HashMap

class ForgetPassWordPresenter(baseView: ForgetPasswordView) :
    BasePresenter<ForgetPasswordView>(baseView) {


    fun getImgCode(body: HashMap<String, Any>){
        // The map is serialized with Gson before convertToRequestJsonBody, so the body can hold
        // any value type Gson can write.
        addDisposable(retrofitService.getRegisterCode(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),object : BaseObserver<GetRegisterCodeBean>(baseView){
            override fun onSuccess(bean: GetRegisterCodeBean?) {
                // A null bean here, or a null message in onError, is dropped, so the view gets no
                // callback for that outcome.
                if (bean!=null){
                    baseView.getRegisterCode(bean)
                }
            }

            override fun onError(msg: String?) {
                if (msg!=null){
                    baseView.getErroMsg(msg)
                }
            }

        })
    }

    fun setNewPassWordData(body: HashMap<String, Any>){
        addDisposable(retrofitService.setNewPassWord(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.setNewPassWord(bean)
            }

            override fun onError(msg: String) {
                baseView.getErroMsg(msg)
            }

        })
    }
}
