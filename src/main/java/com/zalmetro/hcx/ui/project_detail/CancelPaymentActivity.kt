/*
 * Shows the activity_cancel_payment layout with the title bar hidden and a translucent status bar,
 * using the no-op presenter; CashierActivity opens it from its leave dialog's left choice, and its
 * click and data hooks are empty.
 */
package com.zalmetro.hcx.ui.project_detail

import android.view.View
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView

class CancelPaymentActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_cancel_payment, null)
    }

    override fun initView() {
        // 隐藏标题
       hideTitle()
        //设置状态栏透明
        setTranslucentStatus(true)
    }


    override fun getNewsData() {

    }

    override fun onClick(v: View?) {
    }

}
