/*
 * Binds MediaInterviewsModel rows to the item_mtzf layout, putting media name, huojiangshijian,
 * media profile and report content into four text views; each bind sets all four and the adapter
 * keeps no state.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.MediaInterviewsModel

class MeiTiZhuanFangAdapter : BaseQuickAdapter<MediaInterviewsModel, BaseViewHolder>(R.layout.item_mtzf) {
    override fun convert(holder: BaseViewHolder, item: MediaInterviewsModel) {
        holder.setText(R.id.tv_item_mtmc,item.meitimingcheng)
        holder.setText(R.id.tv_item_bdsj,item.huojiangshijian)
        holder.setText(R.id.tv_item_mtjj,item.meitijianjie)
        holder.setText(R.id.tv_item_ndnr,item.baodaoneirong)
    }
}
