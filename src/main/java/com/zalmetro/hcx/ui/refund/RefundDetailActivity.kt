/*
 * Shows a refund that is still in progress and lets the user withdraw the refund application for
 * one order. initView reads the order number from the launch extras. Tapping the cancel text
 * passes that number to the presenter. A reply with code 200 broadcasts a "cancelApply" event and
 * closes the screen. The dictionary callbacks turn stored codes into display labels, and errors
 * are shown as a tip.
 */
package com.zalmetro.hcx.ui.refund

import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.OrderDetailModel
import com.zalmetro.hcx.mvp.presenter.ApplyRefundPresenter
import com.zalmetro.hcx.mvp.view.ApplyRefundView
import com.zalmetro.hcx.utils.Tip

//退款中
class RefundDetailActivity : KTBaseActivity<ApplyRefundPresenter>(), ApplyRefundView,
        View.OnClickListener {

    private var orderNum = ""

    private var refundCause = ""

    private var orderUnit = ""

    override fun createPresenter(): ApplyRefundPresenter {
        return ApplyRefundPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_refund_detail, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<TextView>(R.id.tv_cancel_refund).setOnClickListener(this)
        if (intent != null) {
            val bundle = intent.extras
            // Needs the launching intent to carry extras, because `!!` throws otherwise. If the
            // "orderNum" key is absent, the concatenation stores the text "null".
            orderNum = "" + bundle!!.getString("orderNum")
        }
    }

    override fun getOrderDetail(orderDetailBean: OrderDetailModel) {

    }

    override fun getApplyRefund(msgCode: MsgCode) {

    }

    override fun getErrorMsg(msg: String) {

        Tip.showTip(this, msg)
    }

    override fun getCancelApplyRefund(msgCode: MsgCode) {
        // Only code 200 counts as success; any other code leaves the screen open.
        if (msgCode.code == 200) {
            // The event is posted before finish(), so observers of the "cancelApply" key hear
            // about the withdrawal as this screen closes.
            LiveEventBus.get<Any>("cancelApply").post("cancelApply")
            finish()
        }
    }

    override fun getRefund(dictionariesBean: DictionariesBean) {
        // Scans every dictionary entry whose dictValue equals refundCause and writes its dictLabel
        // into tv_tkyy. If several entries match, the last one's label stays.
        for (i in 0 until dictionariesBean.data.size) {
            if (refundCause == dictionariesBean.data.get(i).dictValue) {
                findViewById<TextView>(R.id.tv_tkyy).setText(dictionariesBean.data.get(i).dictLabel)
            }
        }
    }

    override fun getRefundReason(dictionariesBean: DictionariesBean) {
        // Does the same lookup for orderUnit, writing the matched label into tvCurrency. With no
        // match, the text view keeps its layout text.
        for (i in 0 until dictionariesBean.data.size) {
            if (orderUnit == dictionariesBean.data.get(i).dictValue) {
                findViewById<TextView>(R.id.tvCurrency).setText(dictionariesBean.data.get(i).dictLabel)
            }
        }
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel_refund -> {

                // Sends the order number read in initView.
                presenter.getCancelApply(orderNum)
            }
        }
    }
}
