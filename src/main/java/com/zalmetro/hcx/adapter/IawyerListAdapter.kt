/*
 * Shows a pageable list of HomelaywerListBean.DataBean.ListBean entries in item_country_lvshi,
 * each with a photo, a name and an intro text.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.home.HomelaywerListBean
import com.zalmetro.hcx.utils.ImageUtil

/**
 * Mixing in LoadMoreModule gives this adapter BaseQuickAdapter's load-more module.
 */
class IawyerListAdapter : BaseQuickAdapter<HomelaywerListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_country_lvshi), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: HomelaywerListBean.DataBean.ListBean) {
        // The adapter's context and the target ImageView are passed to ImageUtil.displayDIYNet,
        // which loads lawyerPhoto.
        ImageUtil.displayDIYNet(context, item.lawyerPhoto, holder.getView<ImageView>(R.id.item_iv_lawyer), 20)
        holder.setText(R.id.item_tv_lawyer_name, item.name)
        holder.setText(R.id.item_tv_content, item.lawyerIntro)
    }

}
