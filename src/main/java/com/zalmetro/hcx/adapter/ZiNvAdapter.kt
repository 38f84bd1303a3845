/*
 * Binds each ZiNvModel, a child's name, language, birth date, birthplace, passport number and
 * passport expiry, into six text views. Each value is shown as stored, with no formatting.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ZiNvModel

class ZiNvAdapter : BaseQuickAdapter<ZiNvModel, BaseViewHolder>(R.layout.item_zinv) {
    override fun convert(holder: BaseViewHolder, item: ZiNvModel) {
        // The view id keeps its own spelling (xingmimg), which the layout must match.
        holder.setText(R.id.tv_item_xingmimg, item.xingming)
        holder.setText(R.id.tv_item_yuyan, item.yuyan)

        holder.setText(R.id.tv_item_chushengriqi, item.chushengriqi)
        holder.setText(R.id.tv_item_chushengdi, item.chushengdi)
        holder.setText(R.id.tv_item_huzhaohao, item.huzhaohao)
        holder.setText(R.id.tv_item_huzhaoyouxiaoqi, item.huzhaoyouxiaoqi)
    }
}
