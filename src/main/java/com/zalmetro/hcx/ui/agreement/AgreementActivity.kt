/*
 * Shows one agreement page: the title extra sets the heading and picks which agreement to ask for,
 * and the presenter's answer, in either of two shapes, is loaded as HTML into the web view.
 */
package com.zalmetro.hcx.ui.agreement

import android.view.View
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.mvp.presenter.AgreementPresenter
import com.zalmetro.hcx.mvp.view.AgreementView
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_order_agreement_detail.*

/**
 * 协议：the agreement named by the "title" extra ("用户协议", "隐私协议" or "关于我们"), from the server.
 */
class AgreementActivity : KTBaseActivity<AgreementPresenter>(), AgreementView {

    override fun createPresenter(): AgreementPresenter {
        return AgreementPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_order_agreement_detail, null)
    }

    override fun initView() {
        setTvTitle("${intent.getStringExtra("title")}")
    }

    // Any other title, including a missing extra, falls to 3.
    override fun getNewsData() {
        // The same locations the other screens ask for: 3 user agreement, 4 privacy agreement, 5 about us.
        presenter.getOrderAgreementModel(when (intent.getStringExtra("title")) { "隐私协议" -> 4; "关于我们" -> 5; else -> 3 })
    }

    override fun setOrderAgreementModel(loginBean: OrderAgreementModel) {
        // Only the first entry is shown; a null or empty list leaves the page as it was.
        loginBean.data?.firstOrNull()?.let { showContents(it.contents) }
    }

    override fun getAgreementData(loginBean: AgreementBean) {
        showContents(loginBean.data?.contents)
    }

    private fun showContents(contents: String?) {
        // loadData reads its text as URL-encoded, so % is escaped before #, else the %23 made for
        // # would become %2523; "50% #1" becomes "50%25 %231", and null contents load an empty
        // page.
        web_order_protocol.loadData((contents ?: "").replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", null)
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }
}
