package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ArtExhibitionModel

class ArtExhibitionAdapter : BaseQuickAdapter<ArtExhibitionModel, BaseViewHolder>(R.layout.item_individual_award) {
    override fun convert(holder: BaseViewHolder, item: ArtExhibitionModel) {
        holder.setText(R.id.tv_one_title, "重要性描述")
        holder.setText(R.id.item_tv_organizer_name, item.zhongyaoxingshuoming)
        if (null != item.shijian && item.shijian.size > 1) {
            // shijian holds a start and an end joined with a dash, e.g. ["a", "b"] gives "a-b". A
            // list with fewer than two entries is skipped.
            holder.setText(R.id.item_tv_time, item.shijian[0] + "-" + item.shijian[1])
        }
        holder.setText(R.id.item_tv_award_name, item.zhanlanmingcheng)
        // Exhibitions have no judging-criteria field, so that row of the shared layout is hidden.
        holder.setGone(R.id.ll_pingjiangbiaozhun, true)
    }
}
