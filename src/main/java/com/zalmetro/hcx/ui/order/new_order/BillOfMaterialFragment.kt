/*
 * A page with a fixed layout and no data loading of its own. The pager, this page's index and a
 * title are passed in the constructor. When the view is built, its root is registered with that
 * pager at the given index.
 */
package com.zalmetro.hcx.ui.order.new_order

import android.view.View
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.CustomViewPager

/**
 * <pre>
 *     desc  : 物料清单
 * </pre>
 */
class BillOfMaterialFragment (val vp//ViewPager对象
                              : CustomViewPager, val position
                              : Int, val title: String) : KTBaseFragment<KtNullPresenter>(),
    KtNullView, View.OnClickListener {

    override fun getLayout(): Int {
        return R.layout.fragment_bill_of_material
    }

    override fun initView(root: View) {
        vp.setObjectForPosition(root, position)//绑定在ViewPager中
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View?) {

    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }
}
