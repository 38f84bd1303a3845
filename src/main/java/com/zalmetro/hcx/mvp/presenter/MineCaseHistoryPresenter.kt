/*
 * Fetches the user's case history list filtered by a type string. The request is registered
 * through addDisposable, the resulting MineCaseHistoryBean goes to the view's getData, and failure
 * messages go to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.user.MineCaseHistoryBean
import com.zalmetro.hcx.mvp.view.MineCaseHistoryView

class MineCaseHistoryPresenter(baseView: MineCaseHistoryView) : BasePresenter<MineCaseHistoryView>(baseView) {

    fun setData(type: String){
        addDisposable(retrofitService.getMineCaseHistoryList(type),object : BaseObserver<MineCaseHistoryBean>(baseView){
            override fun onSuccess(bean: MineCaseHistoryBean) {
                baseView.getData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
