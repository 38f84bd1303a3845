/*
 * Shows the real-name authentication entry screen and sends the user on to the detail form when
 * the authentication button is tapped. The null presenter and empty getNewsData only satisfy the
 * base activity's contract, so no data is loaded here.
 */
package com.zalmetro.hcx.ui.real_name_authentication

import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.JumpUtils

import kotlinx.android.synthetic.main.activity_real_name_authentication.*

class RealNameAuthenticationActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_real_name_authentication, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        tv_authentication.setOnClickListener(this)
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_authentication -> {
                // Opens RealNameAuthenticationDetailActivity; what the boolean and null arguments
                // do is decided inside JumpUtils.skip.
                JumpUtils.skip(this, RealNameAuthenticationDetailActivity::class.java, true, null)
            }
        }
    }
}
