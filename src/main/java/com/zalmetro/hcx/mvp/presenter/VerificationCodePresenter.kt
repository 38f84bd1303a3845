/*
 * Presenter that sends four network requests for the verification-code screen and hands each
 * result to VerificationCodeView. Each method builds a service call, wraps it in a BaseObserver
 * tied to the same view and registers it through addDisposable. Three methods serialize a HashMap
 * with Gson into a JSON request body, while getUserData sends no body. Successful results go to a
 * matching view callback, and every error message goes to getErroMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.GetRegisterCodeBean
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.UserDataModel
import com.zalmetro.hcx.model.VerifcationCodeLoginModel
import com.zalmetro.hcx.mvp.view.VerificationCodeView
import com.zalmetro.hcx.utils.AppUtils

class VerificationCodePresenter(baseView: VerificationCodeView) : BasePresenter<VerificationCodeView>(baseView) {


    /**
     * 获取登录验证码
     */

    fun getImgCode(body: HashMap<String, Any>) {
        // The map is serialized to JSON and posted to getRegisterCode, so its keys become the
        // request's JSON fields.
        addDisposable(retrofitService.getRegisterCode(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
            object : BaseObserver<GetRegisterCodeBean>(baseView) {
                override fun onSuccess(bean: GetRegisterCodeBean?) {
                    // A null bean is dropped, so the view gets no callback at all for that
                    // response.
                    bean?.let {
                        baseView.getRegisterCode(it)
                    }
                }

                // A null message is also dropped, so the view is not told about that failure.
                override fun onError(msg: String?) {
                    msg?.let {
                        baseView.getErroMsg(it)
                    }
                }
            })
    }


    /**
     *
     * 验证码登录
     */

    fun getVerificationCodeLogin(body: HashMap<String, Any>, path: String) {
        // The path string is passed to the service call as its first argument, next to the JSON
        // body built from the map.
        addDisposable(retrofitService.getVerificationCodeLogin(path, AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
            object : BaseObserver<VerifcationCodeLoginModel>(baseView) {
                override fun onSuccess(bean: VerifcationCodeLoginModel?) {
                    bean?.let {
                        baseView.getVerificationCodeLogin(it)
                    }
                }

                override fun onError(msg: String?) {
                    msg?.let {
                        baseView.getErroMsg(it)
                    }
                }
            })
    }

    /**
     * 获取用户信息
     */

    fun getUserData() {
        // This method has no parameters, so the request carries no body from this presenter.
        addDisposable(retrofitService.getUserDataModel(),
            object : BaseObserver<UserDataModel>(baseView) {
                override fun onSuccess(bean: UserDataModel?) {

                    bean?.let {
                        baseView.getUserData(it)
                    }
                }

                override fun onError(msg: String?) {
                    msg?.let {
                        baseView.getErroMsg(it)
                    }
                }
            })
    }


    //获取订单协议
    fun getOrderAgreementModel(location: Int){
        addDisposable(retrofitService.getOrderAgreementModel(location),
                object : BaseObserver<OrderAgreementModel>(baseView){
                    // Unlike the methods above, this method and its error handler take non-null
                    // parameters, so the bean and message are forwarded without a null check.
                    override fun onSuccess(bean: OrderAgreementModel) {
                        baseView.setOrderAgreementModel(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErroMsg(msg)
                    }
                })
    }
}
