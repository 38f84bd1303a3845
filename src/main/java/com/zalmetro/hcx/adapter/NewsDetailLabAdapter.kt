/*
 * Binds a news-detail label row by showing the label's name.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.anli.NewsDetailBean

class NewsDetailLabAdapter :
    BaseQuickAdapter<NewsDetailBean.DataBean.LabelListBean, BaseViewHolder>(R.layout.item_country_lab) {
    override fun convert(holder: BaseViewHolder, item: NewsDetailBean.DataBean.LabelListBean) {
        holder.setText(R.id.tv_lab_name, item.labelName)
    }
}
