/*
 * Binds HunYinJingLiModel.ListBean entries into item_zhanyi. It writes two fixed label texts into
 * tv_one and tv_two, and the two list_haizi fields into the matching body views.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.HunYinJingLiModel

class HaiZiAdapter :
    BaseQuickAdapter<HunYinJingLiModel.ListBean, BaseViewHolder>(R.layout.item_zhanyi) {
    override fun convert(helper: BaseViewHolder, item: HunYinJingLiModel.ListBean) {
        helper.setText(R.id.tv_one, "孩子姓名")
        helper.setText(R.id.tv_two, "归谁抚养")
        helper.setText(R.id.tv_one_body, item.list_haizixingming)
        helper.setText(R.id.tv_two_body, item.list_haizifuyang)
    }

}
