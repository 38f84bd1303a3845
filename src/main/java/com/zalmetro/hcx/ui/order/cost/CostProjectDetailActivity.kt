/*
 * Shows one cost item of an order and takes payment for it by Alipay, WeChat Pay or, when the
 * intent allows it, bank transfer. On start getNewsData reads the ids from the intent extras and
 * asks the presenter to create a flow cost order. setTaskDetailTableData then fills the screen and
 * stores the server's order number in payNumber and the price text in isPrice. The pay button
 * opens a bottom popup where one payment icon is chosen; its confirm button asks the presenter for
 * Alipay or WeChat parameters, or opens the bank transfer screen. Alipay results return through
 * mHandler and WeChat results through the "wxPay" event; on success each waits two seconds, asks
 * the presenter to confirm the payment, and getPayType opens the success screen.
 */
package com.zalmetro.hcx.ui.order.cost

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.csdn.roundview.RoundImageView
import com.csdn.roundview.RoundTextView
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.order.CreateFlowCostOrderAppBean
import com.zalmetro.hcx.bean.pay.AliPayBean
import com.zalmetro.hcx.bean.pay.PayResult
import com.zalmetro.hcx.bean.pay.WXPayBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.LiveEventBusModel
import com.zalmetro.hcx.model.OrderPayTypeModel
import com.zalmetro.hcx.mvp.presenter.ProjectCostDetailPresenter
import com.zalmetro.hcx.mvp.view.ProjectCostDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.PopUtils
import com.zalmetro.hcx.utils.Tip
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class CostProjectDetailActivity : KTBaseActivity<ProjectCostDetailPresenter>(),
    ProjectCostDetailView, View.OnClickListener {
    /**
     * Rebuilt on every showPayPopWindow call; the close icons and the confirm button dismiss it.
     */
    private lateinit var payTypePopupWindow: PopupWindow
    /**
     * Price text from the create-order reply, shown in the popup and passed to the bank transfer
     * and success screens; it stays empty until a reply with code 200 arrives.
     */
    private var isPrice = ""
    /**
     * Request fields for the create-order call, serialized to JSON in getNewsData.
     */
    private var hashMap = HashMap<String, Any>()

    //服务ID
    private var writerTaskId = -1

    //订单Id
    private var orderNum = ""

    // 成本ID
    private var orderCostId = -1;
    /**
     * Message what code that links the message doAlipay sends to the branch in mHandler.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * Order number issued by the server in the create-order reply, which differs from orderNum
     * taken from the intent; the Alipay, WeChat and confirmation requests all use it, and it is
     * empty until that reply arrives.
     */
    var payNumber = ""

    //是否有线下银行转账一栏
    private var isPayType = false
    /**
     * The presenter receives this activity as its view, so its replies come back through the
     * ProjectCostDetailView callbacks below.
     */
    override fun createPresenter(): ProjectCostDetailPresenter {
        return ProjectCostDetailPresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_cost_project_detail, null)
    }

    private lateinit var imgAliPay: ImageView
    private lateinit var imgWxPay: ImageView
    private lateinit var tvAliPay: TextView
    private lateinit var tvWxPay: TextView
    private lateinit var rtvPopPay: TextView
    private lateinit var tvPopPrice: TextView
    private lateinit var llPopKefu: LinearLayout
    private lateinit var tvBankCardPay: TextView
    private lateinit var imgBankCardPay: ImageView

    /**
     * Sets up the header, the page's pay and customer service buttons, the WeChat API, and the
     * "wxPay" observer; because the observer is bound to this activity's lifecycle, it is removed
     * when the activity is destroyed.
     */
    override fun initView() {
        setTranslucentStatus(true)
        setHeardColor(R.color.color_FF1261FF)
        setHeardTitleColor(R.color.white)
        setHeardImg(R.mipmap.icon_white_back)

        val rtvPay = findViewById<RoundTextView>(R.id.rtv_pay)
        rtvPay.setOnClickListener(this)
        val ll_kefu = findViewById<LinearLayout>(R.id.ll_kefu)
        ll_kefu.setOnClickListener(this)
        // getWxPay calls iwxapi with !!, so this setup must run before any WeChat request is sent.
        iwxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true)
        iwxapi!!.registerApp("WX_APP_ID_PLACEHOLDER")
        LiveEventBus.get<Int>("wxPay")
            .observe(this, Observer {
                getWechatResult(it)
            })
    }

    /**
     * Missing keys fall back to Bundle defaults: getInt gives 0 and getBoolean gives false, and a
     * null getString becomes the text "null" through the string template. For example, with no
     * orderNo extra, orderNum is "null".
     */
    override fun getNewsData() {
        intent?.let {
            it.extras?.let { extras ->
                writerTaskId = extras.getInt("writerTaskId")
                orderCostId = extras.getInt("orderCostId")
                orderNum = "${extras.getString("orderNo")}"
                isPayType = extras.getBoolean("payType")
                costName = "${extras.getString("costName")}"
            }
        }
        // source and orderCount are sent as 1 on every request.
        hashMap["source"] = 1
        hashMap["orderCount"] = 1
        hashMap["orderNo"] = orderNum
        hashMap["writerTaskId"] = writerTaskId
        hashMap["orderCostId"] = orderCostId
        // The reply arrives in setTaskDetailTableData; errors arrive in getErrorMsg.
        presenter.setCreateFlowCostOrderApp(Gson().toJson(hashMap))
    }

    //支付方式（0 支付宝，1 微信，2 银行转账）
    private var paymentMethod = -1

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_pay -> {
                showPayPopWindow()
            }
            R.id.img_close_pay_dialog -> {
                payTypePopupWindow.dismiss()
            }
            R.id.img_close_pop_pay_dialog -> {
                payTypePopupWindow.dismiss()
            }
            R.id.ll_pop_kefu -> {
                AppUtils.openKeFu(this)
            }
            R.id.ll_kefu -> {
                AppUtils.openKeFu(this)
            }
            // Each of the three icon branches selects one icon, clears the other two and
            // highlights only the chosen label, so the selected state acts as a single choice.
            R.id.img_bank_card_pay -> {
                paymentMethod = 2
                imgAliPay.isSelected = false
                imgWxPay.isSelected = false
                imgBankCardPay.isSelected = true
                tvAliPay.setTextColor(resources.getColor(R.color.color_FF0C1727))
                tvWxPay.setTextColor(resources.getColor(R.color.color_FF0C1727))
                tvBankCardPay.setTextColor(resources.getColor(R.color.color_FF1261FF))
            }
            R.id.imgAliPay -> {
                paymentMethod = 0
                imgAliPay.isSelected = true
                imgWxPay.isSelected = false
                imgBankCardPay.isSelected = false
                tvAliPay.setTextColor(resources.getColor(R.color.color_FF1261FF))
                tvWxPay.setTextColor(resources.getColor(R.color.color_FF0C1727))
                tvBankCardPay.setTextColor(resources.getColor(R.color.color_FF0C1727))
            }
            R.id.imgWxPay -> {
                paymentMethod = 1
                imgAliPay.isSelected = false
                imgWxPay.isSelected = true
                imgBankCardPay.isSelected = false
                tvAliPay.setTextColor(resources.getColor(R.color.color_FF0C1727))
                tvWxPay.setTextColor(resources.getColor(R.color.color_FF1261FF))
                tvBankCardPay.setTextColor(resources.getColor(R.color.color_FF0C1727))
            }
            R.id.rtv_pop_pay -> {
                // The order of checks matters: the no-selection case is caught first, so the final
                // else runs only when the bank transfer icon is selected.
                if (!imgAliPay.isSelected && !imgWxPay.isSelected && !imgBankCardPay.isSelected) {
                    Tip.showTip(this, "请选择支付方式")
                } else if (imgAliPay.isSelected) {
                    // The install check runs before the request; the presenter's reply arrives in
                    // getAliPay.
                    if (AppUtils.isAliPayInstalled(this)) {
                        presenter.setAliPay(payNumber)
                    } else {
                        Tip.showTip(this, "您未安装支付宝")
                    }
                } else if (imgWxPay.isSelected) {
                    // WeChat is detected by its package name; the presenter's reply arrives in
                    // getWxPay.
                    if (AppUtils.isAvilible(this, "com.tencent.mm")) {
                        presenter.setWxPay(payNumber)
                    } else {
                        Tip.showTip(this, "您未安装微信")
                    }
                } else {
                    val bundle = Bundle()
                    // The bank transfer screen receives the cost id, the intent's order number and
                    // the displayed price text.
                    bundle.putInt("costId", orderCostId)
                    bundle.putString("orderNo", orderNum)
                    bundle.putString("price", isPrice)
                    JumpUtils.skip(this, BankCardTransferActivity::class.java, true, bundle)
                }
                // This runs after every branch, including the missing-selection tip, so the user
                // has to reopen the popup, which starts with no icon selected.
                payTypePopupWindow.dismiss()
            }
        }
    }

    //展示底部支付方式的弹窗
    private fun showPayPopWindow() {
        // Each call inflates a new view and rebinds every lateinit popup field, so any earlier
        // selection is lost; paymentMethod keeps its previous value.
        val payTypePopupWindowView = LayoutInflater.from(this).inflate(R.layout.task_cost_pop, null)
        payTypePopupWindow = PopupWindow(payTypePopupWindowView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        val imgClosePopPayDialog =
            payTypePopupWindowView.findViewById<ImageView>(R.id.img_close_pop_pay_dialog)
        imgClosePopPayDialog.setOnClickListener(this)
        imgAliPay = payTypePopupWindowView.findViewById(R.id.imgAliPay)
        imgAliPay.setOnClickListener(this)
        tvAliPay = payTypePopupWindowView.findViewById(R.id.tvAliPay)
        imgWxPay = payTypePopupWindowView.findViewById(R.id.imgWxPay)
        imgWxPay.setOnClickListener(this)
        tvWxPay = payTypePopupWindowView.findViewById(R.id.tvWxPay)
        rtvPopPay = payTypePopupWindowView.findViewById(R.id.rtv_pop_pay)
        rtvPopPay.setOnClickListener(this)
        tvPopPrice = payTypePopupWindowView.findViewById(R.id.tv_pop_Price)
        tvPopPrice.text = isPrice
        llPopKefu = payTypePopupWindowView.findViewById(R.id.ll_pop_kefu)
        llPopKefu.setOnClickListener(this)
        tvBankCardPay = payTypePopupWindowView.findViewById(R.id.tv_bank_card_pay)
        imgBankCardPay = payTypePopupWindowView.findViewById(R.id.img_bank_card_pay)
        imgBankCardPay.setOnClickListener(this)

        payTypePopupWindow.isFocusable = true
        // Together with isFocusable and isOutsideTouchable, the empty background lets a touch
        // outside the popup dismiss it.
        payTypePopupWindow.setBackgroundDrawable(BitmapDrawable())
        payTypePopupWindow.isOutsideTouchable = true
        payTypePopupWindow.isClippingEnabled = false
        payTypePopupWindow.isTouchable = true
        val rl_pop_bank_card_payment = payTypePopupWindowView.findViewById<LinearLayout>(R.id.rl_pop_bank_card_payment)
        // The bank transfer row appears only when the intent's payType extra was true.
        rl_pop_bank_card_payment.visibility = if (isPayType) View.VISIBLE else View.GONE
        // Anchored at the bottom of the window and raised by the value
        // PopUtils.getNavigationBarHeight returns; clipping is disabled so it can be placed there.
        payTypePopupWindow.showAtLocation(this.findViewById<RelativeLayout>(R.id.rlBottom),
            Gravity.BOTTOM,
            0,
            PopUtils.getNavigationBarHeight(this, window))
    }

    /**
     * Order source from the create-order reply, forwarded to the success screen; it stays -1 until
     * that reply arrives.
     */
    private var orderSource = -1
    override fun setTaskDetailTableData(createFlowCostOrderAppBean: CreateFlowCostOrderAppBean) {
        createFlowCostOrderAppBean.let {
            // A reply without code 200 leaves the screen unfilled and payNumber empty, and no
            // message is shown.
            if (it.code != null && it.code == 200) {
                payNumber = it.data.orderNo
                ImageUtil.display(this,
                    it.data.countryLogo,
                    findViewById<RoundImageView>(R.id.imgLogo))
                findViewById<TextView>(R.id.tv_project_name).text = it.data.productName
                findViewById<RoundTextView>(R.id.rtv_sel_name).text = it.data.sellName
                findViewById<TextView>(R.id.tv_number).text = orderNum
                findViewById<TextView>(R.id.tv_time).text = it.data.orderTime
                findViewById<TextView>(R.id.tvVisaType).text = it.data.productName
                findViewById<TextView>(R.id.tvRequirement).text = it.data.applicantName
                // The summary skips the entry named "主申请人" and joins the others as name*count with
                // "、". For example, entries 主申请人*1, A*2 and B*1 give "A*2、B*1"; a null list, an
                // empty list or a list with only the main applicant gives "无".
                if (createFlowCostOrderAppBean.data.centerPayOrderChargingList != null && createFlowCostOrderAppBean.data.centerPayOrderChargingList.size > 0) {
                    val cycleSb = createFlowCostOrderAppBean.data.centerPayOrderChargingList.filter { item ->
                        item.chargingName != "主申请人"
                    }.map { item ->
                        item.chargingName + "*" + item.chargingNum
                    }.joinToString("、")
                    findViewById<TextView>(R.id.tvHandlingCycle).text =
                        if (cycleSb.isEmpty()) "无" else cycleSb
                } else {
                    findViewById<TextView>(R.id.tvHandlingCycle).text = "无"
                }
                findViewById<TextView>(R.id.tvServiceCharge).text = it.data.tagName
                findViewById<TextView>(R.id.tv_price_detail).text = it.data.orderPrice.toString()
                findViewById<TextView>(R.id.tvPrice).text = it.data.orderPrice.toString()
                // The same toString text is displayed and passed on, so later screens show exactly
                // what this screen shows.
                isPrice = it.data.orderPrice.toString()
                orderSource = it.data.orderSource
            }
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }

    /**
     * Reached after setAliPayType or setPayType and hides the loading shown when the payment
     * succeeded. A reply without code 200 shows the server message and keeps the user here.
     * Otherwise it posts a "success" LiveEventBusModel for other observers and opens the success
     * screen with the price, cost name, order number and source.
     */
    override fun getPayType(orderPayTypeModel: OrderPayTypeModel) {
        hideLoading()
        orderPayTypeModel.let {
            if (orderPayTypeModel.code == null || orderPayTypeModel.code != 200) {
                Tip.showTip(this, orderPayTypeModel.msg)
                return
            }
            Tip.showTip(this, "支付成功")
            val bundle = Bundle()
            bundle.putString("orderPrice", isPrice)
            bundle.putString("costName", costName)
            bundle.putString("orderNum", orderNum)
            bundle.putInt("orderSource", orderSource)
            LiveEventBus.get(LiveEventBusModel::class.java)
                .post(LiveEventBusModel("success"))
            JumpUtils.skip(this, CostPaySuccessActivity::class.java, true, bundle)
        }
    }

    override fun getAliPay(aliPayBean: AliPayBean) {
        aliPayBean.let {
            if (aliPayBean.code == null || aliPayBean.code != 200) {
                Tip.showTip(this, aliPayBean.msg)
                return
            }
            // data.form is the order string passed unchanged to the Alipay SDK.
            doAlipay(aliPayBean.data.form)
        }
    }

    private var wxPayno: String? = null
    private var iwxapi: IWXAPI? = null
    private var costName = ""

    /**
     * Builds a PayReq from the fields the server returns, with packageValue fixed to "Sign=WXPay"
     * as the WeChat app-pay request expects; the outcome is expected on the "wxPay" event observed
     * in initView.
     */
    override fun getWxPay(wxPayBean: WXPayBean) {
        wxPayBean.let {
            if (wxPayBean.code == null || wxPayBean.code != 200) {
                Tip.showTip(this, "支付遇到错误")
            } else {
                val req = PayReq()
                wxPayno = it.data.orderNum
                req.appId = it.data.appid
                req.packageValue = "Sign=WXPay"
                req.partnerId = it.data.partnerid
                req.prepayId = it.data.prepayid
                req.sign = it.data.sign
                req.nonceStr = it.data.noncestr
                req.timeStamp = it.data.timestamp.toString()
                iwxapi!!.sendReq(req)
            }
        }
    }

    /**
     * It runs on the main looper, so it can show tips and loading after payV2 returns on the
     * background thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // payV2 returns its result as a map, and PayResult reads resultStatus from it.
                val result = PayResult(msg.obj as MutableMap<String, String>)
                result.getResult()
                val resultStatus = result.getResultStatus()
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Shows loading, then confirms with payNumber after 2000 ms. The Timer runs
                    // the task once on its own thread and cancels itself inside the task.
                    showLoading()
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            presenter.setAliPayType(payNumber)
                        }
                    }, 2000)
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Tip.showTip(this@CostProjectDetailActivity, "支付结果确认中")
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    Tip.showTip(this@CostProjectDetailActivity, "网络出错")
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Tip.showTip(this@CostProjectDetailActivity, "支付取消")
                }
            }
        }
    }

    /**
     * Runs the SDK call on a new thread and hands the result map to mHandler under SDK_PAY_FLAG;
     * the true argument to payV2 lets the SDK show its own loading view.
     */
    private fun doAlipay(pay_param: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            val result = alipay.payV2(pay_param, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // payV2 会阻塞，放到子线程调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Receives a BaseResp error code from the "wxPay" event. Only ERR_OK goes on: it shows loading
     * and, after 2000 ms on the main thread, asks the presenter to confirm with payNumber. Every
     * other code only shows a tip.
     */
    fun getWechatResult(wechat: Int) {
        when (wechat) {
            BaseResp.ErrCode.ERR_SENT_FAILED -> {
                Tip.showTip(this, "支付发送失败")
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Tip.showTip(this, "支付取消")
            }
            BaseResp.ErrCode.ERR_OK -> {
                showLoading()
                Tip.showTip(this, "支付成功")
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    presenter.setPayType(payNumber)
                }, 2000)
            }
            else -> {
                Tip.showTip(this, "支付失败")
            }
        }
    }

}
