package com.zalmetro.hcx.ui.project_detail

import android.view.View
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import kotlinx.android.synthetic.main.activity_order_agreement_detail.*

class OrderAgreementDetailActivity :KTBaseActivity<KtNullPresenter>(), KtNullView {
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_order_agreement_detail, null)
    }

    override fun initView() {
        //设置状态栏透明
        setTranslucentStatus(true)
        web_order_protocol.settings.javaScriptEnabled = true
        intent?.let {
            // Launching without extras throws here. Callers pass "name" for the title and
            // "contents" as HTML. A missing key shows as the text null.
            val extras = it.extras!!
            setTvTitle("${extras.getString("name")}")
            // The charset in the MIME type keeps non-ASCII text readable; '%' and '#' are escaped
            // so that the data is neither misread nor cut off at a hash.
            web_order_protocol.loadData(
                "${extras.getString("contents")}".replace("%", "%25").replace("#", "%23"),
                "text/html; charset=UTF-8",
                null
            )
        }
    }

    override fun getNewsData() {
    }
}
