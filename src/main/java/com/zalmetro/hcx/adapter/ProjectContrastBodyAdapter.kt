/*
 * Binds comparison rows, each with a title and the values of two compared items in left and right
 * columns, taken from ProjectContrastBean's leftName and rightName.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.project.ProjectContrastBean

class ProjectContrastBodyAdapter: BaseQuickAdapter<ProjectContrastBean, BaseViewHolder>(R.layout.item_country_contrast_body) {
    override fun convert(holder: BaseViewHolder, item: ProjectContrastBean) {
        holder.setText(R.id.tvItemCountryTitle, item.title)
        holder.setText(R.id.tvItemLeftBody, item.leftName)
        holder.setText(R.id.tvItemRightBody, item.rightName)
    }
}
