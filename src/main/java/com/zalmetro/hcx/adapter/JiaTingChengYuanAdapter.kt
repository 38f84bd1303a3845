/*
 * Shows JiaTingChengYuanModel rows in item_jiatingchengyuan. The ll_xinxi block, holding xingbie,
 * nianling and chushengnianyue, appears only when xingbie is non-empty.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.JiaTingChengYuanModel

class JiaTingChengYuanAdapter : BaseQuickAdapter<JiaTingChengYuanModel, BaseViewHolder>(R.layout.item_jiatingchengyuan) {

    override fun convert(holder: BaseViewHolder, item: JiaTingChengYuanModel) {
        holder.setText(R.id.tv_item_xingmimg, item.xingming)
        holder.setText(R.id.tv_item_chengyuanguanxi, item.chengyuanguanxi)
        holder.setText(R.id.tv_item_shenfenzhenghao, item.shenfenzhenghao)

        // TextUtils.isEmpty is true for null and for "", so either value hides the whole block
        // without touching its three TextViews.
        if (TextUtils.isEmpty(item.xingbie))
            holder.setGone(R.id.ll_xinxi, true)
        else {
            // The block is shown again explicitly because a recycled row may have been hidden by
            // an earlier bind.
            holder.setVisible(R.id.ll_xinxi, true)
            holder.setText(R.id.tv_item_xingbie, item.xingbie)
            holder.setText(R.id.tv_item_nianling, item.nianling)
            holder.setText(R.id.tv_item_csny, item.chushengnianyue)
        }
        holder.setText(R.id.tv_item_chushengdi, item.chushengdi)

    }

}
