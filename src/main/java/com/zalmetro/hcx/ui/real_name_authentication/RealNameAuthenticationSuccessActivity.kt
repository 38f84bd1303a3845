/*
 * Shows the confirmation screen reached after real-name authentication succeeds; it loads and
 * submits nothing, and its only action closes the screen.
 */
package com.zalmetro.hcx.ui.real_name_authentication

import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView

import kotlinx.android.synthetic.main.activity_real_name_authentication_success.*

class RealNameAuthenticationSuccessActivity : KTBaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_real_name_authentication_success, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        tv_confirm.setOnClickListener(this)
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> {
                // Only this activity is finished, so whatever activity lies below it in the back
                // stack is shown again.
                finish()
            }
        }
    }
}
