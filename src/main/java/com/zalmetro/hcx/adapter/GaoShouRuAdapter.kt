/*
 * Binds one high-income row by copying three model fields unchanged into three text views.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.GaoShouRuModel

/**
 * Description: 高收入者适配器
 */
class GaoShouRuAdapter : BaseQuickAdapter<GaoShouRuModel, BaseViewHolder>(R.layout.item_gaoshouru) {
    /**
     * Only the non-null assertion on the item is checked; the field values are passed on without
     * formatting.
     */
    override fun convert(holder: BaseViewHolder, item: GaoShouRuModel) {
        holder.setText(R.id.tv_item_timu, item!!.nindeshouru)
        holder.setText(R.id.tv_item_kwmc, item!!.benhanyepingjunshouru)
        holder.setText(R.id.tv_item_sj, item!!.shuomengzhengming)
    }
}
