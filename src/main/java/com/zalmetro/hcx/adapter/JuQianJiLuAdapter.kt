/*
 * Shows JuQianJiLuModel rows in item_juqianjilu, writing juqianshijian into tv_item_timu and the
 * other two fields into the second and third body TextViews.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.demo.JuQianJiLuModel

class JuQianJiLuAdapter : BaseQuickAdapter<JuQianJiLuModel, BaseViewHolder>(R.layout.item_juqianjilu) {


    override fun convert(holder: BaseViewHolder, item: JuQianJiLuModel) {
        holder.setText(R.id.tv_item_timu, item.juqianshijian)
        holder.setText(R.id.tv_two_body, item.juqianshiguan)
        holder.setText(R.id.tv_three_body, item.juqianyuanyin)
    }

}
