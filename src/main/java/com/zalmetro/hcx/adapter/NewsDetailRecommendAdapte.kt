/*
 * Binds each recommended item by loading only its image into item_img through ImageUtil, and
 * registers ll_item so clicks on it reach the adapter's child-click listener.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.home.HomeTabBean
import com.zalmetro.hcx.utils.ImageUtil

class NewsDetailRecommendAdapte : BaseQuickAdapter<HomeTabBean, BaseViewHolder>(R.layout.home_getflash_item) {
    init {
        addChildClickViewIds(R.id.ll_item)
    }

    override fun convert(holder: BaseViewHolder, item: HomeTabBean) {

        // No text is bound; each row shows nothing but the item's image.
        ImageUtil.displayDIY(context,item.img,holder.getView(R.id.item_img),8)

    }
}
