/*
 * Shows refund reasons as rows, each with a title, a selection icon whose selected state follows
 * isSel, and a divider that is hidden under the last row. Taps on the icon go to the adapter's
 * child-click listener.
 */
package com.zalmetro.hcx.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.refund.RefundReasonBean

class RefundReasonAdapter  : BaseQuickAdapter<RefundReasonBean, BaseViewHolder>(R.layout.item_refundreason) {
    init {
        addChildClickViewIds(R.id.item_select_img)
    }

    override fun convert(holder: BaseViewHolder, item: RefundReasonBean) {
        holder.setText(R.id.item_tv_refund_title, item.title)
        holder.getView<ImageView>(R.id.item_select_img).isSelected = item.isSel
        // With 5 reasons, only position 4 equals 5 - 1 and loses its divider. The else branch
        // restores the divider when a holder is recycled.
        if (holder.layoutPosition == getDefItemCount() - 1) {
            holder.getView<View>(R.id.item_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.item_line).visibility = View.VISIBLE
        }
    }
}
