/*
 * Adds to BaseView an error-string callback and getCollectionNews, which receives a NewsListBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.news.NewsListBean

interface MineCollectionView : BaseView {

    fun getErrorMsg(msg : String)


    fun getCollectionNews(getCollectionNews: NewsListBean)
}
