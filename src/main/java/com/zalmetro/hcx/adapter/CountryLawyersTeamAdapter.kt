/*
 * Binds a lawyer row by loading the photo into imgHead and setting the name and introduction
 * texts.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryLawyerBean
import com.zalmetro.hcx.utils.ImageUtil

class CountryLawyersTeamAdapter :
    BaseQuickAdapter<CountryLawyerBean.DataBean, BaseViewHolder>(R.layout.item_country_lvshi) {

    override fun convert(holder: BaseViewHolder, item: CountryLawyerBean.DataBean) {
        ImageUtil.display(
            context,
            item.lawyerPhoto,holder.getView<ImageView>(R.id.imgHead)
        )
        holder.setText(R.id.tvLvshiName, item.name)
        holder.setText(R.id.tvLvshi, item.lawyerIntro)

    }

}
