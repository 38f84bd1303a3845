package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.LiCaiModel

class LiCaiAdapter : BaseQuickAdapter<LiCaiModel, BaseViewHolder>(R.layout.item_licai) {

    override fun convert(holder: BaseViewHolder, item: LiCaiModel) {

        holder.setText(R.id.tv_one,item.chiyourenxingming)

        holder.setText(R.id.tv_two,item.bizhong)

        holder.setText(R.id.tv_three,item.jinrongjigoumingcheng)

        holder.setText(R.id.tv_four,item.touzijine)

        // tv_five is set only for a non-null qishidaodaoshijian with at least two entries. It is the first two
        // entries joined by "-", e.g. [2019, 2022] gives "2019-2022".
        if (item.qishidaodaoshijian != null){
            if (item.qishidaodaoshijian!!.size>1){
                holder.setText(R.id.tv_five,item.qishidaodaoshijian!![0].toString()+"-"+item.qishidaodaoshijian!![1].toString())
            }
        }

        holder.setText(R.id.tv_six,item.shizhi)
    }
}
