/*
 * Posts the caller's field map as a JSON body to the collected-questions list endpoint. The parsed
 * questions bean goes to getCollectionQuestions, and a failure message goes to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.qa.MineCollectionQuestionsBean
import com.zalmetro.hcx.mvp.view.MineQuestionsView
import com.zalmetro.hcx.utils.AppUtils

import java.util.HashMap

class MineCollectionQuestionsPresenter constructor(baseView: MineQuestionsView):BasePresenter<MineQuestionsView>(baseView){
    fun setCollectionQuestionsData(body: HashMap<String,Any>){
        // The map goes through Gson and AppUtils.convertToRequestJsonBody, so the request carries
        // a JSON body rather than separate parameters.
        addDisposable(retrofitService.getMineQuestionsList(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object :BaseObserver<MineCollectionQuestionsBean>(baseView){
            override fun onSuccess(bean: MineCollectionQuestionsBean) {
                baseView.getCollectionQuestions(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
