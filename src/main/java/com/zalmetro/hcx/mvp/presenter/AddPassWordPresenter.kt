/*
 * Presenter that sends password data: the map is serialized with Gson into a JSON request body for
 * setPassWord, the MsgCode result goes to the view's setPassWord and any error message to
 * getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.AddPasswordView
import com.zalmetro.hcx.utils.AppUtils

class AddPassWordPresenter(baseView: AddPasswordView) : BasePresenter<AddPasswordView>(baseView) {
    /**
     * Keys of the map become the JSON field names of the posted body.
     */
    fun setPassWordData(body: java.util.HashMap<String, Any>) {
        addDisposable(
                retrofitService.setPassWord(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.setPassWord(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                }
        )
    }

}
