package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.demo.PingWeiModel

/**
 * Binds one review row. The time range is shown as the first two entries joined by a dash; a
 * pingshenshijian with fewer than two elements clears it.
 */
class PingWeiListAdapter : BaseQuickAdapter<PingWeiModel, BaseViewHolder>(R.layout.item_pingwei) {
    override fun convert(holder: BaseViewHolder, item: PingWeiModel) {
        holder.setText(R.id.tv_item_pwmc,item.xiehuimingcheng)
        if (null != item.pingshenshijian && item.pingshenshijian!!.size > 1) {
            holder.setText(
                R.id.tv_item_pssj,
                "${item.pingshenshijian!![0]}-${item.pingshenshijian!![1]}"
            )
        } else {
            holder.setText(R.id.tv_item_pssj, "")
        }
        holder.setText(R.id.tv_item_psnr,item.pingshennierong)
        holder.setText(R.id.tv_item_zyxsm,item.zhongyaoxingshuoming)
    }
}
