/*
 * Binds the GongSiModel.ListBean entries that GongSiAdapter nests inside each row, copying four
 * list_ fields into tv_one to tv_four of item_gudong.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.GongSiModel

class GongSiGuDongAdapter :
    BaseQuickAdapter<GongSiModel.ListBean, BaseViewHolder>(R.layout.item_gudong) {
    override fun convert(helper: BaseViewHolder, item: GongSiModel.ListBean) {
        helper.setText(R.id.tv_one, item.list_niandu)
        helper.setText(R.id.tv_two, item.list_yeshourushu)
        helper.setText(R.id.tv_three, item.list_jinglirun)
        helper.setText(R.id.tv_four, item.list_suoyouzhequanyi)
    }
}
