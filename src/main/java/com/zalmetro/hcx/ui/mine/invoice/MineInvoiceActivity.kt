/*
 * Shows an invoice list whose rows are the strings "1" to "5", built in initView and laid out
 * vertically. It pairs the null presenter with the null view type, and getNewsData and onClick do
 * nothing.
 */
package com.zalmetro.hcx.ui.mine.invoice

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineInvoiceListAdapter
import com.zalmetro.hcx.base.BaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import kotlinx.android.synthetic.main.activity_mine_invoice.*

class MineInvoiceActivity : BaseActivity<KtNullPresenter>(), KtNullView, View.OnClickListener {
    // Built lazily, on first use in initView.
    private val mineInvoiceListAdapter by lazy { MineInvoiceListAdapter() }
    private var listData: MutableList<String> = mutableListOf()
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_mine_invoice, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        // Each run of initView adds five more entries to listData, because the list is never
        // cleared.
        for (i in 1..5){
            listData.add(i.toString())
        }
        mineInvoiceListAdapter.setList(listData)
        rv_mine_invoice.adapter=mineInvoiceListAdapter
        //layoutmanager
        rv_mine_invoice.layoutManager= LinearLayoutManager(this)
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun onClick(v: View?) {
    }
}
