/*
 * Lists the user's news browsing history in a RecyclerView. getNewsData asks
 * MineNewsHistoryPresenter for records with the argument "1". The presenter answers through
 * getData, which fills the adapter, or through getErrorMsg. Tapping an item's ll_item child opens
 * NewsDetailActivity with that record's id.
 */
package com.zalmetro.hcx.ui.mine.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineHistoryNewsListAdapter
import com.zalmetro.hcx.bean.user.MineHistoryListBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.MineNewsHistoryPresenter
import com.zalmetro.hcx.mvp.view.MineNewsHistoryView
import com.zalmetro.hcx.ui.news.NewsDetailActivity
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.Tip

class MineBrowseNewsFragment : KTBaseFragment<MineNewsHistoryPresenter>(), MineNewsHistoryView {

    override fun createPresenter(): MineNewsHistoryPresenter {
        return MineNewsHistoryPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragemnt_mine_browse_case
    }

    /**
     * The adapter is created together with the fragment, before the view exists, so initView can
     * bind it and getData can fill it at any later time.
     */
    private val mineHistoryNewsListAdapter = MineHistoryNewsListAdapter()

    override fun initView(root: View) {
        // requireView throws if the view has not been created yet, so initView must run after
        // onCreateView has returned the layout.
        requireView().findViewById<RecyclerView>(R.id.rv_browse_case).adapter =
            mineHistoryNewsListAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_browse_case).layoutManager =
            LinearLayoutManager(activity)
        val loadingView: View =
            LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        loadingView.findViewById<TextView>(R.id.tvNullTip).text = "暂无数据"

        // The inflated "暂无数据" view is shown whenever the adapter's list is empty.
        mineHistoryNewsListAdapter.setEmptyView(loadingView)
        mineHistoryNewsListAdapter
            .setOnItemChildClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putString(
                    "id",
                    ""+ mineHistoryNewsListAdapter.data[position].id.toInt())
                // Clicks on any other child id do nothing here.
                if (view.id == R.id.ll_item) {
                    JumpUtils.skip(activity, NewsDetailActivity::class.java, false, bundle)
                }
            }
    }

    override fun getNewsData() {
        presenter.setData("1")
    }

    override fun getData(mineHistoryListBean: MineHistoryListBean) {
        // A null data field leaves the current list untouched instead of clearing it.
        if (mineHistoryListBean.data != null) {
            mineHistoryNewsListAdapter.setList(mineHistoryListBean.data)
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(activity, msg)
    }
}
