/*
 * Shows each CountryTopBean name in a list and colours it color_409EFF when isSel is true,
 * color_333333 otherwise; since both branches set a colour, a recycled row never keeps an old
 * highlight.
 */
package com.zalmetro.hcx.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryTopBean

class ProjectLeftLabAdapter : BaseQuickAdapter<CountryTopBean, BaseViewHolder>(
    R.layout.item_project_lab
) {
    override fun convert(holder: BaseViewHolder, item: CountryTopBean) {
        holder.setText(R.id.tv_item_country,item.name)
        if (item.isSel){
            holder.getView<TextView>(R.id.tv_item_country).setTextColor(context.resources.getColor(R.color.color_409EFF))
        }else{
            holder.getView<TextView>(R.id.tv_item_country).setTextColor(context.resources.getColor(R.color.color_333333))
        }
    }
}
