/*
 * Blank third guide page: it uses a KtNullPresenter and inflates fragment_page_three with empty
 * initView and getNewsData, so the layout alone sets its content, and GuidePageActivity shows it
 * last.
 */
package com.zalmetro.hcx.ui.guide_page

import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView

class PageThreeFragment : KTBaseFragment<KtNullPresenter>(), KtNullView {
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this);
    }

    override fun getLayout(): Int {
        return R.layout.fragment_page_three
    }

    override fun initView(root: View) {
    }

    override fun getNewsData() {
    }

}
