/*
 * Loads one success case by its id for the detail screen and logs the visit. Both methods send a
 * successful bean to the SuccessCaseDetailView and any error message to getErrorMsg. The two calls
 * run independently of each other.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.anli.SuccessCaseDetailBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.SuccessCaseDetailView

class SuccessCaseDetailPresenter(baseView: SuccessCaseDetailView) : BasePresenter<SuccessCaseDetailView>(baseView) {

    fun getSuccessDetail(id:String){
        addDisposable(retrofitService.getSuccessDetailData(id),object : BaseObserver<SuccessCaseDetailBean>(baseView){
            override fun onSuccess(bean: SuccessCaseDetailBean) {
                baseView.getSuccessDetail(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
    fun getLog(id:String){
        // Uses the same getLog call with "2" first, but with "10" as the second argument and the
        // case id as the third, where the list presenter passes an empty string.
        addDisposable(retrofitService.getLog("2","10",id),object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getLog(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
