/*
 * Posts a news search as a JSON body and passes the returned list to SearchNewsView. Failures go
 * to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.news.NewsListBean
import com.zalmetro.hcx.mvp.view.SearchNewsView
import com.zalmetro.hcx.utils.AppUtils

class SearchNewsPresenter constructor(baseView: SearchNewsView) : BasePresenter<SearchNewsView>(baseView) {

    /**
     * Gson turns the map into JSON, and AppUtils.convertToRequestJsonBody wraps it. The parsed
     * NewsListBean reaches the view through getNewsData.
     */
    fun getNews(body: HashMap<String, Any>) {
        addDisposable(retrofitService.getNewsData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
            object : BaseObserver<NewsListBean>(baseView) {
                override fun onSuccess(bean: NewsListBean) {
                    baseView.getNewsData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

}
