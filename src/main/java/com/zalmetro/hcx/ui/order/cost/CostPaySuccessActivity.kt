/*
 * Confirmation screen after a cost payment. It makes no network calls and uses a null presenter.
 * initView shows the price and cost name from the extras and keeps orderNum and orderSource. The
 * view-orders button passes those two values on to OrderDataDetailActivity, and the finish button
 * just closes the screen.
 */
package com.zalmetro.hcx.ui.order.cost

import android.os.Bundle
import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.ui.order.new_order.OrderDataDetailActivity
import com.zalmetro.hcx.utils.JumpUtils
import kotlinx.android.synthetic.main.activity_cost_pay_success.*

class CostPaySuccessActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {

    override fun getNewsData() {

    }

    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)

    override fun setContentLayoutView(): View = layoutInflater.inflate(R.layout.activity_cost_pay_success,null)

    private var orderNum = ""
    // Stays -1 only when there are no extras; with extras but no "orderSource" key, Bundle.getInt
    // gives 0.
    private var orderSource = -1

    override fun initView() {

        setTranslucentStatus(true)
        hideName()
        setHeardColor(R.color.color_FF1261FF)
        setHeardImg(R.mipmap.icon_white_back)

        // All extras are read here rather than in getNewsData, which is left empty.
        intent?.let {
            it.extras?.let { bundle ->
                tv_order_price.text = bundle.getString("orderPrice")
                tv_cost_name.text = bundle.getString("costName")
                orderNum = bundle.getString("orderNum").toString()
                orderSource = bundle.getInt("orderSource")
            }
        }


        rtv_view_orders.setOnClickListener(this)
        rtv_finish.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_finish -> {
                finish()
            }
            R.id.rtv_view_orders -> {

                // orderSource is passed under the key "type", so the detail screen reads it by
                // that name.
                val bundle = Bundle().apply {
                    putString("orderNum",orderNum)
                    putInt("type",orderSource)
                }
                JumpUtils.skip(this,OrderDataDetailActivity::class.java,true,bundle)
            }
        }
    }
}
