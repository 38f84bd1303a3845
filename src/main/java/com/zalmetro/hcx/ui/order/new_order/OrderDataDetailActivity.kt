/*
 * Shows the detail of one order and a popup of its service costs. getNewsData reads the order
 * number and type from the launching intent and asks the presenter for the detail. getOrderDetail
 * then fills the page: type 1 shows one numeric price with a currency symbol, and other types
 * build price text by matching each cost's unit against a currency dictionary read from shared
 * preferences. Tapping the cost row sends a service-cost request through getData, and
 * setServiceCost opens a full-screen popup with that result plus the costName and isPrice kept
 * from the last detail response. Customer-service taps log a visit when the user is logged in,
 * then open support.
 */
package com.zalmetro.hcx.ui.order.new_order

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.csdn.roundview.RoundImageView
import com.csdn.roundview.RoundTextView
import com.google.gson.Gson
import com.lihang.ShadowLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ServiceCostAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.pay.AliPayBean
import com.zalmetro.hcx.bean.pay.WXPayBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.OrderDetailModel
import com.zalmetro.hcx.model.OrderPayTypeModel
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.mvp.presenter.RefundSuccessPresenter
import com.zalmetro.hcx.mvp.view.RefundSuccessView
import com.zalmetro.hcx.ui.project_detail.ImmigrantProjectDetailActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.MaxHeightRecyclerView
import com.zalmetro.hcx.utils.PopUtils
import com.zalmetro.hcx.utils.SharedUtil

import kotlinx.android.synthetic.main.activity_order_data_detail.*

class OrderDataDetailActivity : KTBaseActivity<RefundSuccessPresenter>(), RefundSuccessView, View.OnClickListener {

    // A new popup is built on every showPopWindow call, and the value stays null until the first
    // one. The dismiss branches in onClick can use !! because their views exist only inside the
    // popup.
    private var costPopupWindow: PopupWindow? = null
    // Set from the detail response and passed to the project page for type 1 orders. It stays 0
    // until the detail arrives.
    private var productId = 0
    private var orderNum = ""
    private var sellId = ""
    // Price text shown on the page and reused as the popup's bottom price. For type 1 it is the
    // numeric price as a string; otherwise it is the joined per-currency text or "暂无".
    private var isPrice = ""
    // Label shown on the page and handed to the popup adapter as its cost name.
    private var costName = ""
    private val serviceCostAdapter by lazy { ServiceCostAdapter() }
    // Stays -1 until getNewsData reads it from the extras. The value 1 selects the single-price
    // layout and 2 selects the offline tag.
    private var type = -1
    // Fixed parameters sent with every customer-service visit log. They are filled once in
    // initView.
    private val hashMap1 = hashMapOf<String, Any>()

    // Parsed once, when the activity is constructed, from JSON stored under "currencySymbols".
    // Each entry pairs a unit value (dictValue) with a label (dictLabel) that is written before an
    // amount.
    private var dictionariesBean: DictionariesBean = DictionariesBean.objectFromData(SharedUtil.getCurrencySymbols().get("currencySymbols", "")
            .toString())
    override fun createPresenter() = RefundSuccessPresenter(this)

    override fun setContentLayoutView() = layoutInflater.inflate(R.layout.activity_order_data_detail, null)

    override fun initView() {
        hideTitle()
        setTranslucentStatus(true)
        fl_heard.setPadding(0, getStatusBarHeight(), 0, 0)
        imgFinish.setOnClickListener(this)
        ll_cost_detail.setOnClickListener(this)
        img_product_detail.setOnClickListener(this)
        ll_kefu.setOnClickListener(this)
        hashMap1["visitType"] = 2
        hashMap1["logType"] = 2
        hashMap1["businessType"] = 8
        hashMap1["remainTime"] = 0
        hashMap1["leaveStatus"] = 0
    }

    // extras!! throws if the activity was started without extras. The detail request is sent
    // first, and its result later arrives in getOrderDetail.
    override fun getNewsData() {
        intent?.let {
            val bundle = it.extras!!
            orderNum = bundle.getString("orderNum").toString()
            type = bundle.getInt("type")
            presenter.getOrderDetail(orderNum, type)
            if (type == 2) {
                img_right.visibility = View.GONE
                item_rtv_offline.visibility = View.VISIBLE
            } else {
                item_rtv_offline.visibility = View.GONE
                img_right.visibility = View.VISIBLE
            }
        }
    }

    override fun setDictionariesDataModel(dictionariesBean: DictionariesBean) {

    }

