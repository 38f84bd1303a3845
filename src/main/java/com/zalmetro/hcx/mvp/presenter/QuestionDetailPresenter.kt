/*
 * Turns question-detail screen actions into network requests. Each method hands a retrofitService
 * call and a BaseObserver to addDisposable. The observer forwards a successful response bean to
 * the matching QuestionDetailView callback and any failure text to getErrorMsg. The collect and
 * cancel-collect requests take a HashMap that Gson serializes to JSON and AppUtils wraps as a
 * request body, so the map's keys and values become the JSON fields. The class declares no fields
 * of its own, so no method depends on another having run first.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.qa.QuestionDetailBean
import com.zalmetro.hcx.bean.user.IsCollectionBean
import com.zalmetro.hcx.mvp.view.QuestionDetailView
import com.zalmetro.hcx.utils.AppUtils

class QuestionDetailPresenter(baseView: QuestionDetailView): BasePresenter<QuestionDetailView>(baseView) {


   /**
    * questionAnswersId goes straight to getQuestionDetail, and the whole QuestionDetailBean
    * reaches the view unchanged.
    */
   fun setData(questionAnswersId:Int){
        addDisposable(retrofitService.getQuestionDetail(questionAnswersId), object : BaseObserver<QuestionDetailBean>(baseView){
            override fun onSuccess(bean: QuestionDetailBean) {
                    baseView.getQuestionDetailData(bean)
            }

            override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
            }
        })
    }
    /**
     * id and typeId are passed through as strings, and the IsCollectionBean reply goes to
     * getWhetherCollect.
     */
    fun whetherCollect(id: String, typeId: String) {
        addDisposable(retrofitService.getWhetherCollect(id, typeId), object : BaseObserver<IsCollectionBean>(baseView) {
            override fun onSuccess(bean: IsCollectionBean) {
                baseView.getWhetherCollect(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * The collect and cancel methods share the IsCollectionBean response type but report to
     * separate view callbacks, so the view can tell which action finished.
     */
    fun setPutCollection(body: HashMap<String,Any>) {
        addDisposable(retrofitService.setPutCollect(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<IsCollectionBean>(baseView) {
            override fun onSuccess(bean: IsCollectionBean) {
                baseView.setPutCollection(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    fun setCancelCollection(body: HashMap<String,Any>) {
        addDisposable(retrofitService.setCancelCollection(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<IsCollectionBean>(baseView) {
            override fun onSuccess(bean: IsCollectionBean) {
                baseView.setCancelCollection(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    /**
     * Sends a log entry with a fixed first argument "2" plus type and questionId. A successful
     * reply is dropped, and only failures reach the view.
     */
    fun getLog(type: String,questionId: String){
        addDisposable(retrofitService.getLog("2", type,questionId), object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
