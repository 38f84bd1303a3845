/*
 * Binds a success case into item_home_success_case: the first picture's URL is loaded through
 * ImageUtil.displayDIYNet, and the case name is set as the title.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.utils.ImageUtil

/**
 * 首页成功案例
 */
class HomeSuccessCaseAdapter : BaseQuickAdapter<SuccessCaseListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_success_case){
    override fun convert(holder: BaseViewHolder, item: SuccessCaseListBean.DataBean.ListBean) {
        // pictures must be non-null and hold at least one entry; only index 0 is ever shown.
        ImageUtil.displayDIYNet(context, item.pictures!![0].picture.toString(), holder.getView<ImageView>(R.id.img_item_success_case_logo), 16)
        holder.setText(R.id.img_item_success_case_title, item.name)
    }
}
