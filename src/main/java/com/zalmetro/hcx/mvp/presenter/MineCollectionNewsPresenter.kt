/*
 * Requests the user's list of collected news and delivers the NewsListBean to the view, or the
 * failure message to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.news.NewsListBean
import com.zalmetro.hcx.mvp.view.MineCollectionView
import com.zalmetro.hcx.utils.AppUtils

class MineCollectionNewsPresenter(baseView: MineCollectionView) : BasePresenter<MineCollectionView>(baseView) {

    fun setCollectionNewsData(body: HashMap<String, Any>){
        // The filter map is serialized to JSON with Gson and wrapped as the request body, so each
        // key and value becomes a posted JSON field.
        addDisposable(retrofitService.getMineCollectionList(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),object : BaseObserver<NewsListBean>(baseView){
            override fun onSuccess(bean: NewsListBean) {
                baseView.getCollectionNews(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
