/*
 * Shows IndividualAwardModel rows in item_individual_award, copying four fields into the award
 * name, time, organizer and criteria TextViews.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.IndividualAwardModel

class IndividualAwardAdapter : BaseQuickAdapter<IndividualAwardModel, BaseViewHolder>(R.layout.item_individual_award) {


    /**
     * Every bind rewrites all four views, so recycled rows never keep another item's text.
     */
    override fun convert(holder: BaseViewHolder, item: IndividualAwardModel) {
        holder.setText(R.id.item_tv_award_name, item.jiangxiangmingcheng)
        holder.setText(R.id.item_tv_time, item.huojiangshijian)
        holder.setText(R.id.item_tv_organizer_name, item.zhubanfang)
        holder.setText(R.id.item_tv_award_criteria, item.pingjiangbiaozhun)

    }

}
