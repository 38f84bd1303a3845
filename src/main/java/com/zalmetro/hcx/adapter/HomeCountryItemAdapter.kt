/*
 * Binds ContinentModel country entries into item_home_all_country, setting countryName as text and
 * loading countryLogo into the image through ImageUtil.displayDIYNet.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ContinentModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil

class HomeCountryItemAdapter :
    BaseQuickAdapter<ContinentModel.DataBean.CenterCountryListBean, BaseViewHolder>(R.layout.item_home_all_country) {
    override fun convert(
        helper: BaseViewHolder,
        item: ContinentModel.DataBean.CenterCountryListBean
    ) {
        helper.setText(R.id.tv_item_home_hot_country, item.countryName)
        // The last argument is 5 dp converted to pixels by AppUtils.dip2px, so it scales with the
        // device's screen density.
        ImageUtil.displayDIYNet(
            context,
            item.countryLogo,
            helper.getView(R.id.img_item_home_hot_country),
            AppUtils.dip2px(5f, context)
        )
    }
}
