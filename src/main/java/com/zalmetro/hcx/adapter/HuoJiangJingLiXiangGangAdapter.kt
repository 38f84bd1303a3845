/*
 * Shows HuoJiangJingLiXiangGangModel rows by copying six of each item's fields into the TextViews
 * of item_huojiangjingli_xg. BaseQuickAdapter holds the list itself.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.HuoJiangJingLiXiangGangModel

class HuoJiangJingLiXiangGangAdapter : BaseQuickAdapter<HuoJiangJingLiXiangGangModel, BaseViewHolder>(R.layout.item_huojiangjingli_xg) {


    /**
     * Runs on every bind, including recycled rows, so all six TextViews are overwritten each time.
     */
    override fun convert(holder: BaseViewHolder, item: HuoJiangJingLiXiangGangModel) {
        holder.setText(R.id.tv_item_timu, item.huojiangmingcheng)
        holder.setText(R.id.tv_item_kwmc, item.jiangxiangjibie)
        holder.setText(R.id.tv_item_sj, item.huojiangshijian)
        holder.setText(R.id.tv_item_fxl, item.jiangxiangbanfajigou)
        holder.setText(R.id.tv_item_five, item.jiangxiangsuoheyexingye)
        holder.setText(R.id.tv_item_six, item.beizhu)

    }

}
