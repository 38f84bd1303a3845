/*
 * Presenter for an adviser detail screen that only sends a log request carrying the given id,
 * passing the MsgCode reply to the view's getLog or the error text to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.AdviserDetailView

class AdvsierViewPresenter(baseView: AdviserDetailView) : BasePresenter<AdviserDetailView>(baseView) {
    fun getLog(id: String) {
        addDisposable(
                retrofitService.getLog("2", "9", id),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.getLog(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                }
        )
    }

}
