/*
 * Binds hot-country entries into item_home_hot_country with a name and a logo. sl_img is
 * registered as a child click view, so its taps reach the host through the adapter's child click
 * listener.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.home.HomeHostCountryBean
import com.zalmetro.hcx.utils.ImageUtil

class HomeHotCountryAdapter :
    BaseQuickAdapter<HomeHostCountryBean.DataBean, BaseViewHolder>(R.layout.item_home_hot_country) {
    init {
        addChildClickViewIds(R.id.sl_img)
    }
    override fun convert(helper: BaseViewHolder, item: HomeHostCountryBean.DataBean) {
        helper.setText(R.id.tv_item_home_hot_country,item.countryName)
        // The last argument here is a raw 10, passed without dp conversion.
        ImageUtil.displayDIYNet(context,item.countryLogo,helper.getView(R.id.img_item_home_hot_country),10)
    }
}
