/*
 * Lists ShangYeChengGongModel entries, one row each, copying four of the model's fields straight
 * into four text views with no formatting or null handling.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ShangYeChengGongModel

class ShangYeChengGongAdapter : BaseQuickAdapter<ShangYeChengGongModel, BaseViewHolder>(R.layout.item_shangyechenggong) {
    override fun convert(holder: BaseViewHolder, item: ShangYeChengGongModel) {
        holder.setText(R.id.tv_item_timu, item.zuopinmingcheng)
        holder.setText(R.id.tv_item_kwmc, item.zuopinleixing)
        holder.setText(R.id.tv_item_sj, item.zuopinfaxingshijian)
        holder.setText(R.id.tv_item_fxl, item.zuopinmiaoshu)
    }
}
