/*
 * Binds product rows with a country logo, a product name and a nested list of sell entries shown
 * through HomeProductSellVoListAdapter. Tapping a sell entry opens ImmigrantProjectDetailActivity
 * with that entry's productId and id. Rows with more than three sell entries start at three and
 * toggle with item_open. The open state lives in the row item's isSel, so it survives rebinding.
 * LoadMoreModule is mixed in so the library's load-more support can attach to this adapter.
 */
package com.zalmetro.hcx.adapter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ProductListModel
import com.zalmetro.hcx.ui.project_detail.ImmigrantProjectDetailActivity
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.JumpUtils

class HomeAllProductListAdapter :
    BaseQuickAdapter<ProductListModel.DataBean.RowsBean, BaseViewHolder>(R.layout.item_home_all_product),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: ProductListModel.DataBean.RowsBean) {
        ImageUtil.loadCircleImageView(
            context,
            helper.getView(R.id.item_product_img),
            item.countryLogo
        )
        helper.setText(R.id.item_tv_product_name, item.productName)

        val itemOpen = helper.getView<TextView>(R.id.item_open)
        // A null or empty sell list hides the nested list and itemOpen for this row.
        if (item.resCenterProductSellVoList != null && item.resCenterProductSellVoList.size > 0) {
            // A new inner adapter is built on each bind, so the click listener and data a recycled
            // row held are dropped with the old one.
            val homeProductSellVoListAdapter = HomeProductSellVoListAdapter()
            val recycler: RecyclerView = helper.getView(R.id.rv_product_sell_voList)
            recycler.visibility = View.VISIBLE
            recycler.adapter = homeProductSellVoListAdapter
            recycler.layoutManager = LinearLayoutManager(context)
            homeProductSellVoListAdapter.setOnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                // The position indexes the inner adapter's current data, which holds the first
                // three entries when collapsed or all of them when expanded; either way it picks
                // the tapped entry.
                bundle.putInt("productId", homeProductSellVoListAdapter.data[position].productId)
                bundle.putInt("sellId", homeProductSellVoListAdapter.data[position].id)
                JumpUtils.skip(context, ImmigrantProjectDetailActivity::class.java, false, bundle)
            }
            // show at most three entries until expanded
            if (item.resCenterProductSellVoList.size > 3) {
                // isSel is read from the item rather than the view, so a row expanded earlier
                // binds expanded again after scrolling back.
                if (item.isSel) {
                    homeProductSellVoListAdapter.setList(item.resCenterProductSellVoList)
                    itemOpen.text = "收起"
                } else {
                    // For example, with five entries only indices 0 to 2 are shown until itemOpen
                    // is clicked.
                    homeProductSellVoListAdapter.setList(item.resCenterProductSellVoList.subList(0, 3))
                    itemOpen.text = "展开更多"
                }
                itemOpen.visibility = View.VISIBLE
                // The listener flips isSel and swaps the inner list in place without notifying the
                // outer adapter. It captures this bind's item and inner adapter, and the next bind
                // sets a new listener.
                itemOpen.setOnClickListener {
                    if (item.isSel) {
                        homeProductSellVoListAdapter.setList(item.resCenterProductSellVoList.subList(0, 3))
                        item.isSel = false
                        itemOpen.text = "展开更多"
                    } else {
                        homeProductSellVoListAdapter.setList(item.resCenterProductSellVoList)
                        item.isSel = true
                        itemOpen.text = "收起"
                    }
                }
            } else {
                // Three or fewer entries show in full. itemOpen is hidden here because a recycled
                // view may still show it.
                itemOpen.visibility = View.GONE
                homeProductSellVoListAdapter.setList(item.resCenterProductSellVoList)
            }
        } else {
            // Both views are hidden explicitly because a recycled row may have left them visible.
            helper.getView<RecyclerView>(R.id.rv_product_sell_voList).visibility = View.GONE
            itemOpen.visibility = View.GONE
        }
    }
}
