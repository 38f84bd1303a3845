/*
 * Lists system notices with title, content and creation time, separated by a divider that is
 * hidden under the final notice.
 */
package com.zalmetro.hcx.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.user.ResnoticesListBean

class SystemMessageAdapter  : BaseQuickAdapter<ResnoticesListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_system_message) {

    override fun convert(holder: BaseViewHolder, item: ResnoticesListBean.DataBean.ListBean) {
        holder.setText(R.id.tvMessageTitle,item.noticeName)
        holder.setText(R.id.item_title_neirong,item.noticeContent)
        holder.setText(R.id.item_time_tv,item.createTime)
        // Both branches are needed because holders are recycled. With 3 notices, only position 2
        // hides item_line, and that holder shows the divider again when it is reused at position
        // 0.
        if (holder.layoutPosition == getDefItemCount() - 1) {
            holder.getView<View>(R.id.item_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.item_line).visibility = View.VISIBLE
        }
    }
}
