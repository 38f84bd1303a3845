/*
 * Shows an order-in-progress screen with a title from the "title" extra and a day count read from
 * the "day" extra.
 */
package com.zalmetro.hcx.ui.order.new_order

import android.view.View
import android.widget.TextView

import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView

class OrderProcessingActivity : KTBaseActivity<KtNullPresenter>(), KtNullView {
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun getNewsData() {}

    override fun setContentLayoutView(): View? = layoutInflater.inflate(R.layout.activity_order_processing, null)
    override fun initView() {
        setTranslucentStatus(true)
        setHeardColor(R.color.color_409EFF)
        setHeardImg(R.mipmap.icon_white_back)
        setHeardTitleColor(R.color.white)
        val intent = intent
        if (null != intent) {
            // The !! throws when the intent has no extras.
            var bundle = intent.extras!!
            setTvTitle("${bundle.getString("title")}")
            // Bundle.getInt yields 0 when the key is absent.
            var day = bundle.getInt("day")
            // Values of zero or below fall back to 1, so day 0 shows "1" and day 3 shows "3".
            findViewById<TextView>(R.id.tv_day).text = if (day > 0) "$day" else "1"
        }
    }
}
