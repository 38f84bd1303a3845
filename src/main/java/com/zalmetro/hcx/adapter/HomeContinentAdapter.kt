/*
 * Binds continent names into item_continent and styles each row by the item's isSel flag. Selected
 * rows get a white body, a visible item_view_line and color_409EFF text. Other rows get a
 * transparent body, a gone line and color_333333 text.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ContinentModel

class HomeContinentAdapter :
    BaseQuickAdapter<ContinentModel.DataBean, BaseViewHolder>(R.layout.item_continent) {
    override fun convert(helper: BaseViewHolder, item: ContinentModel.DataBean) {
        helper.setText(R.id.item_continent_name, item.continentName)
        // Each branch sets the body, the line and the text colour, so a recycled view never keeps
        // the other state. A change to isSel shows only once the row is bound again.
        if (item.isSel) {
            helper.setBackgroundColor(
                R.id.item_rl_body,
                context.resources.getColor(R.color.white, null)
            )
            helper.setVisible(R.id.item_view_line, true)
            helper.setTextColor(
                R.id.item_continent_name,
                context.resources.getColor(R.color.color_409EFF, null)
            )
        } else {
            helper.setTextColor(
                R.id.item_continent_name,
                context.resources.getColor(R.color.color_333333, null)
            )
            helper.setBackgroundColor(
                R.id.item_rl_body,
                context.resources.getColor(R.color.transparent, null)
            )
            helper.setGone(R.id.item_view_line, true)
        }
    }
}
