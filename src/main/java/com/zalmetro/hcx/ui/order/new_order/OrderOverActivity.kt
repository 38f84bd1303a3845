/*
 * Shows a finished order screen. initView styles the blue header and titles it from the "title"
 * extra. When a real "time" extra is present, it writes the completion time, formatted by
 * AppUtils.extractDateFromString, into tv_over_time.
 */
package com.zalmetro.hcx.ui.order.new_order

import android.view.View
import android.widget.TextView

import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.AppUtils

class OrderOverActivity : KTBaseActivity<KtNullPresenter>(), KtNullView {
    override fun createPresenter(): KtNullPresenter = KtNullPresenter(this)
    override fun getNewsData() {}

    override fun setContentLayoutView(): View? = layoutInflater.inflate(R.layout.activity_order_over, null)
    override fun initView() {
        setTranslucentStatus(true)
        setHeardColor(R.color.color_409EFF)
        setHeardImg(R.mipmap.icon_white_back)
        setHeardTitleColor(R.color.white)
        val intent = intent
        if (null != intent) {
            // The !! throws if the intent carries no extras at all.
            var bundle = intent.extras!!
            setTvTitle("${bundle.getString("title")}")
            // The string template turns a missing "time" key into the text "null". Both the empty
            // case and the "null" case therefore leave tv_over_time as the layout defines it.
            if ("${bundle.getString("time")}".isNotEmpty() && "${bundle.getString("time")}" != "null") {
                findViewById<TextView>(R.id.tv_over_time).text =
                    "完成时间: ${AppUtils.extractDateFromString("${bundle.getString("time")}")}"
            }
        }
    }
}
