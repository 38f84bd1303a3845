/*
 * Binds history news rows: cover image, title, formatted creation time and an agree count. Taps on
 * the whole row are reported through the child-click listener.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.user.MineHistoryListBean
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.TimeUtil

class MineHistoryNewsListAdapter :
    BaseQuickAdapter<MineHistoryListBean.DataBean, BaseViewHolder>(R.layout.home_getflash_item),
    LoadMoreModule {

    /**
     * Registering ll_item routes a tap on the row container to the adapter's child-click listener.
     */
    init {
        addChildClickViewIds(R.id.ll_item)
    }

    override fun convert(holder: BaseViewHolder, item: MineHistoryListBean.DataBean) {
        ImageUtil.displayDIYNet(
            context, item.articleUrl, holder.getView<ImageView>(R.id.item_img), 8
        )
        holder.setText(R.id.item_case_title, item.articleTitle)
        // When createTime is null or empty, the time text is cleared for this row.
        if (!TextUtils.isEmpty(item.createTime)) {
            holder.setText(R.id.item_case_time, TimeUtil.getStringToDate(item.createTime))
        } else {
            holder.setText(R.id.item_case_time, "")
        }
        // articleNum is turned into text and followed by "人赞同". For example, 3 becomes "3人赞同".
        holder.setText(R.id.item_case_zan_num, item.articleNum.toString() + "人赞同")

    }
}
