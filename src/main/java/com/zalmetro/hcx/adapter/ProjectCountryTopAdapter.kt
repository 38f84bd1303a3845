/*
 * Styles each CountryTopDataBean tab in a column: the selected item shows the view_sel marker, a
 * bold name and a white background, while unselected items get an F8F8F8 background whose drawable
 * depends on isTop or isBottom. isSel is checked first, so a selected top or bottom item still
 * gets plain white.
 */
package com.zalmetro.hcx.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryTopDataBean

class ProjectCountryTopAdapter : BaseQuickAdapter<CountryTopDataBean, BaseViewHolder>(
    R.layout.item_country_center
) {
    override fun convert(holder: BaseViewHolder, item: CountryTopDataBean) {
        holder.setGone(R.id.view_sel,!item.isSel)
        if (item.isSel){
            // Bold is set here and cleared for every unselected item.
            holder.getView<TextView>(R.id.tv_item_lab_name).getPaint().setFakeBoldText(true);
            holder.setBackgroundColor(R.id.rl_lab,context.resources.getColor(R.color.white))
        }else{
            holder.getView<TextView>(R.id.tv_item_lab_name).getPaint().setFakeBoldText(false);
            // Every branch sets both the background and the bold state, so a recycled row never
            // keeps the previous item's look.
            if (item.isTop){
                holder.setBackgroundResource(R.id.rl_lab,R.drawable.drawable_f8f8f8_bottom_right_8)
            }else if (item.isBottom){
                holder.setBackgroundResource(R.id.rl_lab,R.drawable.drawable_f8f8f8_top_right_8)
            }else{
                holder.getView<TextView>(R.id.tv_item_lab_name).getPaint().setFakeBoldText(false);
                holder.setBackgroundColor(R.id.rl_lab,context.resources.getColor(R.color.color_F8F8F8))
            }
        }

        holder.setText(R.id.tv_item_lab_name,item.name)
    }
}
