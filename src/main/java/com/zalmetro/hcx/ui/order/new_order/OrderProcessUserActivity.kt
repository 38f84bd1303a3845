/*
 * Shows an order-processing screen for the user that only sets the blue header style and a title
 * taken from the "title" extra.
 */
package com.zalmetro.hcx.ui.order.new_order

import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView

class OrderProcessUserActivity : KTBaseActivity<KtNullPresenter>(), KtNullView {
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun getNewsData() {}

    override fun setContentLayoutView(): View? = layoutInflater.inflate(R.layout.activity_order_process_user, null)
    override fun initView() {
        setTranslucentStatus(true)
        setHeardColor(R.color.color_409EFF)
        setHeardImg(R.mipmap.icon_white_back)
        setHeardTitleColor(R.color.white)
        val intent = intent
        if (null != intent) {
            // The !! throws when no extras are present. A missing "title" key shows as the text
            // "null" because of the string template.
            var bundle = intent.extras!!
            setTvTitle("${bundle.getString("title")}")
        }
    }
}
