/*
 * Shows a paged list of success cases with a skeleton placeholder until the first response, plus
 * pull-to-refresh and load-more. The initial load and refresh reset pageNum to 1, load-more
 * increments it, and getCaseData sends the current page through the presenter. Results arrive in
 * getSuccessCase, which replaces the list on page 1 and appends on later pages. getErrorMsg undoes
 * a failed load-more's page increment, so the next load-more asks for the same page again.
 */
package com.zalmetro.hcx.ui.success_case

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.SuccessCaseAdapter
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.SuccessCaseListPresenter
import com.zalmetro.hcx.mvp.view.SuccessCaseListView
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_success_case_list.*

class SuccessCaseListActivity : KTBaseActivity<SuccessCaseListPresenter>(), SuccessCaseListView {

    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    val successCaseAdapter = SuccessCaseAdapter()
    // One map is reused for every request; getCaseData overwrites its pageNum and pageSize keys
    // each time.
    val hashMap = HashMap<String, Any>()
    private var pageNum = 1
    private var pageSize = 10

    override fun createPresenter(): SuccessCaseListPresenter {
        return SuccessCaseListPresenter(this)
    }

    override fun setContentLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.activity_success_case_list, null)
        return view
    }

    override fun initView() {
        setTranslucentStatus(true)

        rv_success_case.layoutManager = LinearLayoutManager(this)
        rv_success_case.adapter = successCaseAdapter
        //如果没有数据
        val inflate: View = LayoutInflater.from(this).inflate(R.layout.activity_null, null)
        inflate.findViewById<TextView>(R.id.tvNullTip).text = "新内容即将上线，敬请期待"
        // The adapter shows this view whenever its list is empty, such as after page 1 returns no
        // items.
        successCaseAdapter.setEmptyView(inflate)

        skeletonScreen = Skeleton.bind(rv_success_case)
                .adapter(successCaseAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(true)
                .duration(2000)
                .color(R.color.color_80D8D8D8)
                .load(R.layout.item_project_success_case_skeletonlayout)
                .show()

        successCaseAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The id is passed to the detail screen as a string under the key id.
            bundle.putString("id", successCaseAdapter.data[position].id.toString())
            IntentUtils.skip(this, SuccessfulCasesDetailActivity().javaClass, false, bundle)
        }

        srlSuccessCase.setOnRefreshListener { //下拉监听
            pageNum = 1
            getCaseData(pageNum)
            // Re-enabled so paging works again after refreshing from page 1.
            successCaseAdapter.loadMoreModule.isEnableLoadMore = true
        }

        successCaseAdapter.loadMoreModule.setOnLoadMoreListener {
            // Raised before the request; getErrorMsg lowers it again if the request fails.
            pageNum++
            getCaseData(pageNum)
        }
    }

    override fun getNewsData() {
        pageNum = 1
        getCaseData(pageNum)
        presenter.getLog()
    }

    override fun getSuccessCase(successCaseListBean: SuccessCaseListBean) {
        skeletonScreen!!.hide()
        srlSuccessCase.isEnabled = true
        srlSuccessCase.isRefreshing = false
        successCaseAdapter.loadMoreModule.isEnableLoadMore = true
        val data: SuccessCaseListBean.DataBean? = successCaseListBean.data
        val totals = data?.list?.size
        Log.i("XXXXA", "getSuccessCase1-: " + totals)
        Log.i("XXXXA", "getSuccessCase2-: " + successCaseListBean.data?.total)
        // Page 1 replaces the whole list, so a refresh discards earlier pages.
        if (pageNum == 1) {
            if (data!!.list == null || data.list!!.isEmpty()) {
                successCaseAdapter.setList(null)
                successCaseAdapter.loadMoreModule.loadMoreEnd(true) //再也不加载了，没数据了
            } else {
                successCaseAdapter.setList(data.list)
                // A short page means the end: with pageSize 10, a first page of 7 items stops
                // further loading, while exactly 10 leaves load-more open.
                if (data.list!!.size < pageSize) {
                    successCaseAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    successCaseAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else if (data!!.list != null && data.total != null && data.list!!.size > data.total!!) {
            successCaseAdapter.loadMoreModule.loadMoreEnd()
        } else {
            if (data.list == null || data.list!!.isEmpty()) { //最后一页没有数据了
                successCaseAdapter.loadMoreModule.loadMoreEnd()
                Tip.showTip(this, "暂无更多")
            } else {
                // Later pages are appended to what is already shown.
                successCaseAdapter.addData(data.list!!)
                if (data.list!!.size < pageSize) {
                    successCaseAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    successCaseAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    fun getCaseData(pageNum: Int) {
        hashMap.put("pageNum", pageNum)
        hashMap.put("pageSize", pageSize)
        presenter.getSuccessCase(hashMap)
    }

    override fun getLog(msgCode: MsgCode) {

    }

    override fun getErrorMsg(msg: String) {
        skeletonScreen?.hide()
        srlSuccessCase.isEnabled = true
        srlSuccessCase.isRefreshing = false
        // Only a failed load-more rolls back: if page 3 fails, pageNum returns to 2 so the next
        // load-more requests 3 again, while a failed page-1 load keeps the current list.
        if (pageNum > 1) {
            pageNum--
            successCaseAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
