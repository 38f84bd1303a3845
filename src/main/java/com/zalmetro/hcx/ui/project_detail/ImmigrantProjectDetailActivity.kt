/*
 * Shows a product detail screen where the user picks a service package, picks extra charged
 * persons and sees the cost breakdown before ordering. Loading runs as a chain: getNewsData asks
 * the presenter for the currency dictionary, and setDictionariesDataModel then reads productId and
 * sellId from the intent and requests the product and service details. setProductServiceDetail
 * selects a service and requests its chargeable persons, and setSearchForAccompanyingPersonsModel
 * seeds the charging list and requests costs. The charging list accompanyingPersonModel is shared
 * by all the person click handlers and is sent whole with every cost request. onResume and onPause
 * time the visit and log it through the presenter.
 */
package com.zalmetro.hcx.ui.project_detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.csdn.roundview.RoundFrameLayout
import com.csdn.roundview.RoundRelativeLayout
import com.csdn.roundview.RoundTextView
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ProductServiceAdapter
import com.zalmetro.hcx.adapter.ProductServiceCostDetailAdapter
import com.zalmetro.hcx.adapter.ProjectAdvantagesImgAdapter
import com.zalmetro.hcx.adapter.SelectAccompanyingPersonAdapter
import com.zalmetro.hcx.adapter.ServiceTypeBodyAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.OneClickLoginActivity
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.AccompanyingPersonModel
import com.zalmetro.hcx.model.ProductCostListModel
import com.zalmetro.hcx.model.ProductDetailModel
import com.zalmetro.hcx.model.ProductServiceDetailModel
import com.zalmetro.hcx.model.SearchForAccompanyingPersonsModel
import com.zalmetro.hcx.model.SearchForAccompanyingPersonsModel.DataBean
import com.zalmetro.hcx.mvp.presenter.ProductDetailPresenter
import com.zalmetro.hcx.mvp.view.ProductDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

/**
 * Acts as the presenter's view: the presenter's set callbacks fill the adapters, and clicks change
 * the selection and request new data.
 */
