/*
 * Draws application-process step rows whose content is fixed in the layout. Binding uses only the
 * holder's position, hiding the connector line under the final step.
 */
package com.zalmetro.hcx.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.home.HomeTabBean

class CaseApplicationProcessAdapter : BaseQuickAdapter<HomeTabBean, BaseViewHolder>(R.layout.item_application_process) {
    override fun convert(holder: BaseViewHolder, item: HomeTabBean) {
        // With four data items, only the row at layoutPosition 3 hides view_line. Every other row
        // resets it to visible, because holders are recycled.
        if (holder.layoutPosition == getDefItemCount() - 1) {
            holder.getView<View>(R.id.view_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
    }
}
