/*
 * Shows a paged product list, asking the presenter for ten rows per page and rendering each reply
 * that arrives in setProductList. pageNum is shared state across the methods. initView and the
 * empty-view retry reset it to 1, the load-more listener advances it, setProductList reads it to
 * decide between replacing and appending rows, and getErrorMsg rolls it back when a load-more
 * fails. Tapping a row or its sl_img child opens the project detail screen with that row's id.
 * onResume stores a start timestamp that onPause reads to report how long the page was shown.
 */
package com.zalmetro.hcx.ui.new_home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.HomeProductListAdapter
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.ProductListModel
import com.zalmetro.hcx.mvp.presenter.ProductListPresenter
import com.zalmetro.hcx.mvp.view.ProductListView
import com.zalmetro.hcx.ui.project_detail.ImmigrantProjectDetailActivity
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragment_product_list.*

class HomeProductFragment : KTBaseFragment<ProductListPresenter>(), ProductListView {


    // Page last requested; while it is 1 the next reply replaces the list instead of appending to
    // it.
    private var pageNum = 1
    private val homeProductListAdapter by lazy { HomeProductListAdapter() }
    // One Bundle is reused for every click; productId is overwritten each time, so only the tapped
    // row's id is sent.
    private val bundles: Bundle = Bundle()
    override fun getLayout(): Int = R.layout.fragment_product_list

    override fun initView(root: View) {
        pageNum = 1
        getProductData(pageNum)
        rv_home_product.adapter = homeProductListAdapter
        rv_home_product.layoutManager = LinearLayoutManager(activity)
        // Pre-increment so the request and the later setProductList both see the advanced page,
        // e.g. 1 becomes 2 before page 2 is requested.
        homeProductListAdapter.loadMoreModule.setOnLoadMoreListener {
            getProductData(++pageNum)
        }

        // The adapter shows this view only while it holds no rows, and tapping it restarts from
        // page 1.
        val inflate = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        val nullContent = inflate.findViewById<TextView>(R.id.tvNullTip)
        nullContent.setOnClickListener {
            pageNum = 1
            getProductData(pageNum)
        }
        nullContent.text = "暂无数据,点击重试"
        homeProductListAdapter.setEmptyView(inflate)

        homeProductListAdapter.setOnItemClickListener { adapter, view, position ->
            val id = homeProductListAdapter.data[position].id
            // The detail screen receives the id as an Int under productId.
            bundles.putInt("productId", id.toInt())
            JumpUtils.skip(activity, ImmigrantProjectDetailActivity::class.java, false, bundles);
        }


        // Only sl_img reacts, with the same jump as a row click; other child ids are ignored.
        homeProductListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.sl_img -> {
                    val id = homeProductListAdapter.data[position].id
                    bundles.putInt("productId", id.toInt())
                    JumpUtils.skip(activity, ImmigrantProjectDetailActivity::class.java, false, bundles);
                }
            }
        }
    }

    // The page size of 10 must match the < 10 checks in setProductList, which treat a short page
    // as the last one.
    private fun getProductData(pageNum: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["pageNum"] = pageNum
        hashMap["pageSize"] = 10
        presenter.setProductList(hashMap)
    }

    override fun getNewsData() {

    }

    override fun createPresenter(): ProductListPresenter {
        return ProductListPresenter(this)
    }

    override fun setProductList(productListModel: ProductListModel) {
        // A reply with null data changes nothing, leaving the load-more state as it was.
        if (productListModel.data != null) {
            homeProductListAdapter.loadMoreModule.isEnableLoadMore = true
            if (pageNum == 1) {//第一页的时候
                if (productListModel.data!!.rows != null && !productListModel.data!!.rows!!.isEmpty()) {
                    homeProductListAdapter.setList(productListModel.data!!.rows)
                    // A short first page, e.g. 7 rows, means there is no second page, so load-more
                    // is ended with the gone flag set.
                    if (productListModel.data!!.rows!!.size < 10)
                        homeProductListAdapter.loadMoreModule.loadMoreEnd(true)
                    else
                        homeProductListAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    // An empty or missing first page clears the list, which lets the empty view
                    // with its retry text appear.
                    homeProductListAdapter.setList(null)
                    homeProductListAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                // Compares the rows already shown, before appending, with the server total. With a
                // total of 20 and two full pages loaded, the page 3 reply is discarded and the end
                // state is shown.
                if (homeProductListAdapter.data.size == productListModel.data!!.total) {
                    homeProductListAdapter.loadMoreModule.loadMoreEnd(false)
                    Tip.showTip(activity, "暂无更多")
                } else {
                    if (productListModel.data!!.rows != null && !productListModel.data!!.rows!!.isEmpty()) {
                        productListModel.data!!.rows?.let { homeProductListAdapter.addData(it) }
                        // With a total of 23, page 3 brings 3 rows, so 23 are shown and load-more
                        // ends without a further request.
                        if (productListModel.data!!.rows!!.size < 10)
                            homeProductListAdapter.loadMoreModule.loadMoreEnd(false)
                        else
                            homeProductListAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        homeProductListAdapter.loadMoreModule.loadMoreEnd(false)
                        Tip.showTip(activity, "暂无更多")
                    }

                }
            }
        }
    }

    override fun getErrorMsg(msg: String) {
        // Only a failed load-more rolls pageNum back, so a retry from the footer asks for the same
        // page again; first-page errors leave it at 1.
        if (pageNum > 1 && homeProductListAdapter.loadMoreModule.isLoading) {
            pageNum--
            homeProductListAdapter.loadMoreModule.loadMoreFail()
        }
        Tip.showTip(activity, msg)
    }


    override fun onResume() {
        super.onResume()
        currentActivityStartTime = System.currentTimeMillis() // 记录页面恢复时的时间戳
        // Stored under times so onPause can measure the time spent since this resume.
        SharedUtil.getFragmentTime().put("times", currentActivityStartTime)
    }

    companion object {
        private val ARG_TITLE = "arg_title"

        fun newInstance(title: String) = HomeProductFragment().apply {
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            arguments = args
        }
    }


    private var currentActivityStartTime: Long = 0
    // Reused log payload; each logged pause overwrites the same five keys before sending.
    private var hashMap = HashMap<String, Any>()

    override fun onPause() {
        super.onPause()
        // Reporting happens only when the isPause flag in the same store is true; otherwise pauses
        // are not logged.
        val isPause = SharedUtil.getFragmentTime().get("isPause", false) as Boolean
        if (isPause) {
            val times = SharedUtil.getFragmentTime().get("times", 0L) as Long
            // Milliseconds since the value last written under times, which onResume above writes.
            val totalRunningDuration = System.currentTimeMillis() - times
            LogUtils.debug("vvv", "首页运行时间==$totalRunningDuration")
            hashMap["visitType"] = 2
            hashMap["logType"] = 1
            hashMap["remainTime"] = totalRunningDuration
            hashMap["businessType"] = 1
            hashMap["leaveStatus"] = 0
            presenter.setAppAddLog(hashMap)
        }
    }

}
