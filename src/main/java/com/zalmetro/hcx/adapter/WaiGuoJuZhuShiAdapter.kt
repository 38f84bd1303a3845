/*
 * Fills an item_waiguojuzhushi row from a WaiGuoJuZhuShiModel, copying three text fields directly
 * and joining the juzhushijian list into one range text.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.demo.WaiGuoJuZhuShiModel

class WaiGuoJuZhuShiAdapter : BaseQuickAdapter<WaiGuoJuZhuShiModel, BaseViewHolder>(R.layout.item_waiguojuzhushi) {
    override fun convert(holder: BaseViewHolder, item: WaiGuoJuZhuShiModel) {
        holder.setText(R.id.tv_one,item.juzhuguojiia)
        // The range is written as the first entry, a dash and the second entry; with fewer than
        // two entries tv_two is not written, and entries after the second are ignored.
        if (item.juzhushijian!=null&&item.juzhushijian.size>1) {
            holder.setText(R.id.tv_two,item.juzhushijian[0].toString()+"-"+item.juzhushijian[1].toString())
        }
        holder.setText(R.id.tv_three, item.juzhudizhi)
        holder.setText(R.id.tv_four, item.wufanzuimingzhengming)
    }
}
