/*
 * Submits a password change as a JSON body and reports the server's MsgCode reply to
 * SettingPasswordView through setUpDataPSW. Errors go to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.SettingPasswordView
import com.zalmetro.hcx.utils.AppUtils

class SettingPassWordPresenter constructor(baseView: SettingPasswordView) : BasePresenter<SettingPasswordView>(baseView) {
    /**
     * Gson serializes the map and AppUtils.convertToRequestJsonBody wraps it. Whatever fields the
     * map holds are sent exactly as given, because nothing here checks them.
     */
    fun setUpDataPassWordData(body: HashMap<String, Any>) {
        addDisposable(retrofitService.setUpDataPassWord(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.setUpDataPSW(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }
}
