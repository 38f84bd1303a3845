/*
 * Backs the question list screen with five request methods. Each one subscribes a retrofitService
 * call through addDisposable with a BaseObserver that sends the typed bean to one QuestionListView
 * callback and the failure text to getErrorMsg. Question and project queries arrive as HashMap
 * bodies that Gson turns into JSON before AppUtils wraps them as a request body. The country list
 * needs no input, and the dictionary lookup needs only a dictType string. The presenter declares
 * no fields, so each call stands on its own.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.qa.QuestionAndAnswersListBean
import com.zalmetro.hcx.bean.qa.QuestionCountryListBean
import com.zalmetro.hcx.mvp.view.QuestionListView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class QuestionListPresenter(baseView: QuestionListView): BasePresenter<QuestionListView>(baseView) {

    fun setQuestionData(body: HashMap<String, Any>){
        // Logs the body under the tag "SSS". The request line serializes the same map with a fresh
        // default Gson, so the logged text matches the JSON that is sent.
        LogUtils.debug("SSS",Gson().toJson(body))
        addDisposable(retrofitService.getQuestionList(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<QuestionAndAnswersListBean>(baseView){
            override fun onSuccess(bean: QuestionAndAnswersListBean) {
                    baseView.getQuestionListData(bean)
            }

            override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
            }
        })
    }

    fun getQuestionCountryData(){
        addDisposable(retrofitService.getQuestionCountry(), object : BaseObserver<QuestionCountryListBean>(baseView){
            override fun onSuccess(bean: QuestionCountryListBean) {
                    baseView.getQuestionCountryData(bean)
            }

            override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
            }
        })
    }
    /**
     * dictType selects which dictionary set is fetched, and the DictionariesBean goes to setLabel
     * rather than a get-named callback.
     */
    fun setLabelType(dictType: String){
        addDisposable(retrofitService.getDictionariesData(dictType), object : BaseObserver<DictionariesBean>(baseView){
            override fun onSuccess(bean: DictionariesBean) {
                    baseView.setLabel(bean)
            }

            override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
            }
        })
    }
    fun getProjectList(body: HashMap<String, Any>) {
        // Calling toString() on the JSON string yields the same text, so this log also matches the
        // body built on the next line.
        LogUtils.debug("ssss",Gson().toJson(body).toString())
        addDisposable(retrofitService.getCountryProjectData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<CountryProjectListBean>(baseView) {
            override fun onSuccess(bean: CountryProjectListBean) {
                baseView.getCountryProjectData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    /**
     * Uses the same log call as the detail screen, with the fixed "2" first argument and an empty
     * string where that screen passes a question id. A successful reply is ignored.
     */
    fun getLog(businessType: String){
        addDisposable(retrofitService.getLog("2", businessType,""), object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
