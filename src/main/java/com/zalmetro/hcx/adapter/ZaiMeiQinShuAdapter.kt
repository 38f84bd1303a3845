/*
 * Binds each ZaiMeiQinShuModel, a relative's name, relation, phone number and address, into four
 * numbered text views in that order.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ZaiMeiQinShuModel

class ZaiMeiQinShuAdapter : BaseQuickAdapter<ZaiMeiQinShuModel, BaseViewHolder>(R.layout.item_zaimeiqinshu) {
    override fun convert(holder: BaseViewHolder, item: ZaiMeiQinShuModel) {
        // The view ids only carry position numbers, so the field order here alone decides which
        // field appears where.
        holder.setText(R.id.tv_one, item.qinshuxingming)
        holder.setText(R.id.tv_two,item.qinshuguanxi)
        holder.setText(R.id.tv_three,item.shoujihao)
        holder.setText(R.id.tv_four,item.xiangxidizhi)
    }
}
