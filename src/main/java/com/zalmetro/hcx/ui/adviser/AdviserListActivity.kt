/*
 * Shows a paged list of advisers with pull-to-refresh and load-more, and opens
 * AdviserDetailActivity on a tap. getData sends pageNum and a page size of 10 to the presenter,
 * which answers through getAdviserListData on success or getErrorMsg on failure. Both callbacks
 * close the loading dialog and stop the refresh spinner. pageNum is shared state: refresh and
 * getNewsData reset it to 1, load-more advances it before the request, and getErrorMsg steps it
 * back. getAdviserListData replaces the rows for page 1 and appends them for later pages, ending
 * load-more when a page holds fewer than 10 items.
 */
package com.zalmetro.hcx.ui.adviser

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.GoldMedalConsultantListAdapter
import com.zalmetro.hcx.bean.adviser.AdviserListBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.AdviserListPresenter
import com.zalmetro.hcx.mvp.view.AdviserListView
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip

class AdviserListActivity : KTBaseActivity<AdviserListPresenter>(), AdviserListView {
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_adviser, null)
    }

    private val goldMedalConsultantListAdapter = GoldMedalConsultantListAdapter()

    /**
     * Both maps are reused for every request; getData overwrites pageNum on each call and always
     * nests hashMapData under reqData.
     */
    private val hashMap = HashMap<String, Any>()
    private val hashMapData = HashMap<String, Any>()

    override fun getErrorMsg(msg: String) {
        closeLoadingDialog()
        findViewById<SwipeRefreshLayout>(R.id.srlAdviser).isEnabled = true
        findViewById<SwipeRefreshLayout>(R.id.srlAdviser).isRefreshing = false
        // For example, if loading page 3 fails, pageNum drops back to 2 and the next load-more
        // asks for page 3 again. A failed page 1 leaves pageNum at 1 and only shows the tip.
        if (pageNum > 1) {
            pageNum--
            goldMedalConsultantListAdapter.loadMoreModule.loadMoreFail()
        }
        Tip.showTip(this, msg)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<RecyclerView>(R.id.rv_gold_medal_consultant).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_gold_medal_consultant).adapter =
            goldMedalConsultantListAdapter

        // Refresh restarts at page 1 and turns load-more back on, so a list that had already ended
        // can page again.
        findViewById<SwipeRefreshLayout>(R.id.srlAdviser).setOnRefreshListener {
            pageNum = 1
            getData(pageNum)
            goldMedalConsultantListAdapter.loadMoreModule.isEnableLoadMore = true
        }

        goldMedalConsultantListAdapter.loadMoreModule.setOnLoadMoreListener {
            // pageNum is advanced before the request. getErrorMsg steps it back when the page
            // fails.
            getData(++pageNum)
        }

        goldMedalConsultantListAdapter.setOnItemClickListener { adapter, view, position ->
            val b = Bundle()
            // The whole item goes as Gson JSON under "data", the key that AdviserDetailActivity
            // decodes.
            b.putString("data", Gson().toJson(goldMedalConsultantListAdapter.data[position]))
            IntentUtils.skip(this, AdviserDetailActivity().javaClass, false, b)
        }

    }

    /**
     * Fetches the first page and also queries messages; the message reply goes to getLog, whose
     * body is empty.
     */
    override fun getNewsData() {

        pageNum = 1
        getData(pageNum)

        /**
         * 消息查询
         */
        presenter.getLog()


    }

    override fun getSelectData(msgCode: MsgCode) {

    }

    override fun getLog(msgCode: MsgCode) {
    }

    override fun createPresenter(): AdviserListPresenter {
        return AdviserListPresenter(this)
    }

    override fun getAdviserListData(adviserListBean: AdviserListBean) {
        closeLoadingDialog()

        findViewById<SwipeRefreshLayout>(R.id.srlAdviser).isEnabled = true
        findViewById<SwipeRefreshLayout>(R.id.srlAdviser).isRefreshing = false

        // Load-more is switched on for every reply, before the branches below decide whether to
        // complete or end it.
        goldMedalConsultantListAdapter.loadMoreModule.isEnableLoadMore = true
        if (pageNum == 1) {
            if (adviserListBean.data!!.list != null && adviserListBean.data!!.list!!.isNotEmpty()) {
                goldMedalConsultantListAdapter.setList(adviserListBean.data!!.list)

                // With a page size of 10, a shorter first page is the whole list: for example, 6
                // advisers end paging at once. Only page 1 passes true to loadMoreEnd.
                if (adviserListBean.data!!.list!!.size < 10) {
                    goldMedalConsultantListAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    goldMedalConsultantListAdapter.loadMoreModule.loadMoreComplete()

                }
            } else {
                // A null or empty first page clears any rows left from an earlier load.
                goldMedalConsultantListAdapter.setList(null)
                goldMedalConsultantListAdapter.loadMoreModule.loadMoreEnd(true)
            }


        } else {

            // Later pages stop when one page reports more items than total. A null list skips
            // this and reaches the null or empty check.
            if (adviserListBean.data!!.list != null && adviserListBean.data!!.list!!.size > adviserListBean.data!!.total!!) {
                goldMedalConsultantListAdapter.loadMoreModule.loadMoreEnd()

            } else {

                // A null or empty later page ends paging and shows a no-more tip.
                if (adviserListBean.data!!.list == null || adviserListBean.data!!.list!!.isEmpty()) {
                    goldMedalConsultantListAdapter.loadMoreModule.loadMoreEnd()
                    Tip.showTip(this, "暂无更多")
                } else {
                    // 如果添加的数据少于pageSize的数据，说明已经加载完了，这里主动关闭
                    adviserListBean.data!!.list?.let {
                        goldMedalConsultantListAdapter.addData(it)
                    }


                    // For example, a page 2 with 10 items calls loadMoreComplete, so the next
                    // scroll requests page 3, while 4 items end paging.
                    if (adviserListBean.data!!.list!!.size < 10) {
                        goldMedalConsultantListAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        goldMedalConsultantListAdapter.loadMoreModule.loadMoreComplete()

                    }
                }

            }
        }
    }


    /**
     * Shows the loading dialog before each request; getAdviserListData or getErrorMsg closes it.
     */
    fun getData(pageNums: Int) {
        hashMapData["status"] = 1
        hashMap["pageNum"] = pageNums
        hashMap["pageSize"] = 10
        hashMap["reqData"] = hashMapData
        showLoadingDialog()
        presenter.getAdviserListData(hashMap)
    }

    /**
     * The page currently shown or being requested, starting at 1.
     */
    private var pageNum = 1

}
