/*
 * Shows a payment-success page with the default title hidden. The header frame is padded down by
 * the status bar height so it sits below the translucent bar, and the one button closes the
 * screen.
 */
package com.zalmetro.hcx.ui.order.new_order

import android.view.View
import android.widget.FrameLayout

import com.csdn.roundview.RoundTextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView

class OrderPaySuccessActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun getNewsData() {}

    override fun setContentLayoutView(): View? = layoutInflater.inflate(R.layout.activity_order_pay_success, null)
    override fun initView() {
        hideTitle()
        setTranslucentStatus(true)
        findViewById<FrameLayout>(R.id.fl_heard).setPadding(0, getStatusBarHeight(), 0, 0)
        // The activity is its own click listener, and onClick reacts only to this button's id.
        findViewById<RoundTextView>(R.id.rtv_finish_activity).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_finish_activity -> finish()
        }
    }
}
