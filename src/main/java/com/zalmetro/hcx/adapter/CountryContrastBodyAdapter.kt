/*
 * Binds a comparison row: a title, plus left and right bodies rendered from HTML with
 * Html.fromHtml.
 */
package com.zalmetro.hcx.adapter

import android.text.Html
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryContrastBodyBean

class CountryContrastBodyAdapter : BaseQuickAdapter<CountryContrastBodyBean, BaseViewHolder>(R.layout.item_country_contrast_body){
    override fun convert(holder: BaseViewHolder, item: CountryContrastBodyBean) {
            holder.setText(R.id.tvItemCountryTitle,item.title)
        holder.setText(R.id.tvItemLeftBody,if (TextUtils.isEmpty(item.leftTitle)) "" else Html.fromHtml(item.leftTitle))
        // A missing body, or one holding the literal text "null", shows a dash instead of rendered
        // HTML. The right body follows the same rule.
        if (!TextUtils.isEmpty(item.leftTitle) && !item.leftTitle.equals("null")){
            holder.setText(R.id.tvItemLeftBody,Html.fromHtml(item.leftTitle))
        }else{
            holder.setText(R.id.tvItemLeftBody,"-")
        }
        if (!TextUtils.isEmpty(item.rightTitle )&& !item.rightTitle.equals("null")){
            holder.setText(R.id.tvItemRightBody,Html.fromHtml(item.rightTitle ))
        }else{
            holder.setText(R.id.tvItemRightBody,"-")
        }
    }
}
