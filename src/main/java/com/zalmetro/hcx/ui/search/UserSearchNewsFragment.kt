/*
 * Shows news search results as a list that loads more pages as the user scrolls. setTitle stores
 * the query, sets pageNum to 1 and asks the presenter for page 1. The reply arrives in
 * getNewsData(NewsListBean), which replaces the list on page 1 and appends to it on later pages.
 * Reaching the end of the list raises pageNum and requests the next page for the same title.
 * pageNum is shared between the request side and the reply and error callbacks, so each reply is
 * read against the page that is current when it arrives.
 */
package com.zalmetro.hcx.ui.search

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ui.news.NewsDetailActivity
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragemnt_mine_browse_case.*

class UserSearchNewsFragment : com.zalmetro.hcx.ktbase.KTBaseFragment<com.zalmetro.hcx.mvp.presenter.SearchNewsPresenter>(), com.zalmetro.hcx.mvp.view.SearchNewsView {


    // Only later pages are rolled back. This undoes the ++pageNum from the load-more listener, so
    // the next load-more asks for the same page again, and the adapter shows its load-more failure
    // state.
    override fun getErrorMsg(msg: String) {
        if (pageNum > 1) {
            pageNum--
            mineBrowseNewsAdapter.loadMoreModule.loadMoreFail()
        }
    }

    fun setTitle(title: String) {
        this.title = title
        Log.i("XXX", "UserSearchNewsFragment: ")
        getSearchTitle()
    }

    private var title: String?=null

    private fun getSearchTitle() {
        LogUtils.debug(
            "sss", "title=" + title
        )
        // pageNum is reset before the request so that getNewsData treats the reply as a fresh list
        // instead of appending to it. A null title sends no request at all.
        pageNum = 1
        if (title != null) {
            getData(title!!, 1)
        }
    }
    override fun getLayout(): Int {
        return R.layout.fragemnt_mine_browse_case
    }

    override fun createPresenter(): com.zalmetro.hcx.mvp.presenter.SearchNewsPresenter {
        return com.zalmetro.hcx.mvp.presenter.SearchNewsPresenter(this)
    }

    override fun initView(root: View) {
        rv_browse_case.adapter = mineBrowseNewsAdapter
        rv_browse_case.layoutManager = LinearLayoutManager(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        view.findViewById<TextView>(R.id.tvNullTip).text = "数据更新中"
        mineBrowseNewsAdapter.setEmptyView(view)
        // Navigation happens only for taps on the child view with id ll_item. The item id goes
        // through toInt() before it is put in the bundle as a string.
        mineBrowseNewsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val b = Bundle()
            b.putString("id", "" + mineBrowseNewsAdapter.data[position].id.toInt())
            when (view.id) {
                R.id.ll_item -> {
                    com.zalmetro.hcx.utils.JumpUtils.skip(
                        activity,
                        NewsDetailActivity::class.java, false, b
                    )
                }
            }
        }
        // The pre-increment means that after page 1 the listener requests page 2. With no title
        // set, it searches for an empty string.
        mineBrowseNewsAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(
                title ?: "", ++pageNum
            )
        }
    }

    override fun getNewsData() {

    }

    private val mineBrowseNewsAdapter = com.zalmetro.hcx.adapter.MineBrowseNewsAdapter()


    override fun getNewsData(newsListBean: com.zalmetro.hcx.bean.news.NewsListBean) {
        mineBrowseNewsAdapter.loadMoreModule.isEnableLoadMore = true
        if (pageNum == 1) {
            // Page 1 replaces the contents. An empty or null list clears the adapter, so the empty
            // view is shown. Fewer than 10 items, the pageSize sent by getData, means there is no
            // further page. For example, 7 items ends load-more and hides its footer.
            if (newsListBean.data!!.list == null || newsListBean.data!!.list!!.isEmpty()) {
                mineBrowseNewsAdapter.setList(null)
                mineBrowseNewsAdapter.loadMoreModule.loadMoreEnd(true /*gone all*/)
            } else {
                mineBrowseNewsAdapter.setList(newsListBean.data!!.list)
                if (newsListBean.data!!.list!!.size < 10) {
                    mineBrowseNewsAdapter.loadMoreModule.loadMoreEnd(true /*gone all*/)
                } else {
                    mineBrowseNewsAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else {
            // On later pages, a list larger than total ends paging without adding anything.
            if ((newsListBean.data!!.list?.size ?: 0) > newsListBean.data!!.total!!.toInt()) {
                mineBrowseNewsAdapter.loadMoreModule.loadMoreEnd()
            } else {
                // A non-empty page is appended. A short page, for example 4 items, ends paging,
                // while a full page of 10 keeps load-more open. An empty page ends paging and
                // shows a tip.
                if (newsListBean.data!!.list != null && !newsListBean.data!!.list!!.isEmpty()) {
                    newsListBean.data!!.list?.let { it1 -> mineBrowseNewsAdapter.addData(it1) }
                    if (newsListBean.data!!.list!!.size < 10) {
                        mineBrowseNewsAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        mineBrowseNewsAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    mineBrowseNewsAdapter.loadMoreModule.loadMoreEnd()
                    Tip.showTip(activity, "暂无更多")
                }
            }
        }
    }

    private var pageNum = 1

    // Builds {pageNum, pageSize 10, reqData {search}}. pageSize is fixed at 10 to match the size
    // checks in getNewsData.
    fun getData(searchName: String, pageNum1: Int) {
        val data=HashMap<String, Any>()
        data.put("search",searchName)
        val map=HashMap<String, Any>()
        map.put("pageNum", pageNum1)
        map.put("pageSize", 10)
        map.put("reqData", data)
        presenter.getNews(map)
    }


}
