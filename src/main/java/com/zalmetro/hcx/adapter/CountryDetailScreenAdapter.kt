/*
 * Binds a filter option label whose selected state and text color follow the item's isSel flag.
 */
package com.zalmetro.hcx.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryScreenBean

class CountryDetailScreenAdapter :
    BaseQuickAdapter<CountryScreenBean, BaseViewHolder>(R.layout.item_country_screen) {
    override fun convert(holder: BaseViewHolder, item: CountryScreenBean) {
            // The color is set in both branches, so a recycled label never keeps the color of the
            // other state.
            holder.getView<TextView>(R.id.tv_item_titile).isSelected=item.isSel
            if (item.isSel){
                holder.getView<TextView>(R.id.tv_item_titile).setTextColor(context.resources.getColor(R.color.white))

            }else{
                holder.getView<TextView>(R.id.tv_item_titile).setTextColor(context.resources.getColor(R.color.color_333333))

            }
        holder.getView<TextView>(R.id.tv_item_titile).text=item.title


    }
}
