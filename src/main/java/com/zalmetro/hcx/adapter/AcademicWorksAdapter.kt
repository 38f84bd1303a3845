/*
 * Binds each AcademicWorksModel into the shared item_individual_award row, which
 * BusinessSuccessAdapter also uses. Each bind sets the two caption views to publication name and
 * citation or circulation count, then fills the title, time and two detail fields.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.AcademicWorksModel

class AcademicWorksAdapter : BaseQuickAdapter<AcademicWorksModel, BaseViewHolder>(R.layout.item_individual_award) {
    override fun convert(holder: BaseViewHolder, item: AcademicWorksModel) {
        holder.setText(R.id.tv_one_title, "刊物名称")
        holder.setText(R.id.tv_two_title, "引用量或媒体发行量")
        holder.setText(R.id.item_tv_award_name, item.timu)
        holder.setText(R.id.item_tv_time, item.shijian)
        holder.setText(R.id.item_tv_organizer_name, item.kanwumingcheng)
        holder.setText(R.id.item_tv_award_criteria, item.yinyongliang)
    }
}
