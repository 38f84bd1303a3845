/*
 * Binds a country tile with its name and logo, and marks countries that have no content.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryListDataBean
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil

class CountryItemAdapter :
    BaseQuickAdapter<CountryListDataBean.DataBean.CountrysBean, BaseViewHolder>(R.layout.item_home_hot_country) {
    override fun convert(holder: BaseViewHolder, item: CountryListDataBean.DataBean.CountrysBean) {
        holder.setText(R.id.tv_item_home_hot_country, item.countryName)
        ImageUtil.displayDIYNet(
            context,
            item.countryLogo, holder.getView<ImageView>(R.id.img_item_home_hot_country)
            , AppUtils.dip2px(5f,context)
        )

        // The rtvNull marker shows when the country has no introsId or a project count of zero.
        // Otherwise setGone removes it from the layout.
        if (TextUtils.isEmpty(item.introsId) || item.projectCount==0) {
            holder.setVisible(R.id.rtvNull, true)
        }else{
            holder.setGone(R.id.rtvNull, true)
        }
    }

    /**
     * Registers the logo as a child-click view, so taps on it reach the adapter's child click
     * listener.
     */
    init {
        addChildClickViewIds(R.id.img_item_home_hot_country)
    }
}
