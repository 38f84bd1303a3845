/*
 * Drives a news detail screen by issuing one Retrofit request per action: loading the article,
 * liking it, checking, adding or cancelling a collection, and recording a log entry. Each call
 * wraps its service result in a BaseObserver bound to the view and registers it with
 * addDisposable. Success results go to the matching view callback, and every method reports
 * failures through getErrorMsg. The methods share no state beyond the view and the service, so the
 * shown code imposes no call order.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.anli.NewsDetailBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.user.IsCollectionBean
import com.zalmetro.hcx.mvp.view.NewsDetailView
import com.zalmetro.hcx.utils.AppUtils

class NewsDetailPresenter(baseView: NewsDetailView) : BasePresenter<NewsDetailView>(baseView) {

    fun setNewID(flashId: String) {
        addDisposable(retrofitService.getNewsDetailData(flashId),
                object : BaseObserver<NewsDetailBean>(baseView) {
                    override fun onSuccess(bean: NewsDetailBean) {
                        baseView.getNewsDetailData(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

    fun setNewsLike(flashId: String) {
        addDisposable(retrofitService.setNewsLike(flashId),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.setNewsLike(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

    /**
     * The server's answer for the item given by id and typeId arrives in getWhetherCollect as an
     * IsCollectionBean, the same bean type returned when a collection is added or cancelled.
     */
    fun whetherCollect(id:String,typeId:String){
        addDisposable(
                retrofitService.getWhetherCollect(id,typeId),
                object :BaseObserver<IsCollectionBean>(baseView){
                    override fun onSuccess(bean: IsCollectionBean) {
                        baseView.getWhetherCollect(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                }
        )
    }
    /**
     * Gson turns the map into JSON and AppUtils wraps it as the request body. Keys pass through
     * unchanged, so the caller must supply whatever fields the endpoint expects.
     */
    fun setPutCollection(body: HashMap<String, Any>) {
        addDisposable(
                retrofitService.setPutCollect(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<IsCollectionBean>(baseView) {
                    override fun onSuccess(bean: IsCollectionBean) {
                        baseView.setPutCollection(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }

                }
        )
    }

    fun setCancelCollection(body: HashMap<String, Any>) {
        addDisposable(
                retrofitService.setCancelCollection(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<IsCollectionBean>(baseView) {
                    override fun onSuccess(bean: IsCollectionBean) {
                        baseView.setCancelCollection(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }

                }
        )
    }
    /**
     * Sends businessId together with two fixed string arguments. A successful reply is not
     * forwarded to the view; only errors reach it.
     */
    fun getLog(businessId:String){
        addDisposable(
                retrofitService.getLog("2","29",businessId),
                object :BaseObserver<MsgCode>(baseView){
                    override fun onSuccess(bean: MsgCode) {

                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                }
        )
    }
}
