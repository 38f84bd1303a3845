/*
 * Draws each CountryScreenBean title as a selectable item: isSel drives both the TextView's
 * selected state and its text colour, white when selected and color_333333 otherwise, and setting
 * both on every bind keeps recycled rows from showing an old state.
 */
package com.zalmetro.hcx.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryScreenBean

class QuestionTypeAdapter : BaseQuickAdapter<CountryScreenBean, BaseViewHolder>(R.layout.item_question_type){
    override fun convert(holder: BaseViewHolder, item: CountryScreenBean) {
        holder.getView<TextView>(R.id.tv_title).setSelected(item.isSel);
        holder.setText(R.id.tv_title,item.title)
        if (item.isSel){
            holder.getView<TextView>(R.id.tv_title).setTextColor(context.resources.getColor(R.color.white))
        }else{
            holder.getView<TextView>(R.id.tv_title).setTextColor(context.resources.getColor(R.color.color_333333))
        }

    }
}
