/*
 * Declares the news search result callback and a callback for error messages.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.news.NewsListBean

interface SearchNewsView : BaseView {

    fun getNewsData(newsListBean: NewsListBean)

    fun getErrorMsg(msg: String)
}
