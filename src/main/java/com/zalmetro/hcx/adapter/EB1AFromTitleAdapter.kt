/*
 * Renders a title tab whose look follows the item's isSel flag: selected tabs use the color_409EFF
 * text and color_1A409EFF background, and others use color_333333 on color_F8F8F8.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.eb1a.EB1AFromTitleBean

/**
 * Description: EB1a表单栏目标题
 */
class EB1AFromTitleAdapter : BaseQuickAdapter<EB1AFromTitleBean, BaseViewHolder>(R.layout.itm_eb1a_from_title) {

    override fun convert(holder: BaseViewHolder, item: EB1AFromTitleBean) {
        holder.setText(R.id.rtv_title, item!!.title)
        // Both branches set the text color and the background, so a recycled view never keeps a
        // previously selected tab's colors.
        if (item!!.isSel) {
            holder.setTextColor(R.id.rtv_title, context.resources.getColor(R.color.color_409EFF, null))
            holder.setBackgroundColor(R.id.rtv_title, context.resources.getColor(R.color.color_1A409EFF, null))
        } else {
            holder.setTextColor(R.id.rtv_title, context.resources.getColor(R.color.color_333333, null))
            holder.setBackgroundColor(R.id.rtv_title, context.resources.getColor(R.color.color_F8F8F8, null))
        }
    }


}
