/*
 * Shows project search results as a list that loads more pages as the user scrolls, following the
 * same request and reply cycle as the news search. createPresenter keeps its presenter in p, and
 * setTitle only sends a request once p exists. getNewsData() reads the initial query from the
 * "search" argument and requests page 1. getProjectData replaces the list on page 1 and appends on
 * later pages. pageNum is shared between the load-more listener, the reply handler and the error
 * handler.
 */
package com.zalmetro.hcx.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.mvp.presenter.SearchProjectPresenter
import com.zalmetro.hcx.ui.project.ProjectDetailActivity
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragemnt_mine_browse_case.*

class UserSearchProjectFragment : com.zalmetro.hcx.ktbase.KTNewBaseFragment<com.zalmetro.hcx.mvp.presenter.SearchProjectPresenter>(), com.zalmetro.hcx.mvp.view.SearchProjectView {

    // This reverts the increment made by the load-more listener, so the next attempt retries the
    // same page. A failure on page 1 leaves pageNum unchanged.
    override fun getErrorMsg(msg: String) {
        if (pageNum > 1) {
            pageNum--
            mineCollectionProjectAdapter.loadMoreModule.loadMoreFail()
        }
    }

    private var p:SearchProjectPresenter? = null
    fun setTitle(title: String) {
        this.title = title
        // Before createPresenter has run, p is null, so the title is only stored and no request is
        // sent.
        if (p!=null){
            pageNum=1
            getData(title, 1)
        }
    }

    private var title: String?=null

    fun getSearchTitle() {
    }

    override fun getNewsData() {
        // The query comes from the fragment arguments, not from setTitle. If there is no "search"
        // argument, title stays null and nothing is requested.
        title = arguments?.getString("search")
        pageNum = 1
        if (title != null) {
            getData(title!!, 1)
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragemnt_mine_browse_case
    }


    override fun createPresenter(): com.zalmetro.hcx.mvp.presenter.SearchProjectPresenter {
        // The presenter is kept in p so that setTitle can tell whether one has been created.
        p = SearchProjectPresenter(this)
        return p!!
    }

    override fun initView(root: View) {
        rv_browse_case.adapter = mineCollectionProjectAdapter
        rv_browse_case.layoutManager = LinearLayoutManager(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        view.findViewById<TextView>(R.id.tvNullTip).text = "数据更新中"
        mineCollectionProjectAdapter.setEmptyView(view)
        // The whole item row is clickable. The detail screen receives the item's subProjectId as a
        // string.
        mineCollectionProjectAdapter.setOnItemClickListener { adapter, view, position ->
            val b = Bundle()
            b.putString("id", "${mineCollectionProjectAdapter.getItem(position).subProjectId}")
            activity?.let {
                IntentUtils.skip(it, ProjectDetailActivity().javaClass, false, b)
            }
        }
        // The pre-increment means the listener asks for page 2 after page 1. A null title is sent
        // as an empty search string.
        mineCollectionProjectAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(
                title ?: "", ++pageNum
            )
        }
    }


    private val mineCollectionProjectAdapter = com.zalmetro.hcx.adapter.MineCollectionProjectAdapter()
    override fun getProjectData(countryProjectListBean: com.zalmetro.hcx.bean.country.CountryProjectListBean) {
        mineCollectionProjectAdapter.loadMoreModule.isEnableLoadMore = true
        if (pageNum == 1) {
            // An empty first page clears the adapter and hides load-more. The end-of-data test
            // uses 10, while getData requests 50 per page. For example, a first page of 30 items
            // keeps load-more open, and only the next reply decides the end.
            if (countryProjectListBean.data!!.list == null || countryProjectListBean.data!!.list!!.isEmpty()) {
                mineCollectionProjectAdapter.setList(null)
                mineCollectionProjectAdapter.loadMoreModule.loadMoreEnd(true /*gone all*/)
            } else {
                mineCollectionProjectAdapter.setList(countryProjectListBean.data!!.list)
                if (countryProjectListBean.data!!.list!!.size < 10) {
                    mineCollectionProjectAdapter.loadMoreModule.loadMoreEnd(true /*gone all*/)
                } else {
                    mineCollectionProjectAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else {
            // On later pages, a list larger than total ends paging without appending anything.
            if ((countryProjectListBean.data!!.list?.size ?: 0) > countryProjectListBean.data!!.total!!.toInt()) {
                mineCollectionProjectAdapter.loadMoreModule.loadMoreEnd()
            } else {
                // A non-empty page is appended. Fewer than 10 items ends paging, and an empty page
                // ends paging and shows a tip.
                if (countryProjectListBean.data!!.list != null && !countryProjectListBean.data!!.list!!.isEmpty()) {
                    countryProjectListBean.data!!.list?.let {
                            it1 -> mineCollectionProjectAdapter.addData(
                        it1
                    )
                    }
                    if (countryProjectListBean.data!!.list!!.size < 10) {
                        mineCollectionProjectAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        mineCollectionProjectAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    mineCollectionProjectAdapter.loadMoreModule.loadMoreEnd()
                    Tip.showTip(activity, "暂无更多")
                }
            }
        }
    }

    private var pageNum = 1

    // Builds {pageNum, pageSize 50, reqData {search}} for the presenter. pageNum1 is passed in
    // rather than read from pageNum, so callers decide which page is requested.
    fun getData(searchName: String, pageNum1: Int) {
        val data=HashMap<String, Any>()
        data.put("search",searchName)
        val map=HashMap<String, Any>()
        map.put("pageNum", pageNum1)
        map.put("pageSize", 50)
        map.put("reqData", data)
        presenter.getProjectData(map)
    }

}
