/*
 * Product search screen: pressing the keyboard search key resets to page 1 and asks the presenter
 * for 10 products, filtered by the typed name when one is given. The presenter answers through
 * setProductList, which replaces the list on page 1 or appends on later pages and sets the
 * adapter's load-more state. Scrolling to the end requests the next page, so pageNum is state
 * shared between each request and its callback. Tapping an item or its image opens the project
 * detail screen with the product's id.
 */
package com.zalmetro.hcx.ui.search

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.HomeProductListAdapter
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.ProductListModel
import com.zalmetro.hcx.mvp.presenter.ProductListPresenter
import com.zalmetro.hcx.mvp.view.ProductListView
import com.zalmetro.hcx.ui.project_detail.ImmigrantProjectDetailActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.Tip

/**
 * 搜索产品
 */
class SearchProductActivity : KTBaseActivity<ProductListPresenter>(), ProductListView ,View.OnClickListener{


    /**
     * Page being requested; a search resets it to 1, load-more increments it first, and
     * setProductList reads it to choose between replacing and appending.
     */
    private var pageNum = 1
    private val homeProductListAdapter by lazy { HomeProductListAdapter() }
    /**
     * The same Bundle serves every tap; each tap overwrites its "productId" before navigating.
     */
    private val bundles = Bundle()

    override fun setContentLayoutView(): View = layoutInflater.inflate(R.layout.activity_search_product, null)

    override fun createPresenter(): ProductListPresenter {
        return ProductListPresenter(this)
    }

    override fun initView() {
        hideTitle()
        setTranslucentStatus(true)
        findViewById<ImageView>(R.id.img_customer_service).setOnClickListener(this)
        // Top padding equal to the status bar height keeps the header out from under the
        // translucent status bar set just above.
        findViewById<RelativeLayout>(R.id.fl_heard).setPadding(0, getStatusBarHeight(), 0, 0)
        findViewById<TextView>(R.id.tv_search_finish).setOnClickListener(this)

        //修改上内嵌边距
        val params = findViewById<RelativeLayout>(R.id.rl_body).layoutParams as ViewGroup.MarginLayoutParams
        // Body top margin is the status bar height plus 80dp converted to pixels, so the list
        // starts below the header.
        params.topMargin = getStatusBarHeight()+AppUtils.dip2px(80f,this)

        findViewById<RelativeLayout>(R.id.rl_body).layoutParams = params
        findViewById<RecyclerView>(R.id.rv_search_product).adapter = homeProductListAdapter
        val view = LayoutInflater.from(this).inflate(R.layout.activity_null, null)
        view.findViewById<TextView>(R.id.tvNullTip).text = "暂无数据"
        // The empty view appears whenever the adapter holds no rows, for example after
        // setList(null) on an empty first page.
        homeProductListAdapter.setEmptyView(view)
        findViewById<RecyclerView>(R.id.rv_search_product).setLayoutManager(LinearLayoutManager(this))
        homeProductListAdapter.loadMoreModule.setOnLoadMoreListener {
            // Pre-increment, so after page 1 the first load-more requests page 2.
            getProductData(++pageNum)
        }
        homeProductListAdapter.setOnItemClickListener { _, _, position ->
            val productId = homeProductListAdapter.data[position].id
            // The id is nullable and `!!` throws if a row has none.
            bundles.putInt("productId", productId!!)
            JumpUtils.skip(this, ImmigrantProjectDetailActivity::class.java,false,bundles)
        }
        homeProductListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view!!.id) {
                R.id.sl_img
                -> {
                    val productId = homeProductListAdapter.data[position].id
                    bundles.putInt("productId", productId!!)
                    JumpUtils.skip(this, ImmigrantProjectDetailActivity::class.java,false,bundles)
                }
            }
        }
        findViewById<EditText>(R.id.tv_home_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed by returning true; other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum = 1
                    getProductData(pageNum)
                    hideInput()
                    return true
                }
                return false
            }
        })
    }

    /**
     * A page with fewer rows than the page size of 10 counts as the last one. For example, a first
     * page of 7 rows is shown and load-more ends, while 10 rows leaves load-more open so scrolling
     * fetches page 2.
     */
    override fun setProductList(productListModel: ProductListModel) {
        // Load-more is re-enabled on every response before the end or complete state is set.
        homeProductListAdapter.loadMoreModule.isEnableLoadMore = true
        if (pageNum == 1) {
            if (productListModel.data!!.rows != null && !productListModel.data!!.rows!!.isEmpty()) {
                homeProductListAdapter.setList(productListModel.data!!.rows)
                // 当为第一页，总的请求数<10条时，直接关闭加载更多
                if (productListModel.data!!.rows!!.size < 10) {
                    homeProductListAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    homeProductListAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                // No results on page 1 clears the list, so the empty view appears.
                homeProductListAdapter.setList(null)
                homeProductListAdapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            if (productListModel.data!!.rows != null && !productListModel.data!!.rows!!.isEmpty()) {
                productListModel.data!!.rows?.let { homeProductListAdapter.addData(it) }
                if (productListModel.data!!.rows!!.size < 10) {
                    // Unlike the page-1 calls, loadMoreEnd is called here without the true
                    // argument.
                    homeProductListAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    homeProductListAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                homeProductListAdapter.loadMoreModule.loadMoreEnd()
                Tip.showTip(this, "暂无更多")
            }
        }
    }

    override fun getErrorMsg(msg: String) { Tip.showTip(this, msg) }

    override fun getNewsData() {}

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_search_finish -> finish()
            R.id.img_customer_service ->
                Tip.showTip(getContext(), resources.getString(R.string.string_null_tip))
        }
    }

    /**
     * The request map always carries pageNum and pageSize 10, and carries productName only when
     * the trimmed text is non-empty, so a blank search is sent without a name filter.
     */
    private fun getProductData(pageIndex: Int) {
        val map = HashMap<String, Any>()
        map["pageNum"] = (pageIndex)
        map["pageSize"] = (10)
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.tv_home_search).text.toString().trim())) {
            map["productName"] = (findViewById<EditText>(R.id.tv_home_search).text.toString().trim())
        }
        presenter.setProductList(map)
    }


}
