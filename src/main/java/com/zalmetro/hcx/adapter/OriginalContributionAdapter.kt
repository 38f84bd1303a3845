/*
 * Reuses the individual award row layout for an OriginalContributionModel: name, time, a fixed
 * heading over the description text, and the ll_pingjiangbiaozhun block hidden.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.OriginalContributionModel

class OriginalContributionAdapter :
    BaseQuickAdapter<OriginalContributionModel, BaseViewHolder>(R.layout.item_individual_award) {
    override fun convert(helper: BaseViewHolder, item: OriginalContributionModel) {
        helper.setText(R.id.item_tv_award_name, item.duchuangmingcheng)
        helper.setText(R.id.item_tv_time, item.shijian)
        helper.setText(R.id.tv_one_title, "独创性或原创性说明")
        helper.setText(R.id.item_tv_organizer_name, item.duchuangxingshuoming)
        // setGone runs on every bind, so this adapter never shows that block.
        helper.setGone(R.id.ll_pingjiangbiaozhun,true)
    }
}
