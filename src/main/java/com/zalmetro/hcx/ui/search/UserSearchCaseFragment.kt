/*
 * Fragment that lists success cases whose name matches a search term given by its host. The host
 * calls setTitle, which stores the term, resets to page 1 and requests a page of 10 through the
 * presenter. The presenter answers through getSuccessCase, which replaces or appends rows and sets
 * the load-more state. Load-more increments pageNum and requests that page for the stored term,
 * and a failed later page rolls pageNum back. Tapping a case opens its detail screen.
 */
package com.zalmetro.hcx.ui.search

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.SuccessCaseAdapter
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.SuccessCaseListPresenter
import com.zalmetro.hcx.mvp.view.SuccessCaseListView
import com.zalmetro.hcx.ui.success_case.SuccessfulCasesDetailActivity
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip

class UserSearchCaseFragment constructor() : KTBaseFragment<SuccessCaseListPresenter>(), SuccessCaseListView {

    /**
     * The search term; it stays null until setTitle is called, and until then load-more sends no
     * request.
     */
    private var title: String? = null

    /**
     * Each call restarts at page 1, so a new term replaces the list instead of appending to it.
     */
    fun setTitle(title: String) {
        this.title = title
        Log.i("XXX", "UserSearchCaseFragment: $title")
        pageNum = 1
        getData(title, 1)
    }

    override fun getLayout(): Int = R.layout.fragemnt_mine_browse_case

    override fun getLog(msgCode: MsgCode) {}
    override fun getNewsData() {}
    /**
     * Rolling back keeps the page in step with a retry. For example, if page 3 fails, pageNum
     * returns to 2 and the next load-more asks for page 3 again. A failure on page 1 only shows
     * the tip.
     */
    override fun getErrorMsg(msg: String) {
        Tip.showTip(activity, msg)
        if (pageNum > 1) {
            pageNum--
            successCaseAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun initView(root: View) {
        view!!.findViewById<RecyclerView>(R.id.rv_browse_case).adapter = successCaseAdapter
        view!!.findViewById<RecyclerView>(R.id.rv_browse_case).layoutManager = LinearLayoutManager(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.activity_null, null);
        view.findViewById<TextView>(R.id.tvNullTip).text = "新内容即将上线，敬请期待"
        successCaseAdapter.setEmptyView(view)
        successCaseAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The case id is converted to a string and passed under the key "id".
            bundle.putString("id", successCaseAdapter.data[position].id.toString())
            activity?.let { IntentUtils.skip(it, SuccessfulCasesDetailActivity::class.java, false, bundle) }
        }
        successCaseAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++;
            title?.let { getData(it, pageNum) }
        }

    }

    override fun createPresenter(): SuccessCaseListPresenter {
        return SuccessCaseListPresenter(this)

    }

    val successCaseAdapter = SuccessCaseAdapter()
    val hashMap = HashMap<String, Any>()

    private var pageNum = 1
    /**
     * Uses the same 10-row rule as the first-page branch: fewer than 10 rows ends load-more.
     */
    override fun getSuccessCase(successCaseListBean: SuccessCaseListBean) {
        successCaseAdapter.loadMoreModule.isEnableLoadMore = true
        if (pageNum == 1) {
            if (successCaseListBean.data!!.list != null && successCaseListBean.data!!.list!!.isNotEmpty()) {
                successCaseAdapter.setList(successCaseListBean.data!!.list)
                // 当为第一页，总的请求数<10条时，直接关闭加载更多
                if (successCaseListBean.data!!.list!!.size < 10) {
                    successCaseAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    successCaseAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                successCaseAdapter.setList(null)
                successCaseAdapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            // If a later page returns more items than the reported total, load-more ends and
            // nothing is appended; for example, 10 items with a total of 8. `total!!` throws if
            // the total is missing.
            if ((successCaseListBean.data!!.list?.size ?: 0)>successCaseListBean.data!!.total!!) {
                successCaseAdapter.loadMoreModule.loadMoreEnd()
            } else {
                if (successCaseListBean.data!!.list != null && successCaseListBean.data!!.list!!.isNotEmpty()) {
                    successCaseListBean.data!!.list?.let { successCaseAdapter.addData(it) }
                    if (successCaseListBean.data!!.list!!.size < 10) {
                        successCaseAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        successCaseAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    successCaseAdapter.loadMoreModule.loadMoreEnd()
                    Tip.showTip(activity, "暂无更多")
                }
            }
        }

    }

    /**
     * The request is nested as pageNum, pageSize 10 and reqData holding name; the pageNum
     * parameter shadows the field, and callers pass the field's value.
     */
    fun getData(searchName: String, pageNum: Int) {
        val reqData = HashMap<String, Any>()
        reqData["name"] = searchName
        val requestParams = HashMap<String, Any>()
        requestParams["pageNum"] = pageNum
        requestParams["pageSize"] = 10
        requestParams["reqData"] = reqData
        presenter.getSuccessCase(requestParams)
    }


}
