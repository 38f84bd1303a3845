/*
 * Shows an order-confirmation screen for one product sale and submits the order. Intent extras
 * supply the sale id, a JSON dictionary and a JSON list of chargeable companions. getNewsData then
 * asks the presenter for the sale details, the companion search result and the agreement list, and
 * the presenter answers through the set* callbacks, which fill the views and fields. The user
 * picks companions with per-item counts, ticks the agreement and enters a name and ID number, and
 * the pay button builds a request map from that state. onResume and onPause time the visit and
 * send the duration as a log entry.
 */
package com.zalmetro.hcx.ui.project_detail

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.csdn.roundview.RoundLinearLayout
import com.csdn.roundview.RoundTextView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.OrderAgreementAdapter
import com.zalmetro.hcx.adapter.ProductSellBodyAdapter
import com.zalmetro.hcx.adapter.SelectAccompanyingPersonAdapter
import com.zalmetro.hcx.adapter.ServiceCostAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.AccompanyingPersonModel
import com.zalmetro.hcx.model.LiveEventBusModel
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.PlaceOrderDetailModel
import com.zalmetro.hcx.model.ProductSellDetailModel
import com.zalmetro.hcx.model.SearchForAccompanyingPersonsModel
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.mvp.presenter.ProductSellDetailPresenter
import com.zalmetro.hcx.mvp.view.ProductSellDetailView
import com.zalmetro.hcx.ui.pay.WaitPayDetailActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.MaxHeightRecyclerView
import com.zalmetro.hcx.utils.PopUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

/**
 * Acts as the presenter's view: every server answer comes back through one of the overridden set*
 * methods or getErrorMsg, and all taps are routed through the single onClick.
 */
class ConfigOrderActivity : KTBaseActivity<ProductSellDetailPresenter>(), ProductSellDetailView, View.OnClickListener {

