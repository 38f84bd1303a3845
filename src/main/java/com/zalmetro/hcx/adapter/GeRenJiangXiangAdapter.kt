/*
 * Binds one award row by copying four model fields unchanged into four text views.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.GeRenJiangXiangModel

/**
 * Description: 个人奖项荣誉接称
 */
class GeRenJiangXiangAdapter : BaseQuickAdapter<GeRenJiangXiangModel, BaseViewHolder>(R.layout.item_gerenjiangxiang) {
    /**
     * The order of the calls does not matter; only the pairing of each view id with its field
     * decides what is shown.
     */
    override fun convert(holder: BaseViewHolder, item: GeRenJiangXiangModel) {
        holder.setText(R.id.tv_item_pjbz, item!!.pingjiabiaozhun)
        holder.setText(R.id.tv_item_hjsj, item!!.huojiangshijian)
        holder.setText(R.id.tv_item_zbf, item!!.zhubanfang)
        holder.setText(R.id.tv_item_jxmc, item!!.jiangxiangmingcheng)
    }

}
