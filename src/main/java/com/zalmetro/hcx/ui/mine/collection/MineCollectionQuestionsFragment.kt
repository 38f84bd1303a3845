/*
 * Shows the user's collected questions as a paged list. getNewsData loads page 1 and the load-more
 * listener loads the next page. Both go through getData to the presenter, which replies through
 * getCollectionQuestions or getErrorMsg. The shared pageNum field decides whether a reply replaces
 * the list (page 1) or is appended to it, and a page shorter than 10 items ends paging. Tapping an
 * item opens the detail screen for that question.
 */
package com.zalmetro.hcx.ui.mine.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineCollectionQuestionsAdapter
import com.zalmetro.hcx.bean.qa.MineCollectionQuestionsBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.MineCollectionQuestionsPresenter
import com.zalmetro.hcx.mvp.view.MineQuestionsView
import com.zalmetro.hcx.ui.qa.QuestionsAndAnswersDetailActivity
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragemnt_mine_browse_case.*

/**
 * des:收藏的问答
 */
class MineCollectionQuestionsFragment : KTBaseFragment<MineCollectionQuestionsPresenter>(),MineQuestionsView {
    private val mineCollectionQuestionsAdapter=MineCollectionQuestionsAdapter()
    private var pageNum=1
    override fun initView(root: View) {
        rv_browse_case.adapter=mineCollectionQuestionsAdapter
        rv_browse_case.layoutManager= LinearLayoutManager(activity)
        // Inflated without a parent and set as the adapter's empty view, so it shows whenever the
        // list has no items, such as after setList(null) for an empty first page.
        val v=LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        v.findViewById<TextView>(R.id.tvNullTip).text="暂无数据"
        mineCollectionQuestionsAdapter.setEmptyView(v)
        mineCollectionQuestionsAdapter.setOnItemClickListener{ adapter, view, position ->
            val bundle=Bundle()
            // The tapped row's id is passed under the "questionId" key to the detail screen.
            bundle.putInt("questionId",mineCollectionQuestionsAdapter.data[position].id)
            JumpUtils.skip(activity, QuestionsAndAnswersDetailActivity::class.java,false,bundle)
        }
        mineCollectionQuestionsAdapter.loadMoreModule.setOnLoadMoreListener {
            // pageNum is raised before the request, so when the reply arrives pageNum is not 1 and
            // getCollectionQuestions appends rather than replaces.
            this.getData(++pageNum)
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragemnt_mine_browse_case
    }

    override fun getNewsData() {
        // Resetting to 1 makes the next reply replace the whole list instead of appending to it.
        this.pageNum=1
        this.getData(pageNum)
    }

    override fun createPresenter(): MineCollectionQuestionsPresenter {
        return MineCollectionQuestionsPresenter(this)
    }

    override fun getCollectionQuestions(mineCollectionQuestionsBean: MineCollectionQuestionsBean) {
        mineCollectionQuestionsAdapter.loadMoreModule.isEnableLoadMore=false
        // Later pages append to the list. Page 1 sets the whole list, and loadMoreEnd there gets
        // true, unlike the false used on later pages.
        if (pageNum!=1){
            if ((mineCollectionQuestionsBean.data!!.list?.size ?: 0)>mineCollectionQuestionsBean.data!!.total){
                //加载完毕
                mineCollectionQuestionsAdapter.loadMoreModule.loadMoreEnd(false)
            }else if (mineCollectionQuestionsBean.data!!.list!=null&&!mineCollectionQuestionsBean.data!!.list!!.isEmpty()){
                mineCollectionQuestionsBean.data!!.list?.let { mineCollectionQuestionsAdapter.addData(it) }
                // The threshold 10 matches pageSize in getData. For example, a page of 7 items
                // means no further page, so paging ends; exactly 10 leaves load-more available.
                if (mineCollectionQuestionsBean.data!!.list!!.size<10){
                    mineCollectionQuestionsAdapter.loadMoreModule.loadMoreEnd(false)
                }else {
                    mineCollectionQuestionsAdapter.loadMoreModule.loadMoreComplete()
                }
            }else{
                mineCollectionQuestionsAdapter.loadMoreModule.loadMoreEnd(false)
                Tip.showTip(activity,"暂无更多")
            }
        }else{
            // Both a null and an empty list on page 1 clear the adapter, which makes the empty
            // view appear.
            if (mineCollectionQuestionsBean.data!!.list==null||mineCollectionQuestionsBean.data!!.list!!.isEmpty()){
                mineCollectionQuestionsAdapter.setList(null)
                mineCollectionQuestionsAdapter.loadMoreModule.loadMoreEnd(true)
            }else{
                mineCollectionQuestionsAdapter.setList(mineCollectionQuestionsBean.data!!.list)
                if (mineCollectionQuestionsBean.data!!.list!!.size<10){
                    mineCollectionQuestionsAdapter.loadMoreModule.loadMoreEnd(true)
                }else {
                    mineCollectionQuestionsAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(activity,msg)
    }

    // Builds the request body: pageNum, a fixed pageSize of 10, and a nested reqData with typeId
    // "3". If pageSize changes, the size checks in getCollectionQuestions must change with it.
    fun getData(pageNum:Int){
        val reqData=HashMap<String,Any>()
        reqData["typeId"]="3"//已收藏
        val map=HashMap<String,Any>()
        map["pageNum"]=pageNum
        map["pageSize"]=10
        map["reqData"]=reqData
        this.presenter.setCollectionQuestionsData(map)
    }
}
