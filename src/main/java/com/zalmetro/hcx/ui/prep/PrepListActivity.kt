/*
 * Shows a paged list of success cases in a RecyclerView, asking the presenter for one page at a
 * time with a shared parameter map. getNewsData starts at page 1, and the adapter's load-more
 * listener asks for each later page. The presenter's replies come back through getSuccessCase and
 * getErrorMsg. pageNum tells those callbacks whether to replace the list or append to it.
 */
package com.zalmetro.hcx.ui.prep

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.SuccessCaseAdapter
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.SuccessCaseListPresenter
import com.zalmetro.hcx.mvp.view.SuccessCaseListView
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_prep_list.*

class PrepListActivity  : KTBaseActivity<SuccessCaseListPresenter>(),SuccessCaseListView,View.OnClickListener{
    // Holds every row loaded so far across pages; its size is checked against the server's total.
    val successCaseAdapter = SuccessCaseAdapter()
    // Reused for every request; getParameter overwrites both keys each time.
    val hashMap = hashMapOf<String,Any>()
    // 1-based; raised before each load-more request and lowered again if that request fails.
    private var pageNum = 1
    private var pageSize = 10
    override fun createPresenter(): SuccessCaseListPresenter {
        return SuccessCaseListPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_prep_list, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        hideTitle()
        heard_fl.setPadding(0,getStatusBarHeight(),0,0)
        val nullView =layoutInflater.inflate(R.layout.activity_null,null)
        successCaseAdapter.setEmptyView(nullView)
        rv_list.adapter = successCaseAdapter
        rv_list.layoutManager = LinearLayoutManager(this)
        successCaseAdapter.loadMoreModule.setOnLoadMoreListener {
            // Pre-increment, so after page 1 is shown this asks for page 2.
            getParameter(++pageNum)
        }

    }

    override fun getNewsData() {
        // Resetting lets getSuccessCase treat the reply as a first page and replace the list.
        pageNum = 1
        getParameter(1)
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun getErrorMsg(msg: String) {
        // Only a failed load-more is rolled back; a failed first page leaves the list unchanged.
        if (pageNum > 1) {
            pageNum--
            successCaseAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun getSuccessCase(successCaseListBean: SuccessCaseListBean) {
        if (pageNum==1){
            if (successCaseListBean.data!!.list!!.isNotEmpty()){
                successCaseAdapter.setList(successCaseListBean.data!!.list)
                // A short page ends paging; for example, 7 rows closes the footer.
                if (successCaseListBean.data!!.list!!.size<10) {
                    successCaseAdapter.loadMoreModule.loadMoreEnd(true) // 关闭尾布局，表示已经加载完毕
                } else {
                    successCaseAdapter.loadMoreModule.loadMoreComplete() // 不能忘了调此句代码
                }
            }
        }else{
                // If the adapter already holds the total, such as 20 of 20, the new page is not
                // added.
                if(successCaseAdapter.data.size==successCaseListBean.data!!.total?.toInt()){
                    successCaseAdapter.loadMoreModule.loadMoreEnd(true) // 关闭尾布局，表示已经加载完毕
                }else{
                    if(successCaseListBean.data!!.list!!.isNotEmpty()){
                        successCaseAdapter.addData(successCaseListBean.data!!.list!!)
                        if (successCaseListBean.data!!.list!!.size<10) {
                            successCaseAdapter.loadMoreModule.loadMoreEnd(true) // 关闭尾布局，表示已经加载完毕
                        } else {
                            successCaseAdapter.loadMoreModule.loadMoreComplete() // 不能忘了调此句代码
                        }
                    }else{
                        Tip.showTip(context, "到底了")
                        successCaseAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
        }
    }

    override fun getLog(msgCode: MsgCode) {

    }
    fun getParameter(pageNums: Int){
        hashMap["pageNum"] = pageNums
        hashMap["pageSize"] = pageSize
        presenter.getSuccessCase(hashMap)
    }
}
