/*
 * Issues user-account requests: user data, logout, a logout log entry, usage time and an order
 * agreement. Each method passes one retrofitService call and a BaseObserver to addDisposable. It
 * then forwards the result to a UserLogoutView callback and sends errors to getErroMsg.
 * getUserData and getUserLogout declare nullable parameters and drop a null bean or null message
 * without calling the view, while the other three take non-null parameters. No state is kept
 * between calls, so nothing here enforces an order such as logging before logout.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.UserDataModel
import com.zalmetro.hcx.mvp.view.UserLogoutView

class UserLogoutPresenter(baseView: UserLogoutView) : BasePresenter<UserLogoutView>(baseView) {

    fun getUserData() {
        addDisposable(
            retrofitService.getUserDataModel(),
            object : BaseObserver<UserDataModel>(baseView) {
                // If the bean is null, no view callback runs, so the view receives nothing for
                // that reply.
                override fun onSuccess(bean: UserDataModel?) {
                    if (bean != null) {
                        baseView.getUserData(bean)
                    }
                }

                // A null message is dropped here as well, so the view gets no error callback in
                // that case.
                override fun onError(msg: String?) {
                    if (msg != null) {
                        baseView.getErroMsg(msg)
                    }
                }
            })
    }

    fun getUserLogout() {
        addDisposable(
            retrofitService.getLogout(),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode?) {
                    if (bean != null) {
                        baseView.getUserLogout(bean)
                    }
                }

                override fun onError(msg: String?) {
                    if (msg != null) {
                        baseView.getErroMsg(msg)
                    }
                }
            })
    }

    /**
     * The arguments "2", "23" and an empty string are fixed, so callers cannot change what this
     * log request sends.
     */
    fun getLogOutLog() {
        addDisposable(
            retrofitService.getLog("2", "23", ""),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.getLog(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErroMsg(msg)
                }
            })
    }

    /**
     * The duration is forwarded unchanged. No range check is made here, so zero or negative values
     * reach the service as given.
     */
    fun getUserTime(duration: Long) {
        addDisposable(
            retrofitService.getUserUsageTime(duration),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.getUserTime(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErroMsg(msg)
                }
            })
    }

    /**
     * The location value is sent unchanged, and the returned OrderAgreementModel goes to
     * setOrderAgreementModel.
     */
    fun getOrderAgreementModel(location: Int) {
        addDisposable(
            retrofitService.getOrderAgreementModel(location),
            object : BaseObserver<OrderAgreementModel>(baseView) {
                override fun onSuccess(bean: OrderAgreementModel) {
                    baseView.setOrderAgreementModel(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErroMsg(msg)
                }
            })
    }


}
