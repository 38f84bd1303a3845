/*
 * Renders each top-level menu entry as a titled row whose nested list of child entries is shown or
 * removed by the entry's isOpen flag, with the arrow image's selected state following the same
 * flag. Every bind builds a fresh XinXiTwoAdapter for the nested list, fills it from the entry's
 * children, and passes child taps to the listener with the tapped child's id, menuType, menuName
 * and formItem.
 */
package com.zalmetro.hcx.demo

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.FormMenuListModel
import com.zalmetro.hcx.service.FromListOnItemClickListener

class XinXiOneAdapter(private val listener: FromListOnItemClickListener) :
    BaseQuickAdapter<FormMenuListModel.DataBean, BaseViewHolder>(R.layout.item_xinxi_one) {
    override fun convert(holder: BaseViewHolder, item: FormMenuListModel.DataBean) {
        holder.setText(R.id.item_tv_one_title, item.menuName)
        if (item.isOpen) {
            holder.setVisible(R.id.rv_two_title, true)
        } else {
            holder.setGone(R.id.rv_two_title, true)
        }
        holder.getView<ImageView>(R.id.item_img_one_).isSelected = item.isOpen
        val xinXiTwoAdapter = XinXiTwoAdapter()
        val viewById = holder.getView<RecyclerView>(R.id.rv_two_title)
        viewById.layoutManager = LinearLayoutManager(context)
        viewById.adapter = xinXiTwoAdapter
        // A tap reports the child to the listener first, then marks only that child open within
        // this group's list and redraws the nested rows.
        xinXiTwoAdapter.setOnItemClickListener { adapter, _, position ->
            listener.onItemClick(
                xinXiTwoAdapter.data[position].id,
                xinXiTwoAdapter.data[position].menuType,
                xinXiTwoAdapter.data[position].menuName,
                xinXiTwoAdapter.data[position].formItem
            )
            for (datum in xinXiTwoAdapter.data) {
                datum.isOpen = false
            }
            xinXiTwoAdapter.data[position].isOpen = true
            xinXiTwoAdapter.notifyDataSetChanged()
        }
        xinXiTwoAdapter.setList(item.children)
    }
}
