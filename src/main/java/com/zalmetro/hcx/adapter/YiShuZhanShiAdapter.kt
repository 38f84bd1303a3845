/*
 * Shows each YiShuZhanShiModel as an exhibit row: the name and a description are always set, and a
 * date range is built from shijian.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.YiShuZhanShiModel

class YiShuZhanShiAdapter : BaseQuickAdapter<YiShuZhanShiModel, BaseViewHolder>(R.layout.item_yishuzhanshii) {
    override fun convert(holder: BaseViewHolder, item: YiShuZhanShiModel) {
        holder.setText(R.id.tv_item_pwmc, item.zhanlanmingcheng)
        // The range needs at least two entries, and extra entries are ignored: ["2019","2020","x"]
        // gives "2019-2020". With fewer than two entries the view keeps the text it last held.
        if (item.shijian!=null && item.shijian!!.size>=2){
            holder.setText(R.id.tv_item_pssj, "${item.shijian!![0]}-${item.shijian!![1]}")
        }
        holder.setText(R.id.tv_item_zyxsm, item.yejiezongyaoxingshuoming)
    }
}