class ImmigrantProjectDetailActivity : KTBaseActivity<ProductDetailPresenter>(), ProductDetailView,
    View.OnClickListener {

    private val productServiceAdapter: ProductServiceAdapter by lazy { ProductServiceAdapter() }
    private val serviceTypeBodyAdapter: ServiceTypeBodyAdapter by lazy { ServiceTypeBodyAdapter() }

    private val selectAccompanyingPersonAdapter: SelectAccompanyingPersonAdapter by lazy { SelectAccompanyingPersonAdapter() }
    /**
     * Chargeable persons of the current service, without the applicant entry. Only
     * setSearchForAccompanyingPersonsModel appends to it, and it is handed to
     * selectAccompanyingPersonAdapter, so it is cleared before each new request to avoid duplicate
     * rows.
     */
    private var searchForAccompanyingPersonsModelData: MutableList<DataBean> = ArrayList()


    private val productServiceCostDetailAdapter: ProductServiceCostDetailAdapter by lazy { ProductServiceCostDetailAdapter() }

    /**
     * Whether the service list shows all items. It starts collapsed and is flipped by the
     * ll_service_open click.
     */
    private var isOpen: Boolean = false

    /**
     * Body of the cost request, reused across calls. getAccompanyingPersonData overwrites both of
     * its keys each time.
     */
    private var hasMap = HashMap<String, Any>()
    private var productId: Int = 0
    private var applicantID: Int = 0
    /**
     * Id of the selected service. A value of 0 means none, and setProductServiceDetail then picks
     * the first service.
     */
    private var sellId: Int = 0
    private var productServiceDetail: ProductServiceDetailModel? = null


    /**
     * Charging entries sent with the cost request. There is at most one entry per chargingId,
     * because every handler removes the old entry before adding. The applicant entry is added with
     * count 1 when the persons load.
     */
    private var accompanyingPersonModel: MutableList<AccompanyingPersonModel> = java.util.ArrayList()


    private val projectAdvantagesImgAdapter: ProjectAdvantagesImgAdapter by lazy { ProjectAdvantagesImgAdapter() }

    /**
     * Currency dictionary. It is set before any product request is issued, and
     * setProductServiceDetail and setProductCostListModel read it with !!.
     */
    private var dictionariesBeanData: DictionariesBean? = null

    private val TAG = "ImmigrantProjectDetailActivityLogutils"

    override fun createPresenter(): ProductDetailPresenter {
        return ProductDetailPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_immigrant_project_detail, null)
    }

    override fun initView() {

        // hashMap1 is declared further down, but property initializers run during construction, so
        // it already exists here. These fixed fields form the log body sent when the customer
        // service entry is tapped; unlike the time log, it carries no businessId.
        hashMap1["visitType"] = 2
        hashMap1["logType"] = 2
        hashMap1["businessType"] = 8
        hashMap1["remainTime"] = 0
        hashMap1["leaveStatus"] = 0

        setTranslucentStatus(true)
        hideTitle()
        findViewById<LinearLayout>(R.id.ll_service_open).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.tvPlaceOrder).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llIsCollection).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_finish).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_kefu).setOnClickListener(this)
        // Pads the header by the status bar height, because the status bar is translucent and the
        // title is hidden.
        findViewById<RoundFrameLayout>(R.id.fl_heard).setPadding(0, getStatusBarHeight(), 0, 10)


        findViewById<RecyclerView>(R.id.rv_service).adapter = productServiceAdapter
        findViewById<RecyclerView>(R.id.rv_service).layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.rv_service_body).adapter = serviceTypeBodyAdapter
        findViewById<RecyclerView>(R.id.rv_service_body).layoutManager = GridLayoutManager(this, 2)

        // Selecting a service makes it the only selected item, shows its sketch list and texts,
        // and reloads the chargeable persons for it.
        productServiceAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_img_sel -> {

                    for (item in productServiceAdapter.data) {
                        item.isSel = false
                    }
                    productServiceAdapter.data[position].isSel = true

                    serviceTypeBodyAdapter.setList(productServiceAdapter.data[position].sellSketchList)
                    productServiceAdapter.notifyDataSetChanged()
                    serviceTypeBodyAdapter.notifyDataSetChanged()

                    findViewById<TextView>(R.id.tv_service_name).text =
                        productServiceAdapter.data[position].sellProductName

                    findViewById<RoundTextView>(R.id.rtv_service_body).text =
                        productServiceAdapter.data[position].sketch

                    sellId = productServiceAdapter.data[position].id

                    // Both lists are cleared so the data for the new sellId starts fresh.
                    // setSearchForAccompanyingPersonsModel appends to the first list and adds the
                    // applicant entry to the second.
                    searchForAccompanyingPersonsModelData.clear()
                    presenter.getSearchForAccompanyingPersonsModel(sellId)

                    accompanyingPersonModel.clear()
                }
            }

        }

        findViewById<RecyclerView>(R.id.rv_select_accompanying_person).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_select_accompanying_person).adapter =
            selectAccompanyingPersonAdapter
        // Person rows: each handler keeps item.isSel, item.number and the matching charging entry
        // in step, then asks for the new cost.
        selectAccompanyingPersonAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = selectAccompanyingPersonAdapter.data[position]
            when (view.id) {
                R.id.img_parent -> {
                    item.isSel = !item.isSel
                    if (item.isSel) {
                        // 如果被选中，添加到 accompanyingPersonModel、
                        accompanyingPersonModel.removeAll { it.chargingId == item.id }

                        // Removing first keeps one entry per id. For example, selecting id 5 with
                        // number 2 leaves exactly one AccompanyingPersonModel(5, 2).
                        accompanyingPersonModel.add(
                            AccompanyingPersonModel(item.id, item.number)
                        )

                        getAccompanyingPersonData(sellId)
                    } else {
                        // 如果未被选中，从 accompanyingPersonModel 中移除
                        accompanyingPersonModel.removeAll { it.chargingId == item.id }
                        getAccompanyingPersonData(sellId)
                    }
                }

                // Each tap adds one, and the row named 父母 is capped at 2. From 2, a tap makes 3:
                // the tip shows, number goes back to 2, and neither the charging entry nor the
                // cost changes.
                R.id.tv_add_parent -> {
                    item.number++


                    // 限制添加次数
                    if (item.name == "父母" && item.number > 2) {
                        Tip.showTip(this, "最多添加两个")
                        item.number = 2
                    } else {
                        // Any increase also selects the row, so its count is charged without a
                        // separate tap.
                        item.isSel = true
                        accompanyingPersonModel.removeAll { it.chargingId == item.id }

                        accompanyingPersonModel.add(
                            AccompanyingPersonModel(item.id, item.number)
                        )
                        getAccompanyingPersonData(sellId)
                    }
                }

                R.id.tv_subtraction_parent -> {
                    // Each step down replaces the entry with the new count and requests the cost
                    // again. At 0 the entry stays in the list with number 0.
                    if (item.number > 0) {
                        item.number--
                        updateAccompanyingPersonModel(item)
                        if (item.number == 0) {
                            item.isSel = false
                            updateAccompanyingPersonModel(item)
                        }
                        getAccompanyingPersonData(sellId)
                    } else {
                        // Already at 0: only the flag is cleared, and the charging entry is left
                        // untouched.
                        Tip.showTip(this, "不能小于0")
                        item.isSel = false
                    }
                }
            }
            // Redraws the tapped row after any child click so that its flag and count match the
            // data.
            selectAccompanyingPersonAdapter.notifyItemChanged(position)

        }

        findViewById<RecyclerView>(R.id.rv_cost_detail).adapter = productServiceCostDetailAdapter
        findViewById<RecyclerView>(R.id.rv_cost_detail).layoutManager = LinearLayoutManager(this)
        // Toggles a cost row between expanded and collapsed; the row is redrawn for every child
        // click.
        productServiceCostDetailAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_img_open ->
                    productServiceCostDetailAdapter.data[position].isOpen =
                        !productServiceCostDetailAdapter.data[position].isOpen
            }
            productServiceCostDetailAdapter.notifyItemChanged(position)
        }

        findViewById<RecyclerView>(R.id.rv_product_img).adapter = projectAdvantagesImgAdapter
        findViewById<RecyclerView>(R.id.rv_product_img).layoutManager = LinearLayoutManager(this)
    }

    /**
     * Replaces the entry for item.id with one that holds its current number, the same
     * remove-then-add that the click handlers do inline.
     */
    private fun updateAccompanyingPersonModel(item: DataBean) {
        accompanyingPersonModel.removeAll { it.chargingId == item.id }
        accompanyingPersonModel.add(AccompanyingPersonModel(item.id, item.number))
    }

    /**
     * First step of the load chain; the product requests wait for the dictionary callback.
     */
    override fun getNewsData() {
        presenter.getDictionariesBeanData("center_currency_unit")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_finish -> finish()
            // Collapsed shows 3 services and expanded shows all of them. productServiceDetail must
            // already be loaded, because its size is read with !!.
            R.id.ll_service_open -> {

                if (isOpen) {
                    productServiceAdapter.setMaxVisibleCount(3)
                    isOpen = false
                    findViewById<LinearLayout>(R.id.ll_service_open).isSelected = false
                    findViewById<TextView>(R.id.tv_is_open).text = "展开更多"
                } else {
                    productServiceAdapter.setMaxVisibleCount(productServiceDetail!!.data.size)
                    isOpen = true
                    findViewById<LinearLayout>(R.id.ll_service_open).isSelected = true
                    findViewById<TextView>(R.id.tv_is_open).text = "收起"
                }
            }
            // 下单：已登录进入订单配置，未登录先去登录
            R.id.tvPlaceOrder -> {
                // Passes the selected service, the dictionary as JSON and every person row with
                // its flag and count, not only the selected rows.
                if (AppUtils.isUerLogin()) {
                    val bundle = Bundle()
                    bundle.putInt("sellId", sellId)
                    bundle.putString("zidian", Gson().toJson(dictionariesBeanData))
                    bundle.putString(
                        "ChargingObjectList", Gson().toJson(selectAccompanyingPersonAdapter.data)
                    )
                    JumpUtils.skip(this, ConfigOrderActivity::class.java, false, bundle)
                } else {
                    Tip.showTip(this, "请先登录")
                    JumpUtils.skip(this, OneClickLoginActivity::class.java, false, null)
                }
            }


            R.id.llIsCollection -> {
                Tip.showTip(this, context.resources.getString(R.string.string_null_tip))
            }

            // The log is sent only for logged-in users, but customer service opens in either case.
            R.id.ll_kefu -> {
                if (AppUtils.isUerLogin()) {
                    presenter.setAppAddLog(hashMap1)
                }
                AppUtils.openKeFu(this)
            }
        }
    }


    /**
     * Stores the detail for the expand toggle, fills the service list and chooses the selected
     * service before loading its persons.
     */
    override fun setProductServiceDetail(productServiceDetailModel: ProductServiceDetailModel) {
        productServiceDetail = productServiceDetailModel
        productServiceAdapter.setList(productServiceDetailModel.data)
        productServiceAdapter.getDictionariesBean(dictionariesBeanData!!)
        val productServiceDataSize: Int = productServiceDetailModel.data.size

        // With more than 3 services, only the first 3 show and the toggle appears. For example, 5
        // services give 3 visible rows and a visible toggle, while 2 services give 2 rows and no
        // toggle.
        findViewById<LinearLayout>(R.id.ll_service_open).visibility =
            if (productServiceDataSize > 3) View.VISIBLE else View.GONE
        if (productServiceDataSize > 3) {
            productServiceAdapter.setMaxVisibleCount(3)
        } else {
            productServiceAdapter.setMaxVisibleCount(productServiceDetailModel.data.size)
        }


        // A sellId from the intent is matched by id. If none matches, nothing is marked, and the
        // persons request still uses that sellId.
        if (sellId != 0) {
            var index = 0
            for (item in productServiceDetailModel.data) {
                if (sellId == item.id) {
                    productServiceDetailModel.data[index].isSel = true
                    sellId = productServiceDetailModel.data[index].id
                    serviceTypeBodyAdapter.setList(productServiceDetailModel.data[index].sellSketchList)
                    findViewById<TextView>(R.id.tv_service_name).text =
                        productServiceAdapter.data[index].sellProductName

                    findViewById<RoundTextView>(R.id.rtv_service_body).text =
                        productServiceAdapter.data[index].sketch

                }
                index++
            }
        } else {
            // With no sellId, the first service is chosen and its id becomes sellId.
            productServiceDetailModel.data[0].isSel = true
            sellId = productServiceDetailModel.data[0].id
            serviceTypeBodyAdapter.setList(productServiceDetailModel.data[0].sellSketchList)
            findViewById<TextView>(R.id.tv_service_name).text =
                productServiceAdapter.data[0].sellProductName

            findViewById<RoundTextView>(R.id.rtv_service_body).text =
                productServiceAdapter.data[0].sketch


        }

        // Runs after both branches, so the persons always load for the chosen sellId.
        presenter.getSearchForAccompanyingPersonsModel(sellId)

    }


    /**
     * Intent extras are read only after the dictionary arrives, so the later callbacks find
     * dictionariesBeanData already set. A missing productId or sellId reads as 0.
     */
    override fun setDictionariesDataModel(dictionariesBean: DictionariesBean) {
        dictionariesBeanData = dictionariesBean
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras!!
            productId = bundle.getInt("productId")
            sellId = bundle.getInt("sellId")
            LogUtils.debug(TAG, "sellId===$sellId")
            presenter.getProductDetailModel(productId)
            presenter.getProductServiceDetail(productId.toString())

        }
    }

    /**
     * An empty response changes nothing: the section, the list and the costs stay as they were.
     */
    override fun setSearchForAccompanyingPersonsModel(searchForAccompanyingPersonsModel: SearchForAccompanyingPersonsModel) {

        if (searchForAccompanyingPersonsModel.data.size > 0) {

            for (item in searchForAccompanyingPersonsModel.data) {
                // The entry named 主申请人 is kept out of the selectable list, and its id becomes
                // applicantID.
                if (item.name != "主申请人") {
                    searchForAccompanyingPersonsModelData.add(item)
                } else {
                    applicantID = item.id

                }
            }

            // The section shows only if at least one other person remains.
            if (searchForAccompanyingPersonsModelData.size > 0) {
                findViewById<LinearLayout>(R.id.ll_select_accompanying_person).visibility =
                    View.VISIBLE

                findViewById<RoundRelativeLayout>(R.id.rrl_select_accompanying_person).visibility =
                    View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_select_accompanying_person).visibility =
                    View.GONE

                findViewById<RoundRelativeLayout>(R.id.rrl_select_accompanying_person).visibility =
                    View.GONE
            }

            selectAccompanyingPersonAdapter.setList(searchForAccompanyingPersonsModelData)

            // The applicant is always charged once. This makes the list non-empty, so the cost
            // request below is sent even with no extra persons.
            accompanyingPersonModel.add(AccompanyingPersonModel(applicantID, 1))
            getAccompanyingPersonData(sellId)
        }

    }

    /**
     * Cost rows are formatted with the dictionary, which must already be set.
     */
    override fun setProductCostListModel(productCostListModel: ProductCostListModel) {
        productServiceCostDetailAdapter.setList(productCostListModel.data)
        productServiceCostDetailAdapter.getDictionariesBean(dictionariesBeanData!!)
    }

    override fun setProductDetail(productDetailModel: ProductDetailModel) {
        // An empty image list leaves the adapter as it was.
        if (productDetailModel.data.telDetailsImgs.size > 0) {
            projectAdvantagesImgAdapter.setList(productDetailModel.data.telDetailsImgs)
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }


    /**
     * 产品金额明细查询
     */
    fun getAccompanyingPersonData(sellId: Int) {
        // Puts the list itself into the map, so the request sees its current contents. With an
        // empty list nothing is sent, and the shown costs stay as before.
        hasMap["sellId"] = sellId
        hasMap["centerPayOrderChargingList"] = accompanyingPersonModel
        if (accompanyingPersonModel.size > 0) {
            presenter.getProductCostListModel(hasMap)
        }
    }

    /**
     * Time of the latest onResume, in milliseconds; onPause subtracts it to get the length of the
     * stay.
     */
    private var currentActivityStartTime = 0L


    private var timeHashMap = HashMap<String, Any>()
    private var hashMap1 = HashMap<String, Any>()

    override fun onResume() {
        super.onResume()
        currentActivityStartTime = System.currentTimeMillis()

    }

    override fun onPause() {
        super.onPause()

        // For example, resumed at 10,000 ms and paused at 25,000 ms gives a remainTime of 15,000.
        // A log is sent on every pause, so one visit interrupted by another screen produces
        // several logs.
        val currentActivityDuration = System.currentTimeMillis() - currentActivityStartTime

        timeHashMap["visitType"] = 2
        timeHashMap["logType"] = 1
        timeHashMap["remainTime"] = currentActivityDuration
        timeHashMap["businessType"] = 3
        timeHashMap["leaveStatus"] = 0
        timeHashMap["businessId"] = productId
        presenter.setAppAddLog(timeHashMap)
    }
}
