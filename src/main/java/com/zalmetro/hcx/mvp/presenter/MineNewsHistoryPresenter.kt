/*
 * Fetches the user's history list for one type string and hands the parsed bean or the error
 * message to the view. The type goes to the service call unchanged, with no JSON wrapping.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.user.MineHistoryListBean
import com.zalmetro.hcx.mvp.view.MineNewsHistoryView

class MineNewsHistoryPresenter constructor(baseView :MineNewsHistoryView):BasePresenter<MineNewsHistoryView>(baseView){
    fun setData(type :String) {
        addDisposable(retrofitService.getMineHistoryList(type),object :BaseObserver<MineHistoryListBean>(baseView){
            override fun onSuccess(bean: MineHistoryListBean) {
                baseView.getData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
