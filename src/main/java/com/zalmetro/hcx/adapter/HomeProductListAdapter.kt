/*
 * Shows product rows, each with a country logo, a name and a nested list of sell options bound by
 * HomeProductSellVoListAdapter. When a product has more than three sell options, only the first
 * three appear until the toggle text is tapped. The expanded state is kept in the row item's
 * isSel, so a later rebind restores it. Tapping a nested option opens
 * ImmigrantProjectDetailActivity with that option's productId and id.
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

/**
 * 产品返回列表
 */
class HomeProductListAdapter :BaseQuickAdapter<ProductListModel.DataBean.RowsBean, BaseViewHolder>(R.layout.item_home_product), LoadMoreModule {
    init {
        // Taps on sl_img reach the host through the child-click listener.
        addChildClickViewIds(R.id.sl_img)
    }

    override fun convert(holder: BaseViewHolder, item: ProductListModel.DataBean.RowsBean) {
        ImageUtil.loadCircleImageView(context, holder.getView(R.id.item_product_img), item.countryLogo)
        holder.setText(R.id.item_tv_product_name, item.productName)
        val itemOpen = holder.getView<TextView>(R.id.item_open)

        // The nested adapter and layout manager are built only when there are sell items; with
        // none, the nested list is cleared and the toggle hidden.
        if (!item.resCenterProductSellVoList.isNullOrEmpty() && item.resCenterProductSellVoList.size > 0){
            // A fresh nested adapter and layout manager are created on every bind, so the toggle
            // and item-click listeners below always act on this bind's list.
            val adapter = HomeProductSellVoListAdapter()
            val rvProductSellVoList = holder.getView<RecyclerView>(R.id.rv_product_sell_voList)
            rvProductSellVoList.adapter = adapter
            rvProductSellVoList.layoutManager = LinearLayoutManager(context)
            // Example: with 5 options and isSel false, subList(0, 3) shows the first three under
            // 展开更多; a tap shows all 5, sets isSel to true and switches the label to 收起.
            if (item.resCenterProductSellVoList.size > 3){
                if (item.isSel){
                    adapter.setList(item.resCenterProductSellVoList)
                    itemOpen.text = "收起"
                }else{
                    adapter.setList(item.resCenterProductSellVoList.subList(0, 3))
                    itemOpen.text = "展开更多"
                }
                itemOpen.visibility = View.VISIBLE
                itemOpen.setOnClickListener {
                    if (item.isSel){
                        adapter.setList(item.resCenterProductSellVoList.subList(0, 3))
                        item.isSel = false
                        itemOpen.text = "展开更多"
                    }else{
                        adapter.setList(item.resCenterProductSellVoList)
                        item.isSel = true
                        itemOpen.text = "收起"
                    }
                }
            }else{
                itemOpen.visibility = View.GONE
                adapter.setList(item.resCenterProductSellVoList)
            }
            adapter.setOnItemClickListener { _, _, i ->
                val bundle = Bundle()
                // adapter.data is whichever list is currently shown, so index i matches the tapped
                // row in both the collapsed and the expanded state.
                bundle.putInt("productId", adapter.data[i].productId)
                bundle.putInt("sellId", adapter.data[i].id)
                JumpUtils.skip(context, ImmigrantProjectDetailActivity::class.java, false, bundle)
            }
        }else{
            holder.getView<RecyclerView>(R.id.rv_product_sell_voList).adapter = null
            itemOpen.visibility = View.GONE
        }
    }
}
