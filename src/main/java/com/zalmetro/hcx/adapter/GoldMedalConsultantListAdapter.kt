/*
 * Lists advisers with a photo, English name, intro and post. It implements LoadMoreModule so the
 * library can attach load-more paging to the list.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.adviser.AdviserListBean
import com.zalmetro.hcx.utils.ImageUtil

/**
 * Description: 金牌顾问列表适配器
 */
class GoldMedalConsultantListAdapter : BaseQuickAdapter<AdviserListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_country_lawyer), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AdviserListBean.DataBean.ListBean) {
        // setGone with false makes the consulting button visible, and setting it on every bind
        // keeps recycled rows consistent.
        holder.setGone(R.id.rtv_consulting_service, false)
        ImageUtil.display(context, item.adviserPhoto, holder.getView<ImageView>(R.id.iv_lawyer_head))
        holder.setText(R.id.tv_lawyer_name, item.enName)
        holder.setText(R.id.tv_lawyer_introduction, item.adviserIntro)
        holder.setText(R.id.tvPosition, item.post)
    }
}
