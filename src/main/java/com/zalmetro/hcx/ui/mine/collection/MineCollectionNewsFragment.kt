/*
 * Loads the news items the user has collected, ten per page, into a list with load-more.
 * getNewsData resets pageNum to 1 and requests page 1. The load-more listener increments pageNum
 * and requests the next page. The presenter then calls getCollectionNews, which reads the shared
 * pageNum to decide whether to replace the list or append to it. Tapping an item's ll_item view
 * opens the news detail screen with that item's id.
 */
package com.zalmetro.hcx.ui.mine.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineBrowseNewsAdapter
import com.zalmetro.hcx.bean.news.NewsListBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.MineCollectionNewsPresenter
import com.zalmetro.hcx.mvp.view.MineCollectionView
import com.zalmetro.hcx.ui.news.NewsDetailActivity
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.Tip
import android.view.View
import kotlinx.android.synthetic.main.fragemnt_mine_browse_case.*

/**
 * 我的收藏页面
 * 资讯 Fragment
 */
class MineCollectionNewsFragment : KTBaseFragment<MineCollectionNewsPresenter>(),MineCollectionView {

    private val mineBrowseNewsAdapter = MineBrowseNewsAdapter()
    // Current page, shared by the requester and the result callback; it must already hold the
    // requested page number when the result arrives.
    private var pageNum=1
    override fun initView(root: View) {
        rv_browse_case.adapter=mineBrowseNewsAdapter
        rv_browse_case.layoutManager = LinearLayoutManager(activity)

        val inflate=LayoutInflater.from(activity).inflate(R.layout.activity_null,null)
        inflate.findViewById<TextView>(R.id.tvNullTip).text="暂无数据"

        // Shown by the adapter whenever its list is empty, for example after setList(null) on page
        // 1.
        mineBrowseNewsAdapter.setEmptyView(inflate)

        mineBrowseNewsAdapter.setOnItemChildClickListener { adapter, view, i ->
            val bundle = Bundle()
            bundle.putString("id", "${mineBrowseNewsAdapter.data[i].id}")
            when (view!!.id) {
                R.id.ll_item -> //资讯详情
                    JumpUtils.skip(activity,NewsDetailActivity::class.java,false, bundle)
            }
        }

        // Prefix increment: from page 1 this stores and requests 2.
        mineBrowseNewsAdapter.loadMoreModule.setOnLoadMoreListener { getData(++pageNum) }
    }

    override fun getNewsData() {
        pageNum=1
        getData(1)
    }

    override fun createPresenter(): MineCollectionNewsPresenter {
        return MineCollectionNewsPresenter(this)
    }

    override fun getCollectionNews(newsListBean: NewsListBean) {
        mineBrowseNewsAdapter.loadMoreModule.isEnableLoadMore = false
        // Page 1 replaces the whole list; later pages append.
        if (pageNum==1){
            if (newsListBean.data!!.list==null|| newsListBean.data!!.list!!.isEmpty()){
                // Clears all rows so the empty view shows.
                mineBrowseNewsAdapter.setList(null)
                //返回空数据，结束加载
                mineBrowseNewsAdapter.loadMoreModule.loadMoreEnd(true)
            }else{
                mineBrowseNewsAdapter.setList(newsListBean.data!!.list)
                // A page shorter than the page size of 10 is treated as the last page; for
                // example, 7 items end loading, while 10 keep load-more open.
                if (newsListBean.data!!.list!!.size<10){
                    mineBrowseNewsAdapter.loadMoreModule.loadMoreEnd(true)
                }else{
                    //加载完成
                    mineBrowseNewsAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }else{
            // Ends loading when one page holds more items than the server's total, for example 8
            // items against a total of 5; total must be non-null here.
            if ((newsListBean.data!!.list?.size ?: 0)>newsListBean.data!!.total!!){
                mineBrowseNewsAdapter.loadMoreModule.loadMoreEnd(false)
            }else{
                // An empty later page ends loading with the footer shown and a "no more" tip.
                if (newsListBean.data!!.list==null|| newsListBean.data!!.list!!.isEmpty()){
                    mineBrowseNewsAdapter.loadMoreModule.loadMoreEnd(false)
                    Tip.showTip(activity,"暂无更多")
                }else{
                    newsListBean.data!!.list?.let { mineBrowseNewsAdapter.addData(it) }
                    // For example, a third page of 4 items is appended and then ends loading.
                    if (newsListBean.data!!.list!!.size<10){
                        mineBrowseNewsAdapter.loadMoreModule.loadMoreEnd(false)
                    }else{
                        //加载完成
                        mineBrowseNewsAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }

        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(activity,msg)
    }


    //我的收藏
    fun getData(pageNum:Int){
        // The presenter receives paging keys at the top level, and the collection type goes in the
        // nested reqData; "2" selects news.
        val reqData: MutableMap<String, Any> = HashMap()
        reqData["typeId"] = "2"//获取资讯数据
        val map: HashMap<String, Any> = HashMap()
        map["pageNum"] = pageNum
        // Must match the 10 used in the last-page checks in getCollectionNews.
        map["pageSize"] = 10
        map["reqData"] = reqData
        presenter!!.setCollectionNewsData(map)
    }

    override fun getLayout(): Int {
        return R.layout.fragemnt_mine_browse_case
    }
}
