/*
 * Shows the home "all projects" tab, where the user narrows a paged product list by continent,
 * country and tag and opens a product's detail screen. initView asks the presenter for continents
 * and tags, and wires the adapters and click handlers. The presenter answers through
 * getContinentList, getProductTagListModel and getProductList. The filter state (countryId,
 * continentIds, tagIds) and pageNum are shared between the click handlers, the load-more listener
 * and getProductList. The value 999 means "all" and is left out of the request. onResume and
 * onPause record a start time and post a stay-duration log.
 */
package com.zalmetro.hcx.ui.new_home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.HomeAllProductListAdapter
import com.zalmetro.hcx.adapter.HomeContinentAdapter
import com.zalmetro.hcx.adapter.HomeCountryItemAdapter
import com.zalmetro.hcx.adapter.HomeProductTagAdapter
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.ContinentModel
import com.zalmetro.hcx.model.ProductListModel
import com.zalmetro.hcx.model.ProductTagListModel
import com.zalmetro.hcx.mvp.presenter.ProductAllListPresenter
import com.zalmetro.hcx.mvp.view.ProductAllListView
import com.zalmetro.hcx.ui.project_detail.ImmigrantProjectDetailActivity
import com.zalmetro.hcx.utils.CenterLayoutManager
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

/**
 * 首页-全部项目
 * */
class HomeAllProductFragment:KTBaseFragment<ProductAllListPresenter>(), ProductAllListView {
    private val TAG = "HomeAllProductFragment"
    /**
     * 999 means no country is chosen. Any other value takes precedence over continentIds when the
     * request is built.
     */
    private var countryId = 999
    /**
     * This is a 1-based page index. The load-more listener increments it before requesting, so
     * during a load it already holds the page in flight. getProductList reads it to decide whether
     * to replace or append.
     */
    private var pageNum = 1
    private var continentIds = 999
    private var tagIds = 999 //标签id(全部是999)
    private val homeContinentAdapter by lazy {
        HomeContinentAdapter()
    }
    private val homeCountryItemAdapter by lazy {
        HomeCountryItemAdapter()
    }
    private val homeProductTagAdapter by lazy {
        HomeProductTagAdapter()
    }
    private val homeAllProductListAdapter by lazy {
        HomeAllProductListAdapter()
    }
    /**
     * One Bundle is reused for every item click, so "productId" is overwritten each time rather
     * than a new Bundle being built.
     */
    private val bundles by lazy {
        Bundle()
    }
    companion object {
        private const val ARG_TITLE = "arg_title"
        /**
         * The title is stored in the fragment arguments under ARG_TITLE.
         */
        fun newInstance(title: String) = HomeAllProductFragment().apply {
            val bundle = Bundle()
            bundle.putString(ARG_TITLE,title)
            arguments = bundle
        }
    }
    override fun getNewsData() {

    }

    override fun createPresenter(): ProductAllListPresenter {
        return ProductAllListPresenter(this)
    }

