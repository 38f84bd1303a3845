/*
 * Shows AssociationMembersModel entries in the career portfolio row layout. The company, job and
 * responsibilities views carry association name, position and profile, and the caption is retitled
 * accordingly.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.AssociationMembersModel

class AssociationMembersAdapter : BaseQuickAdapter<AssociationMembersModel, BaseViewHolder>(R.layout.item_career_portfolio) {
    override fun convert(holder: BaseViewHolder, item: AssociationMembersModel) {
        holder.setText(R.id.tv_company_name, item.xiehuimingcheng)
        // Association entries have no date, so the employment date view is hidden rather than left
        // with stale text.
        holder.setGone(R.id.tv_date_of_employment, true)
        holder.setText(R.id.tv_job_title, item.danrenzhiwu)
        holder.setText(R.id.tv_responsibilities, item.xiehuijianjie)
        holder.setText(R.id.item_tv_title, "协会简介")
    }
}
