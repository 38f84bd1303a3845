/*
 * Shows JuZhuLiShiModel rows in item_juzhulishi: guojia as the row title, juzhushijian as a range,
 * then xiangxidizhi and youbian.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.demo.JuZhuLiShiModel

class JuZhuLiShiAdapter : BaseQuickAdapter<JuZhuLiShiModel, BaseViewHolder>(R.layout.item_juzhulishi) {


    override fun convert(holder: BaseViewHolder, item: JuZhuLiShiModel) {
        holder.setText(R.id.tv_item_timu, item.guojia)
        // With two or more entries, the first two show as "first-second"; for example, [2010,
        // 2016] gives "2010-2016". With fewer entries, tv_two_body is not written.
        if (item.juzhushijian != null && item.juzhushijian.size > 1)
            holder.setText(R.id.tv_two_body, item.juzhushijian[0].toString() + "-" + item.juzhushijian[1].toString())
        holder.setText(R.id.tv_three_body, item.xiangxidizhi)
        holder.setText(R.id.tv_four_body, item.youbian)
    }

}