    override fun initView(root: View) {
        LogUtils.debug(TAG, "HomeAllProductFragment执行了请求")
        // Both calls return asynchronously through getContinentList and getProductTagListModel,
        // which fill the filter lists.
        presenter.setContinentModel()
        presenter.setProductTagListModel()
        //大洲分类适配器
        requireView().findViewById<RecyclerView>(R.id.rv_continent).adapter = homeContinentAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_continent).layoutManager = LinearLayoutManager(context)
        // Picking a continent clears any chosen country, so the next request filters by continent
        // alone. Single selection is kept by clearing every item's flag before setting the clicked
        // one.
        homeContinentAdapter.setOnItemClickListener { _, _, position ->
            countryId = 999 //把国家id变为初始值
            for (bean in homeContinentAdapter.data)
                bean.setSel(false)
            homeContinentAdapter.data[position].setSel(true)
            continentIds = homeContinentAdapter.data[position].id
            homeContinentAdapter.notifyDataSetChanged()
            // Position 0 is the "全部国家" entry that getContinentList inserts with id 999. Choosing
            // it loads products at once with no continent filter. Any other continent only shows
            // its country grid and waits for a country click.
            if (position != 0) {
                requireView().findViewById<RecyclerView>(R.id.rv_home_country).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_home_product).visibility = View.GONE
                homeCountryItemAdapter.setList(homeContinentAdapter.data[position].centerCountryList)
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_home_country).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_home_product).visibility = View.VISIBLE
                pageNum = 1
                getProductData(pageNum,countryId, continentIds, tagIds)
            }
            LiveEventBus.get<Any>("searchName").post("All")
        }
        //国家适配器
        requireView().findViewById<RecyclerView>(R.id.rv_home_country).adapter = homeCountryItemAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_home_country).layoutManager = GridLayoutManager(context, 3)
        //项目标签适配器
        requireView().findViewById<RecyclerView>(R.id.rv_home_product_tag).adapter = homeProductTagAdapter
        // A country click hides the grid, sets countryId, and loads page 1 filtered by that
        // country. continentIds is kept but ignored while countryId is not 999.
        homeCountryItemAdapter.setOnItemClickListener { _, _, position ->
            requireView().findViewById<RecyclerView>(R.id.rv_home_country).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_home_product).visibility = View.VISIBLE
            countryId = homeCountryItemAdapter.data[position].id
            pageNum = 1
            getProductData(pageNum,countryId, continentIds, tagIds)
            LiveEventBus.get<Any>("searchName").post(homeCountryItemAdapter.data[position].countryName)
        }
        val manager = CenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_home_product_tag).layoutManager = manager
        // A tag click keeps the current country and continent filters and replaces only tagIds.
        // pageNum is reset to 1 so the response replaces the list instead of being appended.
        homeProductTagAdapter.setOnItemClickListener { _, _, position ->
            manager.smoothScrollToPosition(requireView().findViewById(R.id.rv_home_product_tag), RecyclerView.State(), position)
            requireView().findViewById<RecyclerView>(R.id.rv_home_country).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_home_product).visibility = View.VISIBLE
            for (bean in homeProductTagAdapter.data)
                bean.setSel(false)
            homeProductTagAdapter.data[position].setSel(true)
            homeProductTagAdapter.notifyDataSetChanged()
            pageNum = 1
            tagIds = homeProductTagAdapter.data[position].id //标签id(全部是999)
            getProductData(pageNum,countryId, continentIds, tagIds)
        }
        //项目列表适配器
        requireView().findViewById<RecyclerView>(R.id.rv_home_product).adapter = homeAllProductListAdapter
        // This view is shown by the adapter when the list is empty.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        view.findViewById<TextView>(R.id.tvNullTip).text ="暂无数据"
        homeAllProductListAdapter.setEmptyView(view)
        requireView().findViewById<RecyclerView>(R.id.rv_home_product).layoutManager = LinearLayoutManager(context)
        homeAllProductListAdapter.setOnItemClickListener { _, _, position ->
            bundles.putInt("productId", homeAllProductListAdapter.data[position].id)
            JumpUtils.skip(activity, ImmigrantProjectDetailActivity::class.java, false, bundles)
        }
        // The pre-increment means that if the page fails, failLoadMore must step pageNum back so a
        // retry asks for the same page.
        homeAllProductListAdapter.loadMoreModule.setOnLoadMoreListener {
           getProductData(++pageNum,countryId, continentIds, tagIds)
        }
    }

    override fun getLayout() = R.layout.fragment_all_product
    /**
     * A code other than 200 goes to failLoadMore. A 200 with null data leaves the list and
     * load-more state untouched.
     */
    override fun getProductList(productListModel: ProductListModel) {
        if (productListModel.code == 200) {
            if (productListModel.data == null) {
                //数据为空
            } else {
                homeAllProductListAdapter.loadMoreModule.isEnableLoadMore = true
                // On page 1 the rows replace the list. Fewer than 10 rows (the pageSize sent in
                // getProductData) means there is no next page; for example, 7 rows ends load-more.
                if (pageNum == 1) { //第一页
                    if (productListModel.data?.rows?.isEmpty() == false) {
                        homeAllProductListAdapter.setList(productListModel.data?.rows)
                        if (productListModel.data!!.rows!!.size < 10) {
                            homeAllProductListAdapter.loadMoreModule.loadMoreEnd(true)
                        } else homeAllProductListAdapter.loadMoreModule.loadMoreComplete()
                    } else { //相当于没有数据
                        homeAllProductListAdapter.setList(null)
                        homeAllProductListAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                } else {
                    // The stop check uses the rows already shown, before adding the new ones. For
                    // example, with total 25, pages 1 and 2 leave 20 rows, so page 3 adds its 5
                    // rows. Since 5 < 10, load-more then ends.
                    if (homeAllProductListAdapter.data.size == productListModel.data?.total
                    ) { //加载完成，没有下一页数据了
                        homeAllProductListAdapter.loadMoreModule.loadMoreEnd(false)
                        Tip.showTip(activity, "暂无更多")
                    } else {
                        if (productListModel.data?.rows?.isEmpty() == false) {
                            productListModel.data?.rows?.let { homeAllProductListAdapter.addData(it) }
                            //这里的size是当前页的记录数，少于10条说明没有下一页
                            if (productListModel.data!!.rows!!.size < 10) {
                                homeAllProductListAdapter.loadMoreModule.loadMoreEnd(false)
                            } else homeAllProductListAdapter.loadMoreModule.loadMoreComplete()
                        }else{//没有下一页数据了
                            homeAllProductListAdapter.loadMoreModule.loadMoreEnd(false)
                            Tip.showTip(activity, "暂无更多")
                        }
                    }
                }
            }
        } else failLoadMore()
    }

    override fun getContinentList(continentModel: ContinentModel) {
        // A synthetic "all" entry with id 999 goes in at index 0, so real continents start at
        // index 1. When one exists, the first real continent is preselected, its id becomes the
        // filter, and its countries fill the grid.
        continentModel.data.add(0, ContinentModel.DataBean(false, 999, "全部国家", null));
        if (continentModel.data.size > 1) {
            continentModel.data[1].setSel(true)
            continentIds = continentModel.data[1].id
        }
        homeContinentAdapter.setList(continentModel.data)
        if (homeContinentAdapter.data.size > 1) {
            homeCountryItemAdapter.setList(homeContinentAdapter.data[1].centerCountryList)
        }
    }
    override fun getProductTagListModel(productTagListModel: ProductTagListModel) {
        // A selected "全部" tag with id 999 is put first, so by default no tag filter is sent.
        productTagListModel.data.add(0, ProductTagListModel.DataBean(true, 999, "全部", 0, 0, 0, "", "", "", "", "", 0, ""))
        homeProductTagAdapter.setList(productTagListModel.data)
    }

    /**
     * The parameters shadow the fields of the same names. Country wins over continent: with
     * countryId 5 and continentIds 3, the map holds countryId only. Continent is sent only when
     * the country is 999.
     */
    private fun getProductData(pageNum:Int,countryId: Int, continentIds: Int, tagIds: Int) {
        val map = hashMapOf<String, Any>()
        map["pageNum"] = pageNum
        map["pageSize"] = 10
        if (countryId != 999)
            map["countryId"] = countryId
        else{ //国家为全部时，传大洲id
            if (continentIds != 999)
                map["continentIds"] = continentIds
        }
        if (tagIds != 999)
            map["tagIds"] = tagIds
        presenter.setProductList(map)
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(context, msg)
        failLoadMore()
    }

    private fun failLoadMore() {
        // The rollback happens only during a load-more of page 2 or later. A failed first page
        // leaves pageNum at 1.
        if (pageNum > 1 && homeAllProductListAdapter.loadMoreModule.isLoading) {
            pageNum--
            homeAllProductListAdapter.loadMoreModule.loadMoreFail()
        }
    }

    private var currentActivityStartTime: Long = 0
    override fun onResume() {
        super.onResume()
        // The start time is kept in the shared fragment-time store under "times", and onPause
        // reads it back from there.
        this.currentActivityStartTime = System.currentTimeMillis()
        SharedUtil.getFragmentTime().put("times", currentActivityStartTime)
    }
    private var hashMap: HashMap<String, Any> = HashMap()
    override fun onPause() {
        super.onPause()
        // The log is posted only when the stored "isPause" flag is true. The duration is the
        // current time minus the stored "times" value. The same hashMap instance is refilled on
        // each pause.
        val pause: Boolean = SharedUtil.getFragmentTime().get("isPause", false) as Boolean
        if (pause) {
            val startTime: Long = SharedUtil.getFragmentTime().get("times", 0L) as Long
            val lastTime: Long = System.currentTimeMillis() - startTime
            LogUtils.debug("vvv", "项目列表运行时间==$lastTime")
            hashMap["visitType"] = 2
            hashMap["logType"] = 1
            hashMap["remainTime"] = lastTime //页面停留时长
            hashMap["businessType"] = 2
            hashMap["leaveStatus"] = 0
            presenter.setAppAddLog(hashMap)
        }
    }
}
