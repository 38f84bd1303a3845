/*
 * Shows a cancelled order and lets the user delete it. initView reads "orderNum" from the intent
 * and asks RefundSuccessPresenter for the order detail, but every view callback except getDelOrder
 * and getErrorMsg has an empty body, so nothing from that request is displayed. Tapping delete
 * sends a cancel-order map, and a 200 reply posts the "cancelApply" event and finishes the screen.
 */
package com.zalmetro.hcx.ui.refund

import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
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
import com.zalmetro.hcx.utils.Tip

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_cancel_order_detail.*

class CancelOrderDetailActivity : KTBaseActivity<RefundSuccessPresenter>(), RefundSuccessView, View.OnClickListener {
    private var orderNum = ""
    private var unit = ""

    override fun createPresenter(): RefundSuccessPresenter {
        return RefundSuccessPresenter(this)
    }

    override fun setServiceCost(serviceCostDetailModel: ServiceCostDetailModel) {

    }

    override fun getPayType(orderPayTypeModel: OrderPayTypeModel) {

    }

    override fun getAliPay(aliPayBean: AliPayBean) {

    }

    override fun getWxPay(wxPayBean: WXPayBean) {
    }

    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {
    }

    override fun setDictionariesDataModel(dictionariesBean: DictionariesBean) {

    }

    // Other codes leave the screen open with no message from this method. The "cancelApply" key
    // matches the event ApplyRefundActivity posts after a successful refund request.
    override fun getDelOrder(msgCode: MsgCode) {
        if (msgCode.code == 200) {
            LiveEventBus.get<Any>("cancelApply").post("cancelApply")
            finish()
        }
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_cancel_order_detail, null)
    }

    override fun initView() {
        hideTitle()
        setTranslucentStatus(true)
        imgFinish.setOnClickListener(this)
        rtvDel.setOnClickListener(this)
        if (intent != null) {
            val extras = intent.extras
            // extras must be non-null because of !!, while a missing "orderNum" value becomes the
            // text "null" through toString() instead of failing.
            orderNum = extras!!.getString("orderNum").toString()
            presenter.getOrderDetail(orderNum, 1)
        }
    }

    override fun getNewsData() {

    }

    override fun getOrderDetail(orderDetailBean: OrderDetailModel) {

    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgFinish -> {
                finish()
            }
            R.id.rtvDel -> {
                // The map sends a fixed status of 1 together with the order number read from the
                // intent in initView.
                val map = HashMap<String, Any>()
                map["status"] = 1
                map["orderNumber"] = orderNum
                presenter.getCancelOrder(map)
            }
        }
    }
}
