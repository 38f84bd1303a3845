/*
 * Presenter for the password login screen. Each method starts one retrofitService request and
 * passes it to addDisposable with a BaseObserver built on the view. Success goes to a view method
 * for that call, and failures from both calls go to the shared getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.ImgCodeBean
import com.zalmetro.hcx.model.VerifcationCodeLoginModel
import com.zalmetro.hcx.mvp.view.PassWordLoginView
import com.zalmetro.hcx.utils.AppUtils

class PassWordLoginPresenter(baseView: PassWordLoginView): BasePresenter<PassWordLoginView>(baseView){
    //获取图片验证码
    fun getImgCode() {
        addDisposable(retrofitService.imgCode, object : BaseObserver<ImgCodeBean>(baseView) {
            override fun onSuccess(bean: ImgCodeBean) {
                baseView.getImgNumber(bean)
            }

            override fun onError(msg: String) {
              baseView.getErrorMsg(msg)
            }
        })
    }
    //登录
    fun getPassWordLogin(body: HashMap<String, Any>) {
        // The map is turned into JSON with a new Gson and wrapped by AppUtils as the request body,
        // so its keys and values are sent exactly as the caller built them.
        addDisposable(retrofitService.getPassWordLogin(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<VerifcationCodeLoginModel>(baseView) {
            override fun onSuccess(bean: VerifcationCodeLoginModel) {
                baseView.getPassWordLogin(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
