package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.utils.ImageUtil

/**
 * 首页热门项目
 */
class HomeHotProjectAdapter : BaseQuickAdapter<CountryProjectListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_hot_project){
    override fun convert(holder: BaseViewHolder, item: CountryProjectListBean.DataBean.ListBean) {
        // An image load is only requested when projectPicture1 is a non-empty string; otherwise
        // the logo view is left cleared.
        holder.setImageDrawable(R.id.img_home_project_logo, null)
        item.projectPicture1.takeIf { !it.isNullOrEmpty() }?.let { it ->
            ImageUtil.display(context, it, holder.getView(R.id.img_home_project_logo))
        }
        holder.setText(R.id.tv_item_home_hot_project_name,item.subProjectName)
        holder.setText(R.id.tv_item_home_hot_project_describe,item.explain)
    }
}
