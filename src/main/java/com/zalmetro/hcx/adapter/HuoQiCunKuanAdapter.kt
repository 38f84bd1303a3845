/*
 * Shows HuoQiCunKuanModel rows in item_huoqicunkuan, writing five of each item's fields into
 * tv_one to tv_five.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.HuoQiCunKuanModel

class HuoQiCunKuanAdapter : BaseQuickAdapter<HuoQiCunKuanModel, BaseViewHolder>(R.layout.item_huoqicunkuan) {

    /**
     * Every TextView is set on each bind, so a recycled row never keeps the previous item's
     * values.
     */
    override fun convert(holder: BaseViewHolder, item: HuoQiCunKuanModel) {
        holder.setText(R.id.tv_one, item.chiyourenxingming)
        holder.setText(R.id.tv_two, item.bizhong)
        holder.setText(R.id.tv_three, item.yinhangmingcheng)
        holder.setText(R.id.tv_four, item.yue)
        holder.setText(R.id.tv_five, item.yinhangzhanghao)

    }

}
