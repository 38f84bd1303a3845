/*
 * Renders one child menu entry: an open entry gets a white background and a visible divider line,
 * while any other entry gets the color_FFF7F8FA background with the line removed from layout.
 */
package com.zalmetro.hcx.demo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.FormMenuListModel

class XinXiTwoAdapter : BaseQuickAdapter<FormMenuListModel.DataBean.ChildrenBean, BaseViewHolder>(R.layout.item_xinxi_two) {
    override fun convert(holder: BaseViewHolder, item: FormMenuListModel.DataBean.ChildrenBean) {
        holder.setText(R.id.tv_two_title, item.menuName)
        // isOpen is set by the tap handler in XinXiOneAdapter, so this branch draws the selected
        // row.
        if (item.isOpen) {
            holder.setBackgroundColor(R.id.rl_background, context.resources.getColor(R.color.white))
            holder.setVisible(R.id.item_view_line, true)
        } else {
            holder.setBackgroundColor(
                R.id.rl_background,
                context.resources.getColor(R.color.color_FFF7F8FA)
            )
            holder.setGone(R.id.item_view_line, true)
        }
    }
}
