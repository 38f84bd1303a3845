/*
 * Shows a paged list of lawyers in a RecyclerView with pull-to-refresh and load-more. getData puts
 * the page number and a fixed page size of 10 into a shared map and asks the presenter to load it,
 * and the presenter answers through getLaywerList or getErrorMsg. pageNum is the shared state:
 * refresh resets it to 1, load-more raises it before the request, and a failed later page lowers
 * it back.
 */
package com.zalmetro.hcx.ui.lawyer

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.IawyerListAdapter
import com.zalmetro.hcx.bean.home.HomelaywerListBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.LaywerListPresenter
import com.zalmetro.hcx.mvp.view.LaywerListView
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_iawyer_list.*

class IawyerListActivity:KTBaseActivity<LaywerListPresenter>(),LaywerListView {
    private  val iawyerListAdapter = IawyerListAdapter()
    private val hashMap = HashMap<String, Any>()
    // The page last requested; when it is 1, a result replaces the list instead of being appended.
    private var pageNum = 1
    override fun createPresenter(): LaywerListPresenter {
        return LaywerListPresenter(this)
    }

    override fun setContentLayoutView(): View {
        val view: View = layoutInflater.inflate(R.layout.activity_iawyer_list, null)
        return view
    }

    override fun initView() {
        setTranslucentStatus(true)
        rv_lawyer_list.layoutManager = LinearLayoutManager(this)
        rv_lawyer_list.adapter = iawyerListAdapter
        val view = LayoutInflater.from(this).inflate(R.layout.activity_null, null)
        val tvNullTip = view.findViewById<TextView>(R.id.tvNullTip)
        tvNullTip.text = "新内容即将上线，敬请期待"
        // The adapter shows this view when the list is empty, as after a first page with no items.
        iawyerListAdapter.setEmptyView(view)
        srlIawyer.setOnRefreshListener {
            pageNum = 1
            getData(1)
            iawyerListAdapter.loadMoreModule.isEnableLoadMore = true;
        }
        iawyerListAdapter.loadMoreModule.setOnLoadMoreListener{
            // The prefix increment runs first, so from page 1 this asks for page 2.
            getData(++pageNum)
        }
    }

    override fun getNewsData() {
        getData(pageNum)
    }

    override fun getLaywerList(homelaywerListBean: HomelaywerListBean) {
        srlIawyer.setEnabled(true)
        srlIawyer.isRefreshing = false
        iawyerListAdapter.loadMoreModule.isEnableLoadMore = true
        if (pageNum == 1) {
            if (homelaywerListBean.data!!.list==null || homelaywerListBean.data!!.list!!.isEmpty()) { //获取后台无数据时内容
                iawyerListAdapter.setList(null)
                iawyerListAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                iawyerListAdapter.setList(homelaywerListBean.data!!.list)
                // A full page of 10 may have more after it, while a short page, such as 7 items,
                // ends paging.
                if ( homelaywerListBean.data!!.list!!.size < 10) {   //一般情况
                    iawyerListAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    iawyerListAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else {
            if (homelaywerListBean.data!!.list==null || homelaywerListBean.data!!.list!!.isEmpty()) {
                iawyerListAdapter.loadMoreModule.loadMoreEnd()
                Tip.showTip(this, "暂无${"更多"}")
            } else {
                homelaywerListBean.data!!.list?.let { iawyerListAdapter.addData(it) }
                if (homelaywerListBean.data!!.list!!.size < 10) {
                    iawyerListAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    iawyerListAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun getErrorMsg(msg: String) {
        srlIawyer.isRefreshing = false
        // Undoes the load-more increment so a retry asks for the same page again; a failed page 1
        // leaves pageNum unchanged.
        if (pageNum > 1) {
            pageNum--
            iawyerListAdapter.loadMoreModule.loadMoreFail()
        }
        Tip.showTip(this, msg)
    }
    fun getData(pageNum:Int){
        // The map is reused across calls, so each call overwrites both keys.
        hashMap["pageNum"] = pageNum
        hashMap["pageSize"] = 10
        presenter.getLaywerListData(hashMap)
    }
}
