package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.DingQiCunKuanModel

/**
 * Description: i定期存款适配器
 */
class DingQiCunKuanAdapter : BaseQuickAdapter<DingQiCunKuanModel, BaseViewHolder>(R.layout.item_dingqicunkuan) {
    override fun convert(holder: BaseViewHolder, item: DingQiCunKuanModel) {
        holder.setText(R.id.tv_one, item!!.chiyourenxingming)
        holder.setText(R.id.tv_two, item!!.bizhong)
        holder.setText(R.id.tv_three, item!!.yinhangmingcheng)
        holder.setText(R.id.tv_four, item!!.yue)
        // The period is the first and second elements joined by "-", or the first alone if there is no second. With a null or empty list,
        // tv_five is left as it was.
        if (item!!.qishidaodaoshijian != null && item!!.qishidaodaoshijian.size > 0) {
            holder.setText(R.id.tv_five, item!!.qishidaodaoshijian[0].toString() + (if (item!!.qishidaodaoshijian.size > 1) "-" + item!!.qishidaodaoshijian[1].toString() else ""))
        }
    }
}
