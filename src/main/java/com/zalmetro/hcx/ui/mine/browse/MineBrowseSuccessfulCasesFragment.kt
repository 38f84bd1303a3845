/*
 * Lists the user's success-case browsing history, using the same layout and empty view as the news
 * history fragment. getNewsData requests records from MineCaseHistoryPresenter with "2". Results
 * come back through getData or getErrorMsg. A tap anywhere on a row opens
 * SuccessfulCasesDetailActivity with the case id.
 */
package com.zalmetro.hcx.ui.mine.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineCaseHistoryAdapter
import com.zalmetro.hcx.bean.user.MineCaseHistoryBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.MineCaseHistoryPresenter
import com.zalmetro.hcx.mvp.view.MineCaseHistoryView
import com.zalmetro.hcx.ui.success_case.SuccessfulCasesDetailActivity
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip

class MineBrowseSuccessfulCasesFragment : KTBaseFragment<MineCaseHistoryPresenter>(),
    MineCaseHistoryView {

    override fun createPresenter(): MineCaseHistoryPresenter {
        return MineCaseHistoryPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragemnt_mine_browse_case
    }

    /**
     * The adapter is built together with the fragment, so the click listener and getData work on
     * the same list instance.
     */
    private val mineCaseHistoryAdapter = MineCaseHistoryAdapter()

    override fun initView(root: View) {
        // requireView throws before the view exists, so this relies on initView being called after
        // onCreateView.
        requireView().findViewById<RecyclerView>(R.id.rv_browse_case).adapter =
            mineCaseHistoryAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_browse_case).layoutManager =
            LinearLayoutManager(activity)
        val loadingView: View =
            LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        loadingView.findViewById<TextView>(R.id.tvNullTip).text = "暂无数据"

        mineCaseHistoryAdapter.setEmptyView(loadingView)
        // This listener takes whole-row clicks, unlike the child-click listener in the news
        // history, and position indexes adapter.data directly.
        mineCaseHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString(
                "id", mineCaseHistoryAdapter.data[position].id.toString()
            )
            // activity is null once the fragment is detached, and in that case the click is
            // ignored instead of navigating.
            activity?.let {
                IntentUtils.skip(
                    it,
                    SuccessfulCasesDetailActivity().javaClass,
                    false,
                    bundle
                )
            }
        }
    }

    override fun getNewsData() {
        presenter.setData("2")
    }

    override fun getData(mineCaseHistoryBean: MineCaseHistoryBean) {
        // Null data keeps the list already shown, while a non-null empty list switches the adapter
        // to the empty view.
        if (mineCaseHistoryBean.data != null) {
            mineCaseHistoryAdapter.setList(mineCaseHistoryBean.data)
        }
    }

    /**
     * Errors are only passed to Tip.showTip with the host activity, and the list keeps its
     * previous content.
     */
    override fun getErrorMsg(msg: String) {
        Tip.showTip(activity, msg)
    }

}
