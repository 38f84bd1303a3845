/*
 * Shows an order that is waiting for payment, counts down a 30-minute payment window from the
 * order time, and lets the user pay with Alipay or WeChat. initView reads the order number from
 * the intent extras and asks the presenter for the order detail. The presenter calls back
 * getOrderDetail, which fills the views, keeps the price, names and ids that the popups and later
 * screens use, and starts the countdown. The pay button opens the pay-type popup, whose confirm
 * button asks the presenter for Alipay or WeChat pay data. getAliPay or getWxPay then launches the
 * matching app, and its result comes back through mHandler or the "wxPay" LiveEventBus channel. On
 * success the presenter is asked, after a 2-second delay, to set the paid state, and getPayType
 * opens the result screen.
 */
package com.zalmetro.hcx.ui.pay

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alipay.sdk.app.PayTask
import com.csdn.roundview.RoundTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ServiceCostAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.pay.AliPayBean
import com.zalmetro.hcx.bean.pay.PayResult
import com.zalmetro.hcx.bean.pay.WXPayBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.LiveEventBusModel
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
import com.zalmetro.hcx.utils.Tip
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_wait_pay_detail.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Implements RefundSuccessView so every presenter callback lands here, and acts as the click
 * listener both for its own views and for the views inside both popups, so onClick sees ids from
 * all three layouts.
 */