    // Handles clicks from both the page and the popup, because showPopWindow registers this
    // activity as the popup's listener too.
    override fun onClick(v: View) {
        when (v.id) {
            //点击返回按钮 关闭当前页面
            R.id.imgFinish -> finish()

            //显示支付信息
            R.id.ll_cost_detail -> {
                getData()
            }

            //查看产品详情
            R.id.img_product_detail -> {
                // Only type 1 orders open the project detail page; taps on other types do nothing.
                if (type == 1) {
                    val bundle = Bundle()
                    bundle.putInt("productId", productId)
                    JumpUtils.skip(this, ImmigrantProjectDetailActivity::class.java, false, bundle)
                }
            }

            //联系客服或者 打开on line 客服
            R.id.ll_kefu -> {
                // The visit is logged only for logged-in users, but support opens in either case.
                if (AppUtils.isUerLogin()) {
                    presenter.setAppAddLog(hashMap1)
                }
                AppUtils.openKeFu(this)
            }

            //关闭支付信息弹框
            R.id.img_close_dialog -> {
                costPopupWindow!!.dismiss()
            }

            R.id.ll_customer_service -> {
                if (AppUtils.isUerLogin()) {
                    presenter.setAppAddLog(hashMap1)
                }
                AppUtils.openKeFu(this)
            }
            R.id.rl_pop -> {
                costPopupWindow!!.dismiss()
            }

        }
    }

    override fun getErrorMsg(msg: String) {
    }

    // The order number and chargingPartyId 1 are sent here, and the presenter's answer comes back
    // through setServiceCost.
    fun getData() {
        val hashMap = hashMapOf<String, Any>()
        hashMap["orderNo"] = orderNum
        hashMap["chargingPartyId"] = 1
        presenter.getServiceCost(hashMap)
    }

    override fun getPayType(orderPayTypeModel: OrderPayTypeModel) {
    }

    override fun getOrderDetail(orderDetailBean: OrderDetailModel) {
        productId = orderDetailBean.data.productId
        // Only statuses 2 and 3 change the label; any other status leaves the layout's text
        // unchanged.
        if (orderDetailBean.data.orderStatus == 2) {
            tv_order_type.text = "服务中"
        } else {
            if (orderDetailBean.data.orderStatus == 3) {
                tv_order_type.text = "已完成"
            }
        }
        sellId = orderDetailBean.data.sellId.toString()
        if (type == 1) {
            costName = orderDetailBean.data.orderCostName
            tv_cost_name.text = costName
            isPrice = orderDetailBean.data.orderPrice.toString()
            tvPrice.text = isPrice
            tv_price_detail.text = isPrice
            tv_bottom_pay_price.text = isPrice
            tvCostSymbol.visibility = View.VISIBLE
            tv_bottom_currency_symbols.visibility = View.VISIBLE

        } else {
            costName = "订单总金额"
            tv_cost_name.text = costName

            val builder = StringBuilder()
            tvCostSymbol.visibility = View.GONE
            tv_bottom_currency_symbols.visibility = View.GONE
            // Each cost is appended once for every dictionary entry whose dictValue equals its
            // unit. For example, costs with units 1 and 2, matched to labels A and B, give
            // "A<price1>+B<price2>". Costs with no matching unit are dropped. costPrice is
            // truncated to an Int before formatting. If the dictionary is empty or costAll is
            // null, tv_price_detail keeps its previous text.
            if (dictionariesBean.data.size > 0 && orderDetailBean.data.costAll != null) {
                orderDetailBean.data.costAll.forEach { cost ->
                    dictionariesBean.data.forEach { dict ->
                        if (cost.costUnit.toString() == dict.dictValue) {
                            if (builder.isNotEmpty()) {
                                builder.append("+")
                            }
                            builder.append(dict.dictLabel).append(AppUtils.toPrice(cost.costPrice.toInt()))
                        }
                    }
                }
                tv_price_detail.text = builder
            }
            val builder2 = StringBuilder()
            // Uses the same matching as above, but for the amount already paid. A present but
            // empty list leaves isPrice empty, while a null list or an empty dictionary gives
            // "暂无".
            if (dictionariesBean.data.size > 0 && orderDetailBean.data.alreadyCost != null) {
                LogUtils.debug("sssss", Gson().toJson(orderDetailBean.data.alreadyCost))
                orderDetailBean.data.alreadyCost.forEach { cost ->
                    dictionariesBean.data.forEach { dict ->
                        if (cost.costUnit.toString() == dict.dictValue) {
                            if (builder2.isNotEmpty()) {
                                builder2.append("+")
                            }
                            builder2.append(dict.dictLabel).append(AppUtils.toPrice(cost.costPrice.toInt()))
                        }
                    }
                }

                isPrice = builder2.toString()
                tvPrice.text = isPrice
                tv_bottom_pay_price.text = isPrice
            } else {
                isPrice = "暂无"
                tvPrice.text = isPrice
                tv_bottom_pay_price.text = isPrice
            }
        }
        val logo = orderDetailBean.data.countryLogo
        val imgLogo = findViewById<RoundImageView>(R.id.imgLogo)
        ImageUtil.display(this, logo, imgLogo)
        rtv_sel_name.text = orderDetailBean.data.sellName
        tvName.text = orderDetailBean.data.productName
        tvNumber.text = orderDetailBean.data.orderNo
        tvTime.text = orderDetailBean.data.orderTime
        tvVisaType.text = orderDetailBean.data.productName
        tvServiceCharge.text = orderDetailBean.data.tagName
        tvRequirement.text = orderDetailBean.data.applicantName
        // The "主申请人" entries are removed, and the rest are written as name*count joined by "、".
        // For example, [主申请人*1, 子女*2] becomes "子女*2". An empty result or an empty list shows "无".
        if (orderDetailBean.data.centerPayOrderChargingList != null && orderDetailBean.data.centerPayOrderChargingList.size > 0) {
            val chargingList = orderDetailBean.data.centerPayOrderChargingList
            val filteredList = chargingList
                .filter { it.chargingName != "主申请人" }
                .map { "${it.chargingName}*${it.chargingNum}" }
            val result = filteredList.joinToString("、")
            tvHandlingCycle.text = if (result.isEmpty()) "无" else result
        } else {
            tvHandlingCycle.text = "无"
        }

    }

