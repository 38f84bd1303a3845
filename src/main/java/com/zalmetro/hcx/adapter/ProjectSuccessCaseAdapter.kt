/*
 * Binds SuccessCaseListBean entries to success case cards, loading an image through
 * ImageUtil.displayDIYNet with the value 16 and putting the name in the title. LoadMoreModule lets
 * the hosting screen attach paged loading to this adapter.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.utils.ImageUtil

class ProjectSuccessCaseAdapter  : BaseQuickAdapter<SuccessCaseListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_project_success_case), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SuccessCaseListBean.DataBean.ListBean) {


        // Only the first picture is shown. A null or empty list clears the logo view.
        if (item.pictures != null && item.pictures!!.isNotEmpty()){
            // The picture field is turned into text with toString before loading.
            ImageUtil.displayDIYNet(context,item.pictures!![0].picture.toString(),holder.getView<ImageView>(R.id.img_item_success_case_logo),16)
        } else {
            holder.getView<ImageView>(R.id.img_item_success_case_logo).setImageDrawable(null)
        }
        holder.setText(R.id.img_item_success_case_title,item.name)
    }
}
