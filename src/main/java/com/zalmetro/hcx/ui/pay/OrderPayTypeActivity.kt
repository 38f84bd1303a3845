package com.zalmetro.hcx.ui.pay

import android.view.View
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import kotlinx.android.synthetic.main.activity_order_pay_type.*

/**
 * Pay result of an order: its number, product and service, and the pay state the server
 * reported ("payType"), as WaitPayDetailActivity passes them.
 */
class OrderPayTypeActivity : KTBaseActivity<KtNullPresenter>(), KtNullView {
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)

    override fun setContentLayoutView(): View? = layoutInflater.inflate(R.layout.activity_order_pay_type, null)

    override fun initView() {
        setTvTitle("支付结果")
        val extras = intent.extras!!
        tv_order_num.text = "订单编号：${extras.getString("orderNum")}"
        tv_product_name.text = "产品名称：${extras.getString("productName")}"
        tv_service_name.text = "服务名称：${extras.getString("serviceName")}"
        tv_pay_type.text = "支付状态：${extras.getInt("payType")}"
        rtv_finish_activity.setOnClickListener { finish() }
    }

    override fun getNewsData() {}
}
