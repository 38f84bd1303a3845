/*
 * Fills each item_add_duchuang row from a DuChuangModel: its name, time and description go into
 * three text views, with no visibility changes or click handling.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.demo.DuChuangModel

class AddDuChuangAdapter : BaseQuickAdapter<DuChuangModel, BaseViewHolder>(R.layout.item_add_duchuang) {
    override fun convert(holder: BaseViewHolder, item: DuChuangModel) {
        holder.setText(R.id.tv_item_dc, item.duchuangmingcheng)
        holder.setText(R.id.tv_item_shijian, item.shijian)
        holder.setText(R.id.tv_item_shuoming, item.duchuangxingshuoming)
    }
}
