/*
 * Blank first guide page: it uses a KtNullPresenter and inflates fragment_page_one with empty
 * initView and getNewsData, so the layout alone sets its content, and GuidePageActivity shows it
 * first.
 */
package com.zalmetro.hcx.ui.guide_page

import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView

class PageOneFragment : KTBaseFragment<KtNullPresenter>(), KtNullView {
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this);
    }

    override fun getLayout(): Int {
        return R.layout.fragment_page_one
    }

    override fun initView(root: View) {
    }

    override fun getNewsData() {
    }
}
