/*
 * Binds each MediaInterviewsModel to a row of the item_individual_award layout. It replaces that
 * layout's two section headings with media-profile and report-content titles, then fills the name,
 * time, profile and content fields from the model.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.MediaInterviewsModel

class MediaInterviewsAdapter :
    BaseQuickAdapter<MediaInterviewsModel, BaseViewHolder>(R.layout.item_individual_award) {
    override fun convert(holder: BaseViewHolder, item: MediaInterviewsModel) {
        holder.setText(R.id.tv_one_title, "媒体简介")
            .setText(R.id.tv_two_title, "报道内容")
            .setText(R.id.item_tv_award_name, item.meitimingcheng)
            .setText(R.id.item_tv_time, item.baodaoshijian)
            .setText(R.id.item_tv_organizer_name, item.meitijianjie)
            .setText(R.id.item_tv_award_criteria, item.baodaoneirong)
    }

}
