/*
 * Renders a product tag's name and colors it by the item's isSel flag. Both branches set the
 * background and the text color, so a recycled row never keeps the other state's colors.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ProductTagListModel

/**
 * 产品标签列表
 */
class HomeProductTagAdapter: BaseQuickAdapter<ProductTagListModel.DataBean, BaseViewHolder>(R.layout.item_product_tag) {
    override fun convert(holder: BaseViewHolder, item: ProductTagListModel.DataBean) {
        holder.setText(R.id.item_tv_tag_name,item.name)
        if (item.isSel){
            // getColor with a null theme resolves the plain color resource without theme
            // attributes.
            holder.setBackgroundColor(R.id.item_tv_tag_name, context.resources.getColor(R.color.color_1A409EFF,null))
            holder.setTextColor(R.id.item_tv_tag_name,context.resources.getColor(R.color.color_409EFF,null))
        }else{
            holder.setBackgroundColor(R.id.item_tv_tag_name, context.resources.getColor(R.color.color_F2F2F4,null))
            holder.setTextColor(R.id.item_tv_tag_name,context.resources.getColor(R.color.color_666666,null))
        }
    }
}
