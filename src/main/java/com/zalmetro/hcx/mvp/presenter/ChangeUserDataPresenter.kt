/*
 * Sends a user-data update. The caller's map is serialized to JSON with Gson, wrapped into a
 * request body by AppUtils.convertToRequestJsonBody, and sent through retrofitService.setUserData.
 * The MsgCode reply or the error text is routed back to ChangeUserDataView.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.ChangeUserDataView
import com.zalmetro.hcx.utils.AppUtils

class ChangeUserDataPresenter(baseView: ChangeUserDataView) :
    BasePresenter<ChangeUserDataView>(baseView) {

    /**
     * Keys and values in body are serialized as given, so the caller's key names become the JSON
     * field names. Nothing here checks or adds keys.
     */
    fun setPassWordData(body: HashMap<String, Any>) {
        addDisposable(
            retrofitService.setUserData(
                AppUtils.convertToRequestJsonBody(
                    Gson().toJson(body)
                )
            )
            , object :
                BaseObserver<MsgCode>(baseView) {

                override fun onSuccess(bean: MsgCode) {
                    baseView.setUserData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

}
