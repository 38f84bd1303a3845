/*
 * Shows the result screen after a successful refund. initView hides the base title bar, wires the
 * close image and reads the order number from the launch extras. It then asks the presenter for
 * that order's details, and the presenter delivers its results through the RefundSuccessView
 * callbacks implemented below. The close image simply finishes the activity and returns to the
 * previous screen.
 */
package com.zalmetro.hcx.ui.refund

import android.view.View
import android.widget.ImageView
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

//退款成功
class RefundSuccessActivity : KTBaseActivity<RefundSuccessPresenter>(), RefundSuccessView,
        View.OnClickListener {


    private var orderNum = ""

    private var unit = ""

    override fun createPresenter(): RefundSuccessPresenter {
        return RefundSuccessPresenter(this)
    }

    override fun setContentLayoutView(): View {

        return layoutInflater.inflate(R.layout.activity_refund_success, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        hideTitle()
        findViewById<ImageView>(R.id.imgFinish).setOnClickListener(this)

        if (intent != null) {
            val bundle = intent.extras
            // Needs extras on the launching intent. A missing "orderNum" key becomes the text
            // "null" through string concatenation, and that text is still sent to the presenter.
            orderNum = "" + bundle!!.getString("orderNum")
            // The request goes out only when an intent is present, and only after orderNum has
            // been assigned.
            presenter.getOrderDetail(orderNum, 1)
        }
    }

    override fun getOrderDetail(orderDetailBean: OrderDetailModel) {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgFinish -> {

                finish()
            }
        }
    }

    override fun getAliPay(aliPayBean: AliPayBean) {

    }

    override fun getWxPay(wxPayBean: WXPayBean) {

    }

    override fun getPayType(orderPayTypeModel: OrderPayTypeModel) {

    }

    override fun getNewsData() {

    }

    override fun getErrorMsg(msg: String) {

    }

    override fun getDelOrder(msgCode: MsgCode) {

    }

    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {

        TODO("Not yet implemented")
    }

    override fun setServiceCost(serviceCostDetailModel: ServiceCostDetailModel) {

    }

    override fun setDictionariesDataModel(dictionariesBean: DictionariesBean) {

    }
}
