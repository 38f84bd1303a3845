/*
 * Lists people who may accompany the applicant, each with a name, a selection icon driven by
 * isSel, and a count taken from number. Taps on the minus, plus and icon views reach the adapter's
 * child-click listener.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.SearchForAccompanyingPersonsModel

class SelectAccompanyingPersonAdapter : BaseQuickAdapter<SearchForAccompanyingPersonsModel.DataBean, BaseViewHolder>(R.layout.item_select_accompanying_person) {

    init {
        addChildClickViewIds(R.id.tv_subtraction_parent)
        addChildClickViewIds(R.id.tv_add_parent)
        addChildClickViewIds(R.id.img_parent)
    }

    override fun convert(holder: BaseViewHolder, item: SearchForAccompanyingPersonsModel.DataBean) {
        holder.setText(R.id.item_tv_accompanying_person_name, item.name)
        holder.getView<ImageView>(R.id.img_parent).isSelected = item.isSel
        holder.setText(R.id.tv_parent_num, "${item.number}")
        // BaseViewHolder.setVisible(false) makes the view INVISIBLE, so the count block of a 配偶
        // row still takes up space. Other rows set it visible again after recycling.
        if (item.getName() == "配偶") {
            holder.setVisible(R.id.rll_num, false)
        }else{
            holder.setVisible(R.id.rll_num, true)
        }

    }
}
