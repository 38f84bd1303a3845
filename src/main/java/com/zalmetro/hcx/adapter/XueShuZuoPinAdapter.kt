/*
 * Binds each XueShuZuoPinModel to an item_xueshuzuopin row by copying four of its text fields into
 * four TextViews, with no conditions or state.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.XueShuZuoPinModel

class XueShuZuoPinAdapter : BaseQuickAdapter<XueShuZuoPinModel, BaseViewHolder>(R.layout.item_xueshuzuopin) {
    override fun convert(holder: BaseViewHolder, item: XueShuZuoPinModel) {
        holder.setText(R.id.tv_item_timu,item.timu)
        holder.setText(R.id.tv_item_kwmc,item.kanwumingcheng)
        holder.setText(R.id.tv_item_sj,item.shijian)
        holder.setText(R.id.tv_item_fxl,item.meitifaxingliang)
    }
}
