/*
 * Sends a map of fields as a JSON request body to upDateFileRemake and gives the MsgCode reply, or
 * an error message, to UpDateFileRemakeView.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.UpDateFileRemakeView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class UpDateRemakePresenter(baseView: UpDateFileRemakeView) :
    BasePresenter<UpDateFileRemakeView>(baseView) {
    /**
     * Gson serializes the map twice: once for the debug log and once for the body. As a result,
     * the log shows the same JSON that is converted into the request.
     */
    fun setUpdateRemake(body: HashMap<String, Any>) {
        LogUtils.debug("MMM",Gson().toJson(body))
        addDisposable(
            retrofitService.upDateFileRemake(
                AppUtils.convertToRequestJsonBody(
                    Gson().toJson(body)
                )
            ),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.getUpDateFileRemake(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }
}
