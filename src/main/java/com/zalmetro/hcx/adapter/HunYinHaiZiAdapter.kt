/*
 * Binds one child entry, placing list_haizixingming and list_haizifuyang into two text views;
 * HunYingQingKuangAdapter uses it as the nested list inside each of its rows.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.HunYinJingLiModel

/**
 * 婚姻背景adapter
 */
class HunYinHaiZiAdapter : BaseQuickAdapter<HunYinJingLiModel.ListBean, BaseViewHolder>(R.layout.item_hunyinhaizi) {
    override fun convert(
        holder: BaseViewHolder,
        item: HunYinJingLiModel.ListBean
    ) {
        holder.setText(R.id.tv_item_timu, item.list_haizixingming)
        holder.setText(R.id.tv_item_kwmc, item.list_haizifuyang)

    }

}
