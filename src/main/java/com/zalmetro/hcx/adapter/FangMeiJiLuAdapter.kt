package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.demo.FangMeiJiLuModel

/**
 * Description: 访美记录适配器
 */
class FangMeiJiLuAdapter : BaseQuickAdapter<FangMeiJiLuModel, BaseViewHolder>(R.layout.item_fangmeijilu) {
    override fun convert(holder: BaseViewHolder, item: FangMeiJiLuModel) {
        holder.setText(R.id.tv_one, item!!.daofangmudi)
        // The time is the first and second elements joined by "-", or the first alone if only one exists. With a null or empty list,
        // tv_two is left unchanged.
        if (item!!.daofangshijian != null && item!!.daofangshijian.size > 0) {
            holder.setText(R.id.tv_two, item!!.daofangshijian.take(2).joinToString("-"))
        }
    }
}
