package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.JudgesModel

/**
 * Reuses item_individual_award; tv_one_title and tv_two_title are relabelled on each bind, and
 * pingshenshijian shows as "start-end" only when it holds both a start and an end.
 */
class JudgesListAdapter : BaseQuickAdapter<JudgesModel, BaseViewHolder>(R.layout.item_individual_award) {


    override fun convert(holder: BaseViewHolder, item: JudgesModel) {
        holder.setText(R.id.item_tv_award_name, item.pingweimingcheng)
        item.pingshenshijian?.takeIf { it.size >= 2 }?.let {
            holder.setText(R.id.item_tv_time, "${it[0]}-${it[1]}")
        }
        holder.setText(R.id.item_tv_organizer_name, item.pingshenneirong)
        holder.setText(R.id.item_tv_award_criteria, item.zhongyaoxingshuoming)
        holder.setText(R.id.tv_one_title, "评审内容")
        holder.setText(R.id.tv_two_title, "重要性说明")

    }

}
