/*
 * Renders a row of agreement names as one run of text, with the first row in black and the rest in
 * blue inside 《》 brackets.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.OrderAgreementModel

class OrderAgreementAdapter : BaseQuickAdapter<OrderAgreementModel.DataBean,BaseViewHolder>(R.layout.item_agreement){
    override fun convert(holder: BaseViewHolder, item: OrderAgreementModel.DataBean) {
        // Position 0 acts as a plain lead-in label, shown in black without brackets.
        if(holder.adapterPosition==0){
            holder.setTextColor(R.id.item_tv_agreement,context.resources.getColor(R.color.black))
            holder.setText(R.id.item_tv_agreement,item.name)
        }else{
            holder.setTextColor(R.id.item_tv_agreement,context.resources.getColor(R.color.color_409EFF))
            // The separator is left off the last row; with three items the rows show "A", "《B》、"
            // and "《C》".
            if(holder.adapterPosition==itemCount-1){
                holder.setText(R.id.item_tv_agreement,"《${item.name}》")
            }else{
                holder.setText(R.id.item_tv_agreement,"《${item.name}》、")
            }

        }
    }

}
