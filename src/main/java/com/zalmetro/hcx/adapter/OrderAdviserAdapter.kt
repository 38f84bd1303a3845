/*
 * Renders a pageable list of advisers, with LoadMoreModule supplying load-more paging. Each row
 * shows the adviser's photo, name and intro, and a fixed "选择Ta" button whose clicks go to the
 * child-click listener.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.adviser.AdviserListBean
import com.zalmetro.hcx.utils.ImageUtil

class OrderAdviserAdapter :
    BaseQuickAdapter<AdviserListBean.DataBean.ListBean, BaseViewHolder>(
        R.layout.item_adviser_order
    ), LoadMoreModule {
    init {
        // Clicks on the consulting button reach the adapter's child-click listener rather than the
        // row's item-click listener.
        addChildClickViewIds(R.id.rtv_consulting_service)
    }

    override fun convert(holder: BaseViewHolder, item: AdviserListBean.DataBean.ListBean) {

        ImageUtil.displayDIYNet(context,item.adviserPhoto,holder.getView(R.id.item_img),20)
        holder.setText(R.id.item_name,item.name)
        holder.setText(R.id.item_jj,item.adviserIntro)
        // The button label is constant and does not depend on the item.
        holder.setText(R.id.rtv_consulting_service,"选择Ta")
    }
}
