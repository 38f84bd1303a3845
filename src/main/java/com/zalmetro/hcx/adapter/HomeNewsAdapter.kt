/*
 * Binds news list entries into home_getflash_item rows, with load-more support from
 * LoadMoreModule; row taps are not handled here but are delivered to the host as child clicks on
 * ll_item.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.news.NewsListBean
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.TimeUtil

/**
 *资讯
 */
class HomeNewsAdapter : BaseQuickAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder>(R.layout.home_getflash_item),
    LoadMoreModule {

    init {
        // Registering ll_item lets the host's child-click listener receive taps on the whole row.
        addChildClickViewIds(R.id.ll_item)
    }

    override fun convert(holder: BaseViewHolder, item: NewsListBean.DataBean.ListBean) {
        ImageUtil.displayDIYNet(context, item.articleUrl, holder.getView<ImageView>(R.id.item_img), 8)
        holder.setText(R.id.item_case_title, item.articleTitle)
        // attr1 is only parsed when non-empty; otherwise the time view is cleared.
        if (!TextUtils.isEmpty(item.attr1)){
            // attr1 is parsed to a date by TimeUtil.getStringToDates, and the text from
            // getTimesBetween for that date is shown.
            holder.setText(R.id.item_case_time, TimeUtil.getTimesBetween(TimeUtil.getStringToDates(item.attr1)))
        } else {
            holder.setText(R.id.item_case_time, "")
        }
        holder.setText(R.id.item_case_zan_num, "${item.goodNum}人赞同")
    }

}
