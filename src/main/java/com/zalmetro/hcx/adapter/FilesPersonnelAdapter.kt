/*
 * Draws one tab per charging-material category, titled with its name and uploaded count over the
 * total; for example, 3 uploaded of 7 shows as "name(3/7)". The item's isSel flag picks the style:
 * selected tabs get 15sp text, a visible underline and color_FF1261FF, while others get 13sp, no
 * underline and color_FF0C1727.
 */
package com.zalmetro.hcx.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.CustomerUploadChargingModel

/**
 * Description: 客户收费资料列表
 */
class FilesPersonnelAdapter : BaseQuickAdapter<CustomerUploadChargingModel.DataBean, BaseViewHolder>(R.layout.item_files_personne) {
    override fun convert(holder: BaseViewHolder, item: CustomerUploadChargingModel.DataBean) {
        holder.setText(R.id.tv_title, item!!.name + "(" + item.writerTaskMaterialUploadNum + "/" + item.writerTaskMaterialNum + ")")
        // Each branch resets the size, line visibility and color, so a recycled view never keeps
        // the other tab's state.
        if (item.isSel) {
            //被选中 放大字号 显示下划线
            holder.getView<TextView>(R.id.tv_title).textSize = 15F
            holder.setVisible(R.id.item_rv_line, true)
            holder.setTextColor(R.id.tv_title, context.resources.getColor(R.color.color_FF1261FF))
        } else {
            holder.getView<TextView>(R.id.tv_title).textSize = 13F
            // setGone(true) takes the line out of layout instead of only hiding it, so it uses no
            // space on unselected tabs.
            holder.setGone(R.id.item_rv_line, true)
            holder.setTextColor(R.id.tv_title, context.resources.getColor(R.color.color_FF0C1727))
        }
    }
}