    // Uses costName and isPrice from the latest detail response. If the detail has not arrived
    // yet, both are still empty strings.
    override fun setServiceCost(serviceCostDetailModel: ServiceCostDetailModel) {
        showPopWindow(serviceCostDetailModel.data, costName, isPrice)
    }

    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {
    }


    // Builds a new view and window each time but reuses the lazy adapter. Only entries with type 1
    // replace the adapter's list, and the last such entry wins. If there is none, the list from an
    // earlier popup stays.
    private fun showPopWindow(serviceCostDialog: List<ServiceCostDetailModel.DataBean>, costName: String, price: String) {

        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_cost_data, null)
        costPopupWindow = PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val mhrv_condition: MaxHeightRecyclerView = contentView.findViewById(R.id.mhrv_condition)
        val img_close_dialog = contentView.findViewById<ImageView>(R.id.img_close_dialog)
        val tv_pop_tile = contentView.findViewById<TextView>(R.id.tv_pop_title)
        val sl_expire_time = contentView.findViewById<ShadowLayout>(R.id.sl_expire_time)
        val ll_price = contentView.findViewById<LinearLayout>(R.id.ll_price)
        val ll_customer_service = contentView.findViewById<LinearLayout>(R.id.ll_customer_service)
        ll_customer_service.setOnClickListener(this)
        contentView.findViewById<RelativeLayout>(R.id.rl_pop).setOnClickListener(this)
        val tv_pop_fuhao = contentView.findViewById<TextView>(R.id.tv_pop_fuhao)
        // The currency symbol is shown only for type 1, matching the page, because for other types
        // the price text already carries its labels.
        if (type == 1) {
            tv_pop_fuhao.visibility = View.VISIBLE
        } else {
            tv_pop_fuhao.visibility = View.GONE
        }
        // Sets a right margin of 17dp, converted to pixels, on the price row.
        var layoutParams = ll_price.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, 0, AppUtils.dip2px(17f, this), 0)
        ll_price.layoutParams = layoutParams
        sl_expire_time.visibility = View.GONE
        tv_pop_tile.text = "综合服务费"
        img_close_dialog.setOnClickListener(this)

        mhrv_condition.adapter = serviceCostAdapter
        mhrv_condition.layoutManager = LinearLayoutManager(this)
        serviceCostAdapter.getDictionariesBean(dictionariesBean)
        serviceCostAdapter.setCostName(costName)
        for (i in serviceCostDialog) {
            if (i.type == 1) {
                serviceCostAdapter.setList(i.costList)
            }
        }
        contentView.findViewById<TextView>(R.id.tv_bottom_price).text = price
        contentView.findViewById<RoundTextView>(R.id.img_cost_detail_pay).setOnClickListener(this)
        // With focus, a background drawable and outside touch enabled, a tap outside the content
        // dismisses the popup. Disabling clipping lets the full-screen window extend past the
        // screen bounds. It is shown at the bottom, lifted by the navigation bar height.
        costPopupWindow!!.isFocusable = true
        costPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
        costPopupWindow!!.isOutsideTouchable = true
        costPopupWindow!!.isClippingEnabled = false
        costPopupWindow!!.isTouchable = true
        costPopupWindow!!.showAtLocation(rlBottom, Gravity.BOTTOM, 0, PopUtils.getNavigationBarHeight(this, window))

    }

    override fun getWxPay(wxPayBean: WXPayBean) {

    }

    override fun getAliPay(aliPayBean: AliPayBean) {

    }

    override fun getDelOrder(msgCode: MsgCode) {

    }
}
