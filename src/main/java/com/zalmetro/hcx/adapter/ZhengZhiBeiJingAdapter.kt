/*
 * Binds each ZhengZhiBeiJingModel as country, city, department, position and a time span, one text
 * view each.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ZhengZhiBeiJingModel

class ZhengZhiBeiJingAdapter : BaseQuickAdapter<ZhengZhiBeiJingModel, BaseViewHolder>(R.layout.item_zhengzhibeijing) {
    override fun convert(holder: BaseViewHolder, item: ZhengZhiBeiJingModel) {
        holder.setText(R.id.tv_one_body, item.guojiabie)
        holder.setText(R.id.tv_two_body, item.guojiachengshi)
        holder.setText(R.id.tv_three_body, item.bumenfenzhi)
        holder.setText(R.id.tv_four_body, item.danrenzhiwei)
        // Up to two shijian entries are joined with "-", so ["2010","2015"] gives "2010-2015". A
        // null or empty list skips the update.
        if (item.shijian!=null&& item.shijian!!.size>0)
            holder.setText(R.id.tv_five_body, item.shijian!!.take(2).joinToString("-"))
    }
}
