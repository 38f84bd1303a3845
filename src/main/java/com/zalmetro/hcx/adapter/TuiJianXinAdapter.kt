/*
 * Binds each TuiJianXinModel to an item_gaoshouru row by copying three of its text fields into
 * three TextViews, with no other logic.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.demo.TuiJianXinModel

class TuiJianXinAdapter : BaseQuickAdapter<TuiJianXinModel, BaseViewHolder>(R.layout.item_gaoshouru) {
    override fun convert(holder: BaseViewHolder, item: TuiJianXinModel) {
        holder.setText(R.id.tv_item_timu,item.tuijianxichujiren)
        holder.setText(R.id.tv_item_kwmc,item.tuijianrenruhorenshi)
        holder.setText(R.id.tv_item_sj,item.tuijianxinzhenchengji)
    }
}
