/*
 * Binds HomeTabBean items to news rows with an image, a title and a fixed count text. Taps on
 * ll_item are registered as child clicks for the hosting screen's listener.
 */
package com.zalmetro.hcx.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.home.HomeTabBean
import com.zalmetro.hcx.utils.ImageUtil

class ProjectNewsAdapter : BaseQuickAdapter<HomeTabBean, BaseViewHolder>(R.layout.home_getflash_item) {

    init {
        addChildClickViewIds(R.id.ll_item)
    }




    override fun convert(holder: BaseViewHolder, item: HomeTabBean) {
         ImageUtil.displayDIY(context, item.img, holder.getView<View>(R.id.item_img) as ImageView, 8)
        // A title equal to this one fixed string hides the image; any other title shows it.
        if (item.title.equals("测试数据测试数据测试数据测试数据测试数据" + "测试数据测试数据测试数据测试数据测试数据")){
            holder.getView<ImageView>(R.id.item_img).visibility = View.GONE
        }else{
            holder.getView<ImageView>(R.id.item_img).visibility = View.VISIBLE
        }
        holder.setText(R.id.item_case_title, item.title)
        holder.setText(R.id.item_case_zan_num,  "23人赞同")
     }
}