class WaitPayDetailActivity : KTBaseActivity<RefundSuccessPresenter>(), RefundSuccessView,
    View.OnClickListener {

    /**
     * Kept so onDestroy can cancel a running countdown; onFinish clears it once the window has
     * expired.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read from the extras; it decides whether the product detail icon is shown.
     */
    private var isShowImg = false
    /**
     * Starts empty and is set from the extras in initView before any presenter call; every
     * payment, cost and confirm request sends it.
     */
    var orderNum = ""
    /**
     * Both popups are rebuilt on every show; onClick dismisses them with !!, so their close clicks
     * can only arrive after the matching show function has assigned them.
     */
    private var payTypePopupWindow: PopupWindow? = null
    private var costPopupWindow: PopupWindow? = null
    /**
     * These point into the most recently built pay popup so onClick can switch the selected state
     * between the two icons.
     */
    private var imgAliPay: ImageView? = null
    private var imgWxPay: ImageView? = null
    private var iwxapi: IWXAPI? = null
    /**
     * True sends the confirm click down the Alipay branch and false down the WeChat branch.
     */
    private var isPayType = true
    private var productId = 0
    private var sellId = ""
    /**
     * One lazy adapter is shared: getNewsData feeds it the currency dictionary and showPopWindow
     * feeds it the cost list and cost name.
     */
    private val serviceCostAdapter by lazy { ServiceCostAdapter() }
    /**
     * The order price as text, filled in getOrderDetail and shown in the bottom bar and in both
     * popups.
     */
    private var isPrice = ""
    private var costName = ""
    private var userName = ""
    private var productName = ""
    private var serviceName = ""
    private var wxPayno: String? = null
    /**
     * Tags Alipay result messages so mHandler acts only on messages sent by doAlipay.
     */
    private val SDK_PAY_FLAG = 1

    /**
     * A fixed log payload, filled once in initView and sent when a logged-in user opens customer
     * service.
     */
    private val hashMap1 = HashMap<String, Any>()

    override fun createPresenter(): RefundSuccessPresenter {
        return RefundSuccessPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_wait_pay_detail, null)
    }

    override fun initView() {
        hashMap1["visitType"] = 2
        hashMap1["logType"] = 2
        hashMap1["businessType"] = 8
        hashMap1["remainTime"] = 0
        hashMap1["leaveStatus"] = 0

        // With a translucent status bar the content draws beneath it, so the header is padded down
        // by the status bar height.
        hideTitle()
        setTranslucentStatus(true)
        val statusBarHeight = this.getStatusBarHeight()
        val flHeard = findViewById<FrameLayout>(R.id.flHeard)
        flHeard.setPadding(0, statusBarHeight, 0, 0)

        imgFinish.setOnClickListener(this)

        rtvPay.setOnClickListener(this)

        ll_kefu.setOnClickListener(this)

        img_product_detail.setOnClickListener(this)

        // The WeChat API must be created and registered here, because getWxPay uses iwxapi with !!
        // and would throw if it were still null.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        iwxapi!!.registerApp("YOUR_WECHAT_APP_ID")

        val intent = intent
        if (null != intent) {
            val bundle = intent.extras
            // The extras are required: bundle!! throws if the activity was started without them.
            isShowImg = bundle!!.getBoolean("isShowImg")
            orderNum = bundle.getString("orderNum").toString()
            // The detail arrives asynchronously in getOrderDetail.
            presenter!!.getOrderDetail(orderNum, 1)
            img_product_detail.visibility = if (isShowImg) View.VISIBLE else View.GONE
        }

        // Shows the number from the extras until getOrderDetail replaces it with the server's
        // orderNo.
        tvNumber.text = orderNum

        ll_cost_detail.setOnClickListener(this)

        // The observer is tied to this activity's lifecycle; WeChat result codes posted on "wxPay"
        // are handled in getWechatResult.
        LiveEventBus.get<Int>("wxPay").observe(this) {
            getWechatResult(it)
        }
    }

    override fun getNewsData() {
        // The dictionary for this key comes back in setDictionariesDataModel and is handed to the
        // cost adapter.
        presenter!!.getDictionariesBeanData("center_currency_unit")
    }

    @SuppressLint("SetTextI18n")
    override fun getOrderDetail(orderDetailBean: OrderDetailModel) {
        // These fields are read later by the cost popup, the pay popup, the product detail jump
        // and the result screen, so clicks before this callback see their defaults.
        productId = orderDetailBean.data.productId.toInt()
        costName = orderDetailBean.data.orderCostName
        isPrice = orderDetailBean.data.orderPrice.toString()
        tv_bottom_pay_price.text = isPrice
        userName = orderDetailBean.data.applicantName
        productName = orderDetailBean.data.productName
        serviceName = orderDetailBean.data.sellName
        sellId = orderDetailBean.data.sellId.toString()
        val orderTime = orderDetailBean.data.orderTime
        // The pattern must match the server's orderTime text exactly, or parse throws and no
        // countdown starts.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // 订单时间转换为 Date 对象
        val orderDate: Date? = try {
            dateFormat.parse(orderTime)
        } catch (e: ParseException) {
            tv_remaining_time.text = "时间解析异常"
            e.printStackTrace()
            null
        }

        orderDate?.let {
            val currentTimeMillis = System.currentTimeMillis()
            val orderTimeMillis = it.time
            // Example: order at 10:00:00 and now 10:12:30 gives timeDiff 750,000 ms, so the timer
            // runs 1,800,000 − 750,000 = 1,050,000 ms and the first tick shows 17:30.
            val timeDiff = currentTimeMillis - orderTimeMillis

            val totalCountdownTime = 30 * 60 * 1000L // 30 分钟（毫秒）

            // An order already past the window gets no timer; the pay area is hidden at once.
            if (timeDiff >= totalCountdownTime) {
                // 超过 30 分钟
                handleOrderFinished()
            } else {
                // Ticks every 1,000 ms, and only the remaining part of the 30 minutes is counted,
                // so reopening the screen continues from where the window stands.
                countDownTimer = object : CountDownTimer(totalCountdownTime - timeDiff, 1000) {
                    // 倒计时剩余时长，间隔 1 秒回调一次
                    override fun onTick(millisUntilFinished: Long) {
                        tv_remaining_time.text = getRemainingTimeString(millisUntilFinished)
                    }

                    // Clearing the field after expiry means onDestroy finds nothing to cancel.
                    override fun onFinish() {
                        handleOrderFinished()
                        countDownTimer = null
                    }
                }.start()
            }
        }

        val countryLogo = orderDetailBean.data.countryLogo
        ImageUtil.display(this, countryLogo, imgLogo)
        rtv_sel_name.text = orderDetailBean.data.sellName
        tvName.text = orderDetailBean.data.productName
        tvPrice.text = orderDetailBean.data.orderPrice.toString()
        tvNumber.text = orderDetailBean.data.orderNo
        tvTime.text = orderDetailBean.data.orderTime
        tvVisaType.text = orderDetailBean.data.productName
        tv_cost_name.text = orderDetailBean.data.orderCostName
        tvServiceCharge.text = orderDetailBean.data.tagName
        tvRequirement.text = userName
        tv_price_detail.text = orderDetailBean.data.orderPrice.toString()

        // Drops entries named "主申请人" and renders the rest as name*count joined by 、; for example,
        // items A*2 and B*1 give "A*2、B*1", and an empty result shows "无".
        val centerPayOrderChargingList = orderDetailBean.data.centerPayOrderChargingList
        val filteredList =
            centerPayOrderChargingList.filter { it.chargingName != "主申请人" }.map { "${it.chargingName}*${it.chargingNum}" }
                .joinToString("、") // 用顿号分隔各收费项

        tvHandlingCycle.text = filteredList.ifEmpty { "无" }
    }

    // 计算剩余时间的格式化字符串
    private fun getRemainingTimeString(millisUntilFinished: Long): String {
        // Minutes are the total, not capped at 60, and seconds are the remainder; 1,050,000 ms
        // gives 17 minutes and 1,050 % 60 = 30 seconds, so the label reads 17:30.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        val formattedMinutes = String.format("%02d", minutes)
        val formattedSeconds = String.format("%02d", seconds)
        return "支付剩余剩余: $formattedMinutes:$formattedSeconds"
    }

    // 处理订单过期的情况，可隐藏部分控件
    private fun handleOrderFinished() {
        // Both popups are anchored to rlBottom, and hiding it together with the countdown label is
        // how an expired order is shown.
        rlBottom.visibility = View.GONE
        tv_remaining_time.visibility = View.GONE
    }

    /**
     * On code 200 it posts "cancelApply" so observers elsewhere can react, then closes this
     * screen; other codes are ignored.
     */
    override fun getDelOrder(msgCode: MsgCode) {
        if (msgCode.code == 200) {
            LiveEventBus.get<Any>("cancelApply").post("cancelApply")
            finish()
        }
    }

    /**
     * On ERR_OK it shows loading and, 2 seconds later on the main thread, asks the presenter to
     * set the paid state, whose answer arrives in getPayType; other codes only show a tip.
     */
    fun getWechatResult(resp: Int) {
        when (resp) {
            ErrCode.ERR_OK -> {
                showLoading()
                Tip.showTip(this, "支付成功")
                Handler(Looper.getMainLooper()).postDelayed({
                    presenter!!.setPayType(orderNum)
                }, 2000)
            }

            ErrCode.ERR_USER_CANCEL -> Tip.showTip(this, "支付取消")
            ErrCode.ERR_SENT_FAILED -> Tip.showTip(this, "支付发送失败")
            else -> Tip.showTip(this, "支付失败")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setServiceCost(serviceCostDetailModel: ServiceCostDetailModel) {
        showPopWindow(serviceCostDetailModel.data, costName, isPrice)
    }

    override fun setDictionariesDataModel(dictionariesBean: DictionariesBean) {
        serviceCostAdapter.getDictionariesBean(dictionariesBean)
    }

    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {
    }

    /**
     * A non-null code of 200 is required; the signed fields from the server are copied into a
     * PayReq, and sendReq hands it to WeChat, whose result returns through the "wxPay" channel.
     */
    override fun getWxPay(wxPayBean: WXPayBean) {
        val code = wxPayBean.code
        if (code != null && code == 200) {
            val payRequest = PayReq()
            wxPayno = wxPayBean.data.orderNum
            payRequest.appId = wxPayBean.data.appid
            // The WeChat SDK expects this fixed package value for app payments.
            payRequest.packageValue = "Sign=WXPay"
            payRequest.partnerId = wxPayBean.data.partnerid
            payRequest.prepayId = wxPayBean.data.prepayid
            payRequest.sign = wxPayBean.data.sign
            payRequest.nonceStr = wxPayBean.data.noncestr
            payRequest.timeStamp = wxPayBean.data.timestamp.toString()
            iwxapi!!.sendReq(payRequest)
        } else {
            Tip.showTip(this, "支付遇到错误")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getPayType(orderPayTypeModel: OrderPayTypeModel) {
        // Ends the loading started in the success paths of getWechatResult and mHandler.
        hideLoading()
        val code = orderPayTypeModel.code
        if (code != null && code == 200) {
            // On success it announces the payment on the bus, then opens OrderPayTypeActivity with
            // the order number, names and the returned data as an int payType.
            LiveEventBus.get(LiveEventBusModel::class.java).post(LiveEventBusModel("success"))
            val bundle = Bundle()
            bundle.putString("orderNum", orderNum)
            bundle.putString("productName", productName)
            bundle.putString("serviceName", serviceName)
            bundle.putInt("payType", orderPayTypeModel.data.toInt())
            JumpUtils.skip(this, OrderPayTypeActivity::class.java, true, bundle)
        } else {
            Tip.showTip(this, orderPayTypeModel.msg)
        }
    }

    /**
     * The form string from the server is the order info passed straight to the Alipay SDK in
     * doAlipay.
     */
    override fun getAliPay(aliPayBean: AliPayBean) {
        val code = aliPayBean.code
        if (code != null && code == 200) {
            val appParam: String = aliPayBean.data.form
            doAlipay(appParam)
        } else {
            Tip.showTip(this, aliPayBean.msg)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPopWindow(dialogList: List<ServiceCostDetailModel.DataBean>, costName: String, isPrice: String) {
        @SuppressLint("InflateParams") val popView =
            LayoutInflater.from(this).inflate(R.layout.pop_cost_data, null)
        costPopupWindow = PopupWindow(
            popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val mhrvServices: MaxHeightRecyclerView = popView.findViewById(R.id.mhrv_condition)!!
        val imgClosePop: ImageView? = popView.findViewById(R.id.img_close_dialog)
        val tvPopTitle: TextView? = popView.findViewById(R.id.tv_pop_title)
        val llCustomerService = popView.findViewById<LinearLayout>(R.id.ll_customer_service)
        llCustomerService.setOnClickListener(this)
        val rlPop = popView.findViewById<RelativeLayout>(R.id.rl_pop)
        rlPop.setOnClickListener(this)
        tvPopTitle!!.text = "综合服务费"
        imgClosePop!!.setOnClickListener(this)
        mhrvServices.run {
            adapter = serviceCostAdapter
            layoutManager = LinearLayoutManager(this@WaitPayDetailActivity)
            serviceCostAdapter.setCostName(costName)
            // Only entries with type 1 are loaded; if several match, setList runs for each and the
            // last one wins, and if none match the adapter keeps its previous list.
            for (dataBean in dialogList) {
                val type = dataBean.type
                if (type != null && type == 1) {
                    serviceCostAdapter.setList(dataBean.costList)
                }
            }
        }
        val tvBottomPrice = popView.findViewById<TextView>(R.id.tv_bottom_price)
        tvBottomPrice.text = isPrice
        val imgCostDetailPay: RoundTextView? = popView.findViewById(R.id.img_cost_detail_pay)
        imgCostDetailPay!!.setOnClickListener(this)
        costPopupWindow!!.run {
            isFocusable = true
            // A background drawable plus outside-touchable lets touches outside dismiss the popup;
            // with clipping off, the navigation-bar offset keeps the sheet above the system bar.
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
            isClippingEnabled = false
            isTouchable = true
            showAtLocation(
                rlBottom,
                Gravity.BOTTOM,
                0,
                PopUtils.getNavigationBarHeight(this@WaitPayDetailActivity, window)
            )
        }
    }

    /**
     * Also rebuilt on every show, with Alipay drawn as selected; confirming goes to the
     * img_pop_pay branch of onClick.
     */
    private fun showPayPopWindow() {
        @SuppressLint("InflateParams") val popView =
            LayoutInflater.from(this).inflate(R.layout.pop_pay_data, null)
        payTypePopupWindow = PopupWindow(
            popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val imgClosePay: ImageView = popView.findViewById(R.id.img_close_pay_dialog)
        imgAliPay = popView.findViewById(R.id.imgAliPay)
        imgAliPay?.isSelected = true
        imgAliPay?.setOnClickListener(this)
        imgClosePay.setOnClickListener(this)
        imgWxPay = popView.findViewById(R.id.imgWxPay)
        imgWxPay?.isSelected = false
        imgWxPay?.setOnClickListener(this)
        val imgPopPay: ImageView = popView.findViewById(R.id.img_pop_pay)
        imgPopPay.setOnClickListener(this)
        val tvTopPrice = popView.findViewById<TextView>(R.id.tv_top_price)
        tvTopPrice.text = isPrice
        val tvBottomPrice = popView.findViewById<TextView>(R.id.tv_bottom_price)
        val tvPayCustomerService = popView.findViewById<LinearLayout>(R.id.ll_pay_customer_service)
        tvPayCustomerService.setOnClickListener(this)
        val rlPayPop = popView.findViewById<RelativeLayout>(R.id.rl_pay_pop)
        rlPayPop.setOnClickListener(this)
        tvBottomPrice.text = isPrice
        payTypePopupWindow!!.run {
            isFocusable = true
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
            isClippingEnabled = false
            isTouchable = true
            showAtLocation(
                rlBottom,
                Gravity.BOTTOM,
                0,
                PopUtils.getNavigationBarHeight(this@WaitPayDetailActivity, window)
            )
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgFinish -> {
                finish()
            }

            R.id.img_close_dialog -> {
                costPopupWindow!!.dismiss()
            }

            R.id.img_close_pay_dialog -> {
                payTypePopupWindow!!.dismiss()
            }

            // The visit is logged only for a logged-in user, but customer service opens either
            // way.
            R.id.ll_customer_service, R.id.ll_kefu, R.id.ll_pay_customer_service -> {
                if (AppUtils.isUerLogin()) {
                    presenter!!.setAppAddLog(hashMap1)
                }
                AppUtils.openKeFu(this)
            }

            R.id.rl_pay_pop -> {
                payTypePopupWindow!!.dismiss()
            }

            R.id.rl_pop -> {
                costPopupWindow!!.dismiss()
            }

            R.id.rtvPay -> {
                showPayPopWindow()
            }

            R.id.ll_cost_detail -> {
                getData()
            }

            // The popup closes first; the chosen app must be installed before the presenter is
            // asked for pay data, which arrives in getAliPay or getWxPay.
            R.id.img_pop_pay -> {
                payTypePopupWindow!!.dismiss()
                if (isPayType) {
                    if (AppUtils.isAliPayInstalled(this)) {
                        presenter!!.setAliPay(orderNum)
                    } else {
                        Tip.showTip(this, "您未安装支付宝")
                    }
                } else {
                    if (AppUtils.isAvilible(this, "com.tencent.mm")) {
                        presenter!!.setWxPay(orderNum)
                    } else {
                        Tip.showTip(this, "您未安装微信")
                    }
                }
            }

            R.id.img_cost_detail_pay -> {
                // Unlike the close clicks, this uses a null-safe dismiss before opening the pay
                // popup.
                costPopupWindow?.dismiss()
                showPayPopWindow()
            }

            // The flag and both selected states are changed together so the icon shown matches the
            // branch taken on confirm.
            R.id.imgWxPay -> {
                isPayType = false
                imgAliPay?.isSelected = false
                imgWxPay?.isSelected = true
            }

            R.id.imgAliPay -> {
                isPayType = true
                imgAliPay?.isSelected = true
                imgWxPay?.isSelected = false
            }

            R.id.img_product_detail -> {
                val bundle = Bundle()
                bundle.putInt("productId", productId)
                JumpUtils.skip(this, ImmigrantProjectDetailActivity::class.java, false, bundle)
            }
        }
    }

    /**
     * The presenter's answer arrives in setServiceCost, which opens the cost popup.
     */
    fun getData() {
        val hashMap = HashMap<String, Any>()
        hashMap["orderNo"] = orderNum
        hashMap["chargingPartyId"] = 1
        presenter!!.getServiceCost(hashMap)
    }

    /**
     * payV2 blocks until Alipay returns, so it runs on a new thread and posts the result map to
     * mHandler, because views may only be touched on the main thread.
     */
    private fun doAlipay(payParam: String) {
        val alipayRunnable = Runnable {
            val payTask = PayTask(this@WaitPayDetailActivity)
            val orderInfo = payTask.payV2(payParam, true)  // 调起支付宝支付并获取支付结果
            val msg = Message().apply {
                what = SDK_PAY_FLAG
                obj = orderInfo
            }
            mHandler.sendMessage(msg)  // 发送消息到主线程处理结果
        }
        Thread(alipayRunnable).start()
    }

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler(Looper.getMainLooper()) {  // 在主线程处理支付结果
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                @Suppress("UNCHECKED_CAST") val resultMap = msg.obj as Map<String, String>
                val payResult = PayResult(resultMap)

                val resultInfo = payResult.result  // 交易详情
                val resultStatus = payResult.resultStatus  // 支付状态
                if (TextUtils.equals(resultStatus, "9000")) {
                    showLoading()
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            presenter!!.setAliPayType(orderNum)
                        }
                    }, (2 * 1000).toLong())
                } else {
                    // 处理其他支付状态
                    when (resultStatus) {
                        "8000" -> Tip.showTip(this@WaitPayDetailActivity, "支付结果确认中")
                        "6002" -> Tip.showTip(this@WaitPayDetailActivity, "网络出错")
                        "6001" -> Tip.showTip(this@WaitPayDetailActivity, "支付取消")
                    }
                }
            }
        }
    }

    /**
     * Cancelling stops onTick from writing to views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消计时器
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Logs this class name when the user leaves the screen through a system action such as Home.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        LogUtils.debug("mmmsss", javaClass.simpleName)
    }


}
