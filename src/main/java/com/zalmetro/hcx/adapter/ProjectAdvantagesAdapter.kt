/*
 * Lists a project's advantages, binding each advantage text into tvItemAdvantage of an
 * item_project_advantages row, and keeps no state of its own.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.project.ProjectDetailBean

/**
 * 优势
 */
class ProjectAdvantagesAdapter :
    BaseQuickAdapter<ProjectDetailBean.DataBean.ProjectBean.AdvantagesBean, BaseViewHolder>(R.layout.item_project_advantages) {
    override fun convert(
        holder: BaseViewHolder,
        item: ProjectDetailBean.DataBean.ProjectBean.AdvantagesBean
    ) {
        holder.setText(R.id.tvItemAdvantage, item.advantage)
    }

}
