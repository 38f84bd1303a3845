/*
 * Binds each GongSIOuZhouModel row into the item_gongsiouzhou layout by copying eight model fields
 * one-to-one into tv_one through tv_eight. The class holds no state, so every bind rewrites all
 * eight views.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.GongSIOuZhouModel

class GongSIOuZhouAdapter : BaseQuickAdapter<GongSIOuZhouModel, BaseViewHolder>(R.layout.item_gongsiouzhou) {
    override fun convert(helper: BaseViewHolder, item: GongSIOuZhouModel) {
        helper.setText(R.id.tv_one, item.gongsimingcheng)
        helper.setText(R.id.tv_two, item.gongsigonglishijian)
        helper.setText(R.id.tv_three, item.gongsidizhi)
        helper.setText(R.id.tv_four, item.youbian)
        helper.setText(R.id.tv_five, item.jingyingfanwei)
        helper.setText(R.id.tv_six, item.shenfen)
        helper.setText(R.id.tv_seven, item.gongzi)
        helper.setText(R.id.tv_eight, item.fenghongshouru)
    }
}
