/*
 * A fragment whose base class inflates its layout and builds a presenter bound to itself; its
 * data, view and click hooks are all empty.
 */
package com.zalmetro.hcx.demo.xiangbiao

import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView

class TestTwoFragment : KTBaseFragment<KtNullPresenter>(), KtNullView,View.OnClickListener {
    /**
     * Reached through the base class's loadData once the view exists and the fragment is marked
     * visible; being empty, nothing is requested.
     */
    override fun getNewsData() {

    }

    override fun initView(root: View) {

    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getLayout(): Int {
        return  R.layout.from_meiguobuchong

    }
    override fun onClick(v: View?) {

    }


}
