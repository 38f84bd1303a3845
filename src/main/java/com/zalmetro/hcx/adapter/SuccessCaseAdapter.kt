package com.zalmetro.hcx.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.TimeUtil

/**
 * LoadMoreModule adds the library's load-more-at-end support for paged lists.
 */
class SuccessCaseAdapter : BaseQuickAdapter<SuccessCaseListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_project_success_case), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SuccessCaseListBean.DataBean.ListBean) {
        // Only the first picture is shown, passed to displayDIYNet with 16. An empty list skips
        // loading and clears the image. A null picture becomes "null".
        if (!item.pictures.isNullOrEmpty()) {
            ImageUtil.displayDIYNet(context, "${item.pictures!![0].picture}", holder.getView<ImageView>(R.id.img_item_success_case_logo), 16)
        } else {
            holder.getView<ImageView>(R.id.img_item_success_case_logo).setImageDrawable(null)
        }
        holder.setText(R.id.img_item_success_case_title, item.name)
        holder.setText(R.id.img_item_success_case_time, TimeUtil.getStringToDate(item.createTime))
    }
}
