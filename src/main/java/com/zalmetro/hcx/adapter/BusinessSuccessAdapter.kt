/*
 * Binds BusinessSuccessModel works into the shared item_individual_award row. The two captions are
 * relabelled as work type and work description, and the name, release time, type and description
 * go into the title, time and two detail fields.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.BusinessSuccessModel

class BusinessSuccessAdapter : BaseQuickAdapter<BusinessSuccessModel, BaseViewHolder>(R.layout.item_individual_award) {
    override fun convert(holder: BaseViewHolder, item: BusinessSuccessModel) {
        // The captions are set on every bind because the same layout carries different captions
        // under AcademicWorksAdapter.
        holder.setText(R.id.tv_one_title, "作品类型")
        holder.setText(R.id.tv_two_title, "作品描述")
        holder.setText(R.id.item_tv_organizer_name, item.zuopinleixing)
        holder.setText(R.id.item_tv_award_criteria, item.zuopinmiaoshu)
        holder.setText(R.id.item_tv_time, item.zuopinfaxingshijian)
        holder.setText(R.id.item_tv_award_name, item.zuopinmingcheng)
    }
}
