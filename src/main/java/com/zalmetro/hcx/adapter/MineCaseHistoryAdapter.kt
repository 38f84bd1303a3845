/*
 * Binds a case-history row with its first picture, formatted creation time and name.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.user.MineCaseHistoryBean
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.TimeUtil

class MineCaseHistoryAdapter(
) : BaseQuickAdapter<MineCaseHistoryBean.DataBean, BaseViewHolder>(R.layout.item_project_success_case) {
    override fun convert(holder: BaseViewHolder, item: MineCaseHistoryBean.DataBean) {
        // pictures must be non-null, or the !! throws a NullPointerException. Only the first
        // picture is shown.
        val pictures = item.pictures!!
        if (pictures.isNotEmpty()) {
            ImageUtil.displayDIYNet(
                context,
                pictures[0].picture.toString(),
                holder.getView<ImageView>(R.id.img_item_success_case_logo),
                16)
        } else {
            // With no pictures, the image is cleared so a recycled view does not keep the previous
            // row's logo.
            holder.getView<ImageView>(R.id.img_item_success_case_logo).setImageDrawable(null)
        }
        // createTime is passed to TimeUtil as is, with no empty check.
        holder.setText(R.id.img_item_success_case_time, TimeUtil.getStringToDate(item.createTime))
        holder.setText(R.id.img_item_success_case_title, item.name)
    }
}
