/*
 * Shows the details of one payment record passed in by the launching screen. initView reads two
 * JSON strings from the intent extras: "data" holds the payment flow record and "payType" holds a
 * dictionary list. It parses both and writes the record's fields into the layout's text views. The
 * dictionary turns the record's unit into a readable label, and the record's title serves as both
 * pay type and screen title.
 */
package com.zalmetro.hcx.ui.order

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderDetailBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.AppUtils

class PaymentInformationActivity : KTBaseActivity<KtNullPresenter>() , KtNullView {

    private var orderFlowVoListBean : OrderDetailBean.DataBean.OrderFlowVoListBean ? = null
    private var dictionariesBean : DictionariesBean ? = null
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_payment_information, null)
    }

    override fun getNewsData() {
    }

    override fun createPresenter() = KtNullPresenter(this)

    override fun initView() {
        setTranslucentStatus(true)
        intent?.let { intent ->
            val bundle = intent.extras
            // The extras must exist, since `!!` throws on a null bundle; each string is parsed by
            // the bean's own objectFromData.
            orderFlowVoListBean = OrderDetailBean.DataBean.OrderFlowVoListBean.objectFromData(bundle!!.getString("data"))
            dictionariesBean = DictionariesBean.objectFromData(bundle.getString("payType"))
            orderFlowVoListBean!!.let {  bean ->
                findViewById<TextView>(R.id.tvPayTime).text = bean.payTime
                findViewById<TextView>(R.id.tvPayNumber).text = bean.paySerialNumber
                // Falls back to aliTradeNo when outerTradeNo is null or empty.
                findViewById<TextView>(R.id.tvPayOtherNumber).text = if(TextUtils.isEmpty(bean.outerTradeNo)){
                    bean.aliTradeNo
                } else {
                    bean.outerTradeNo
                }
                // With no dictionary or an empty list the range is 0..-1, so the loop runs zero
                // times and tvPriceType keeps its layout text; if several entries match, the last
                // one wins, e.g. unit 2 matches an entry whose dictValue is "2".
                for (index in 0..((dictionariesBean?.data?.size ?: 0) - 1)) {
                    if (bean.unit.toString() == dictionariesBean!!.data[index].dictValue) {
                        findViewById<TextView>(R.id.tvPriceType).text = dictionariesBean!!.data[index].dictLabel
                    }
                }
                findViewById<TextView>(R.id.tvPrice).text = AppUtils.toPrice(bean.costAmount.toDouble())
                findViewById<TextView>(R.id.tvPayType).text = bean.title
                setTvTitle(bean.title)
            }
        }
    }
}