    /**
     * Sale id read from the extras; it is reused for every presenter request and for the order
     * map.
     */
    private var sellId = 0
    /**
     * Mirrors the agreement checkbox, and the pay button refuses to proceed while it is false.
     */
    private var isSel = false
    /**
     * Filled from the sale details, so it stays 0 if the user pays or leaves before that answer
     * arrives.
     */
    private var productId = 0
    /**
     * Id of the search entry named as the main applicant; it stays 0 when no entry has that name.
     */
    private var applicantID = 0
    private var costPopupWindow: PopupWindow? = null
    private var currentActivityStartTime: Long = 0
    private var dictionariesBean: DictionariesBean? = null
    private val productSellBodyAdapter: ProductSellBodyAdapter by lazy { ProductSellBodyAdapter() }
    private val selectAccompanyingPersonAdapter: SelectAccompanyingPersonAdapter by lazy { SelectAccompanyingPersonAdapter() }
    /**
     * Always replaced by chargingObjectList from the intent, not by the server list.
     */
    private var searchForAccompanyingPersonsModelData: List<SearchForAccompanyingPersonsModel.DataBean> = ArrayList()
    private val orderAgreementAdapter: OrderAgreementAdapter by lazy { OrderAgreementAdapter() }
    private val serviceCostAdapter: ServiceCostAdapter by lazy { ServiceCostAdapter() }
    /**
     * Kept as text so the cost popup can show the same price as the bottom bar.
     */
    private var orderPrice: String = ""
    /**
     * Reused for every order attempt, so each key is overwritten rather than accumulated.
     */
    private var hashMap = HashMap<String, Any>()
    /**
     * Index 0 holds the applicant with count 1; later entries are the selected companions, rebuilt
     * on each pay tap.
     */
    private var accompanyingPersonModel = mutableListOf<AccompanyingPersonModel>()
    private var chargingObjectList: List<SearchForAccompanyingPersonsModel.DataBean> = ArrayList()
    override fun createPresenter(): ProductSellDetailPresenter {
        return ProductSellDetailPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_config_order, null)
    }

    override fun initView() {
        // Customer-service log entry, sent from onClick only when the user is logged in.
        hashMap1["visitType"] = 2
        hashMap1["logType"] = 2
        hashMap1["businessType"] = 8
        hashMap1["remainTime"] = 0           //留存时长 毫秒
        hashMap1["leaveStatus"] = 0
        setTranslucentStatus(true)
        hideTitle()
        findViewById<FrameLayout>(R.id.flHeard).setPadding(0, getStatusBarHeight(), 0, 0)
        findViewById<TextView>(R.id.tv_view_details).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.rtvPay).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_select_protocol).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_kefu).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.rv_service_body).adapter = productSellBodyAdapter
        findViewById<RecyclerView>(R.id.rv_service_body).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_accompanying_person).adapter = selectAccompanyingPersonAdapter
        findViewById<RecyclerView>(R.id.rv_accompanying_person).layoutManager = GridLayoutManager(this, 2)
        // Each companion item carries a selected flag and a count, and the three buttons keep them
        // consistent. For example, count 0 plus a tap on the item gives selected with count 1; a
        // second tap deselects but keeps count 1; a minus at count 1 gives count 0 and deselects.
        selectAccompanyingPersonAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dataBean = selectAccompanyingPersonAdapter.data[position]
            when (view.id) {
                R.id.img_parent -> {
                    dataBean.isSel = !dataBean.isSel
                    //手动点击 设置为1
                    if (dataBean.isSel && dataBean.number == 0) {
                        dataBean.number = dataBean.number + 1
                    }
                }
                // Plus always selects the item, even when it was off.
                R.id.tv_add_parent -> {
                    dataBean.isSel = true
                    dataBean.number++
                }
                // Minus at 0 does not go negative: it shows a tip and forces the item off instead.
                R.id.tv_subtraction_parent -> if (dataBean.number > 0) {
                    dataBean.number--
                    //当数量为0时，设置其为未选中状态
                    if (dataBean.number == 0) {
                        dataBean.isSel = false
                    }
                } else {
                    Tip.showTip(this@ConfigOrderActivity, "不能小于0")
                    //当数量不大于0时，设置其为未选中状态
                    dataBean.isSel = false
                }
            }
            // 刷新局部
            selectAccompanyingPersonAdapter.notifyItemChanged(position)
        }
        // Wraps agreement titles left to right onto as many rows as needed.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        //方向 左右
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        //换行
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        //方向一致处理
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        //交叉轴方向拉伸
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        findViewById<RecyclerView>(R.id.rv_protocol).layoutManager = flexboxLayoutManager
        findViewById<RecyclerView>(R.id.rv_protocol).adapter = orderAgreementAdapter
        orderAgreementAdapter.setOnItemClickListener { adapter, view, position ->
            //跳转
            if (!TextUtils.isEmpty(orderAgreementAdapter.data[position].contents)) {
                val bundle = Bundle()
                bundle.putString("name", orderAgreementAdapter.data[position].name)
                bundle.putString("contents", orderAgreementAdapter.data[position].contents)
                JumpUtils.skip(this, OrderAgreementDetailActivity::class.java, false, bundle)
            }
        }
        // Shows the phone number stored locally; the same value is sent as the applicant phone.
        findViewById<TextView>(R.id.tv_user_phone).text = SharedUtil.getUserPhone()["userPhone", ""].toString()
    }

    override fun getNewsData() {
        intent?.let {
            val bundle = it.extras
            // The !! throws if the activity was started without extras.
            sellId = bundle!!.getInt("sellId")
            // The "zidian" extra must be present, because the !! on dictionariesBean below throws
            // on a null parse result.
            dictionariesBean = Gson().fromJson(bundle.getString("zidian"), DictionariesBean::class.java)
            chargingObjectList = Gson().fromJson(bundle.getString("ChargingObjectList").toString(), object : TypeToken<List<SearchForAccompanyingPersonsModel.DataBean>>() {}.type)
        }
        LogUtils.debug("111", sellId.toString())
        serviceCostAdapter.getDictionariesBean(dictionariesBean!!)
        // These three requests run independently, and each answer arrives through its own set*
        // callback.
        presenter.getProductServiceDetail(sellId)
        presenter.getSearchForAccompanyingPersonsModel(sellId)
        presenter.getOrderAgreementModel(2)
    }

    override fun setProductSellDetail(productSellDetailModel: ProductSellDetailModel) {
        // Title is formatted as product name followed by the sale name in brackets.
        findViewById<TextView>(R.id.tv_service_name).text = productSellDetailModel.data.productName + "(" + productSellDetailModel.data.sellName + ")"
        findViewById<RoundTextView>(R.id.rtv_service_body).text = productSellDetailModel.data.sketch
        productSellBodyAdapter.setList(productSellDetailModel.data.sellSketchList)
        findViewById<TextView>(R.id.tv_refund_standard).text = productSellDetailModel.data.refundStandard
        findViewById<TextView>(R.id.tv_purchase_notice).text = productSellDetailModel.data.purchaseNotes
        findViewById<TextView>(R.id.tv_bottom_pay_price).text = productSellDetailModel.data.orderPrice.toString()
        orderPrice = productSellDetailModel.data.orderPrice.toString()
        productId = productSellDetailModel.data.productId.toInt()
    }

    override fun setServiceCost(serviceCostDetailModel: ServiceCostDetailModel) {
        showPopWindow(serviceCostDetailModel.data)
    }

    /**
     * An empty search result leaves both the companion list and the applicant entry untouched.
     * Otherwise the last entry named as the main applicant sets applicantID, and the list shown
     * comes from the intent extra.
     */
    override fun setSearchForAccompanyingPersonsModel(searchForAccompanyingPersonsModel: SearchForAccompanyingPersonsModel) {
        if (searchForAccompanyingPersonsModel.data.size > 0) {
            for (i in searchForAccompanyingPersonsModel.data.indices) {
                if (searchForAccompanyingPersonsModel.data[i].name == "主申请人") {
                    applicantID = searchForAccompanyingPersonsModel.data[i].id.toInt()
                }
            }
            searchForAccompanyingPersonsModelData = chargingObjectList
            // The companion card is hidden when the intent supplied no chargeable companions.
            if (searchForAccompanyingPersonsModelData.size > 0) {
                findViewById<RoundLinearLayout>(R.id.rll_accompanying_person).visibility = View.VISIBLE
            } else {
                findViewById<RoundLinearLayout>(R.id.rll_accompanying_person).visibility = View.GONE
            }
            selectAccompanyingPersonAdapter.setList(searchForAccompanyingPersonsModelData)
            // Adds the applicant as the first order entry; the pay handler relies on it staying at
            // index 0.
            accompanyingPersonModel.add(AccompanyingPersonModel(applicantID, 1))
        }
    }

    override fun setOrderAgreementModel(orderAgreementModel: OrderAgreementModel) {
        // Inserts an extra entry before the server's agreements so it is always shown first.
        orderAgreementModel.data.add(
                0,
                OrderAgreementModel.DataBean("", "", "", "", "", "", 1, "示例公司", "", 1, 1)
        )
        orderAgreementAdapter.setList(orderAgreementModel.data)
    }

    override fun setPlaceOrderDetailModel(placeOrderDetailModel: PlaceOrderDetailModel) {
        // The server message is shown whether or not the order succeeded.
        Tip.showTip(this, placeOrderDetailModel.msg)
        // Only code 200 counts as success; any other code leaves the user on this screen to retry.
        if (placeOrderDetailModel.code != null && placeOrderDetailModel.code == 200) {
            //成功后发送通知
            val liveEventBusModel = LiveEventBusModel("success")
            // Tells other screens listening on this bus type that an order was placed.
            LiveEventBus.get(LiveEventBusModel::class.java).post(liveEventBusModel)
            //跳转到待支付页面
            val bundle = Bundle()
            bundle.putString("orderNum", placeOrderDetailModel.data.orderNo)
            JumpUtils.skip(this, WaitPayDetailActivity::class.java, true, bundle)
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_kefu -> {
                if (AppUtils.isUerLogin()) presenter.setAppAddLog(hashMap1)
                AppUtils.openKeFu(this)
            }
            R.id.tv_view_details -> {
                presenter.getServiceCost(sellId.toString())
            }
            R.id.rl_pop, R.id.img_close_dialog -> {
                // Both the popup background and its close icon dismiss it; the !! assumes the
                // popup has been created.
                costPopupWindow!!.dismiss()
            }
            R.id.img_select_protocol -> {
                if (isSel) {
                    findViewById<ImageView>(R.id.img_select_protocol).isSelected=false
                    //未选中
                    isSel=false
                } else {
                    //选中
                    findViewById<ImageView>(R.id.img_select_protocol).isSelected=true
                    isSel=true
                }
            }
            R.id.rtvPay -> {
                // Checks run in order, and the first failure shows its tip and stops: agreement,
                // then name, then ID number format.
                if (!isSel) {
                    Tip.showTip(this, "请先阅读并同意协议信息")
                    return
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_user_name).text.toString().trim())) {
                    Tip.showTip(this, "申请人姓名不可为空")
                    return
                } else if (!AppUtils.isIdCard(findViewById<EditText>(R.id.et_user_id_card).text.toString().trim())) {
                    Tip.showTip(this, "身份证号不规范，请重新输入")
                    return
                }
                // Drops entries left by an earlier tap but keeps the applicant at index 0, so
                // tapping pay twice does not duplicate companions.
                if (accompanyingPersonModel.size > 1) {
                    accompanyingPersonModel.subList(1, accompanyingPersonModel.size).clear()
                }
                // Only selected companions are sent, each with its own count.
                for (bean in selectAccompanyingPersonAdapter.data){
                    if (bean.isSel){
                        accompanyingPersonModel.add(AccompanyingPersonModel(bean.id.toInt(),bean.number))
                    }
                }
                hashMap["source"] = 1   //用户来源
                hashMap["orderCount"] = 1 //下单数量
                hashMap["sellId"] = sellId   //销售办理id
                hashMap["productId"] = productId  //产品id
                hashMap["applicantName"] = findViewById<EditText>(R.id.et_user_name).text.toString().trim()  //申请人姓名
                hashMap["applicantCard"] = findViewById<EditText>(R.id.et_user_id_card).text.toString().trim()  //申请人身份证号
                hashMap["applicantPhone"] = SharedUtil.getUserPhone()["userPhone", ""].toString()
                hashMap["centerPayOrderChargingList"] = accompanyingPersonModel


                // The result arrives in setPlaceOrderDetailModel, or in getErrorMsg on failure.
                presenter.getPlaceOrderDetailModel(hashMap)
            }
        }
    }

    /**
     * Builds a new full-screen popup each time details are requested, sharing one cost adapter
     * across popups.
     */
    private fun showPopWindow(serviceCostDialog: MutableList<ServiceCostDetailModel.DataBean>) {
        //设置contentView
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_cost_data, null)
        costPopupWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val condition = contentView.findViewById<View>(R.id.mhrv_condition) as MaxHeightRecyclerView
        val img_close_dialog = contentView.findViewById<ImageView>(R.id.img_close_dialog)
        val tv_pop_title = contentView.findViewById<TextView>(R.id.tv_pop_title)
        val rl_bottom = contentView.findViewById<RelativeLayout>(R.id.rl_bottom)
        val rl_pop = contentView.findViewById<RelativeLayout>(R.id.rl_pop)
        rl_pop.setOnClickListener(this)
        // The bottom bar is hidden, but it still serves as the anchor view for showAtLocation
        // below.
        rl_bottom.visibility = View.GONE
        tv_pop_title.text = "综合服务费"
        img_close_dialog.setOnClickListener(this)
        condition.setAdapter(serviceCostAdapter)
        condition.layoutManager = LinearLayoutManager(this)
        // Only entries of type 1 supply the cost list; if several match, the last one wins.
        for (model in serviceCostDialog) {
            if (model.type != null && model.type == 1) {
                serviceCostAdapter.setList(model.costList)
            }
        }
        contentView.findViewById<TextView>(R.id.tv_bottom_price).text = orderPrice
        contentView.findViewById<RoundTextView>(R.id.img_cost_detail_pay).setOnClickListener(this)

        // Focus, outside touch and a background drawable together let taps outside the content
        // dismiss the popup.
        costPopupWindow!!.isFocusable = true // 设置PopupWindow可获得焦点
        costPopupWindow!!.setBackgroundDrawable(BitmapDrawable()) // 设置PopupWindow的背景
        costPopupWindow!!.isOutsideTouchable = true
        // With clipping off, the popup may extend past the screen edges; it is lifted by the
        // navigation bar height so its bottom is not hidden.
        costPopupWindow!!.isClippingEnabled = false
        costPopupWindow!!.isTouchable = true
        costPopupWindow!!.showAtLocation(rl_bottom, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(this, window))
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        LogUtils.debug("mmmsss", this.javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        // Marks the start of the visible period that onPause measures.
        currentActivityStartTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val currentActivityEndTime = System.currentTimeMillis()
        // Time visible in milliseconds, e.g. resumed at 1000 and paused at 4500 gives 3500.
        val spentTime = currentActivityEndTime - currentActivityStartTime
        timeHashMap["visitType"] = 2
        timeHashMap["logType"] = 1
        timeHashMap["remainTime"] = spentTime
        timeHashMap["businessType"] = 4
        timeHashMap["leaveStatus"] = 0
        // Tied to the product rather than the sale, so the entry reports 0 if the details never
        // loaded.
        timeHashMap["businessId"] = productId
        presenter.setAppAddLog(timeHashMap)
    }

    private val TAG: String = "ConfigOrderActivity"

    /**
     * Visit-duration log entry, refilled and sent on every pause.
     */
    private val timeHashMap = HashMap<String, Any>()
    private val hashMap1 = HashMap<String, Any>()
}
