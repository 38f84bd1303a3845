/*
 * Loads the projects the user has collected, ten per page, into a list with load-more. It keeps
 * the same flow as the news tab. getNewsData resets pageNum to 1 and requests the first page. The
 * load-more listener increments pageNum and requests the next page. The presenter then returns
 * results to getMineCollectionProjectData, which uses pageNum to choose between replacing and
 * appending. Tapping a row opens the project detail screen with the row's subProjectId as "id".
 */
package com.zalmetro.hcx.ui.mine.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineCollectionProjectAdapter
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.MineCollectionProjectPresenter
import com.zalmetro.hcx.mvp.view.MineCollectionProjectView
import com.zalmetro.hcx.ui.project.ProjectDetailActivity
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragemnt_mine_browse_case.*

/**
 * 我的收藏页面
 * 热门项目 Fragment
 */
class MineCollectionProjectFragment : KTBaseFragment<MineCollectionProjectPresenter>(),MineCollectionProjectView {

    // Shared with the result callback, which treats 1 as a fresh load and any other value as an
    // appended page.
    private var pageNum=1
    private val mineCollectionProjectAdapter = MineCollectionProjectAdapter()


    override fun initView(root: View) {
        rv_browse_case.adapter=mineCollectionProjectAdapter

        val inflate=LayoutInflater.from(activity).inflate(R.layout.activity_null,null)
        inflate.findViewById<TextView>(R.id.tvNullTip).text="暂无数据"

        // Displayed when the adapter has no rows, such as after the first page comes back empty.
        mineCollectionProjectAdapter.setEmptyView(inflate)

        rv_browse_case.layoutManager = LinearLayoutManager(activity)

        // Here the whole row is the click target, unlike the news tab, which listens on a child
        // view.
        mineCollectionProjectAdapter.setOnItemClickListener { adapter, itemView, i ->
            val bundle = Bundle()
            //热门项目列表传subProjectId
            bundle.putString("id", "${mineCollectionProjectAdapter.getItem(i).subProjectId.toString()}")
            // Copying to a local lets the null check smart-cast it; if the fragment has no host
            // activity, the click does nothing.
            val activity=activity
            if (activity!=null){
                IntentUtils.skip(activity, ProjectDetailActivity().javaClass, false, bundle)
            }
        }

        // Increments before requesting, so the first scroll to the end asks for page 2.
        mineCollectionProjectAdapter.loadMoreModule.setOnLoadMoreListener { getData(++pageNum) }
    }

    // Entry point for a fresh load: the page counter must be reset before the callback reads it.
    override fun getNewsData() {
        pageNum=1
        getData(1)
    }

    override fun createPresenter(): MineCollectionProjectPresenter {
        return MineCollectionProjectPresenter(this)
    }

    override fun getMineCollectionProjectData(countryProjectListBean: CountryProjectListBean) {
        // Load-more is switched off at the start of each result before the branches below set the
        // end or complete state.
        mineCollectionProjectAdapter.loadMoreModule.isEnableLoadMore = false
        // When pageNum is 1, the rows replace the list, and empty data clears it and ends loading
        // with the footer hidden.
        if (pageNum==1){
            if (countryProjectListBean.data!!.list==null|| countryProjectListBean.data!!.list!!.isEmpty()){
                mineCollectionProjectAdapter.setList(null)
                //返回空数据，结束加载
                mineCollectionProjectAdapter.loadMoreModule.loadMoreEnd(true)
            }else{
                mineCollectionProjectAdapter.setList(countryProjectListBean.data!!.list)
                // Fewer than 10 rows means no further page; for example, 3 rows end loading, while
                // exactly 10 call loadMoreComplete.
                if (countryProjectListBean.data!!.list!!.size<10){
                    mineCollectionProjectAdapter.loadMoreModule.loadMoreEnd(true)
                }else{
                    //加载完成
                    mineCollectionProjectAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }else{

            // A page larger than the reported total ends loading without appending, for example 10
            // rows against a total of 6.
            if ((countryProjectListBean.data!!.list?.size ?: 0)> countryProjectListBean.data!!.total!!){
                mineCollectionProjectAdapter.loadMoreModule.loadMoreEnd(false)
            }else{
                // An empty later page ends loading and shows a "no more" tip.
                if (countryProjectListBean.data!!.list==null||countryProjectListBean.data!!.list!!.isEmpty()){
                    mineCollectionProjectAdapter.loadMoreModule.loadMoreEnd(false)
                    Tip.showTip(activity,"暂无更多")
                }else{
                    countryProjectListBean.data!!.list?.let { mineCollectionProjectAdapter.addData(it) }
                    // After appending, a short page of fewer than 10 rows ends loading with the
                    // end footer shown, since the argument is false.
                    if (countryProjectListBean.data!!.list!!.size<10){
                        mineCollectionProjectAdapter.loadMoreModule.loadMoreEnd(false)
                    }else{
                        //加载完成
                        mineCollectionProjectAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
    }

    // Any error from the presenter is shown as a tip, and the list is left unchanged.
    override fun getErrorMsg(msg: String) {
        Tip.showTip(activity,msg)
    }


    //获取项目列表
    fun getData(pageNum:Int){
        val reqData: MutableMap<String, Any> = HashMap()
        // Collection type "1" selects projects; the news tab sends "2" through the same request
        // shape.
        reqData["typeId"] = "1"//获取热门项目数据

        val map: HashMap<String, Any> = HashMap()
        map["pageNum"] = pageNum
        // Kept equal to the 10 that the callback compares page sizes against.
        map["pageSize"] = 10
        map["reqData"] = reqData
        presenter!!.setMineCollectionProjectData(map)
    }

    override fun getLayout(): Int {
        return R.layout.fragemnt_mine_browse_case
    }
}
