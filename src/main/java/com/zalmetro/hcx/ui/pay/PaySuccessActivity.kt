package com.zalmetro.hcx.ui.pay

import android.view.View
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.pay.PayStatusBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import kotlinx.android.synthetic.main.activity_pay_success.*

/**
 * Pay result after PayActivity's status query: the state the server reported ("payData", a
 * PayStatusBean as JSON) and the channel ("payType": true Alipay, false WeChat).
 */
class PaySuccessActivity : KTBaseActivity<KtNullPresenter>(), KtNullView {
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)

    override fun setContentLayoutView(): View? = layoutInflater.inflate(R.layout.activity_pay_success, null)

    override fun initView() {
        setTvTitle("支付结果")
        val payStatusBean = Gson().fromJson(intent.getStringExtra("payData"), PayStatusBean::class.java)
        // Status "1" is paid, as PayActivity checks.
        tv_pay_status.text = if (payStatusBean.data.status == "1") "支付成功" else "未支付"
        tv_pay_channel.text = "支付方式：${if (intent.getBooleanExtra("payType", false)) "支付宝" else "微信"}"
        rtv_finish_activity.setOnClickListener { finish() }
    }

    override fun getNewsData() {}
}
