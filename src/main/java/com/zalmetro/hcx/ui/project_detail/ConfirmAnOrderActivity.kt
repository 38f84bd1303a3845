/*
 * Order-confirmation screen: initView colours the header, sets a white back icon and title colour,
 * lays out the service-type list as a two-column grid and wires the pay button. Tapping pay opens
 * CashierActivity through JumpUtils.skip.
 */
package com.zalmetro.hcx.ui.project_detail

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ServiceTypeBodyAdapter
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.JumpUtils
import kotlinx.android.synthetic.main.activity_confirm_an_order.*

class ConfirmAnOrderActivity : KTBaseActivity<KtNullPresenter>(), KtNullView,
    View.OnClickListener {
    // Because of by lazy, the adapter is created on first access, which is the assignment to the
    // grid in initView.
    private val serviceTypeBodyAdapter: ServiceTypeBodyAdapter by lazy { ServiceTypeBodyAdapter() }
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_confirm_an_order, null)
    }

    private var stringList: MutableList<Int> = ArrayList()
    override fun initView() {
        setTranslucentStatus(true)
        setHeardColor(R.color.color_4EB7DD)
        setHeardImg(R.mipmap.icon_white_back)
        setHeardTitleColor(R.color.white)
        for (i in 1..8) {
            stringList.add(i)
        }
        // With a span count of 2, each grid row holds two items from serviceTypeBodyAdapter.
        rv_service_type_body.layoutManager = GridLayoutManager(this, 2)
        rv_service_type_body.adapter = serviceTypeBodyAdapter
        rtv_pay_order.setOnClickListener(this)
    }

    override fun getNewsData() {

    }

    // Only the pay button is registered with this listener, so no other id reaches this when.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtv_pay_order -> {
                JumpUtils.skip(this, CashierActivity::class.java, true, null)
            }
        }
    }

}
