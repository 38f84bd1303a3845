/*
 * Fills the ten text views of a property row, tv_one through tv_ten, straight from matching
 * FangChanModel fields. No formatting or checking is done beyond the non-null assertion on the
 * item.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.FangChanModel

/**
 * Description: 房产适配器
 */
class FangChanAdapter : BaseQuickAdapter<FangChanModel, BaseViewHolder>(R.layout.item_fangchan) {
    /**
     * Each view id is paired with exactly one field, so showing a field in another view only means
     * changing that pairing here.
     */
    override fun convert(holder: BaseViewHolder, item: FangChanModel) {
        holder.setText(R.id.tv_one, item!!.chiyouren)
        holder.setText(R.id.tv_two, item!!.fangchandizhi)
        holder.setText(R.id.tv_three, item!!.goufangshijian)
        holder.setText(R.id.tv_four, item!!.fangchanzheng)
        holder.setText(R.id.tv_five, item!!.goumaijiage)
        holder.setText(R.id.tv_six, item!!.murenshizhi)
        holder.setText(R.id.tv_seven, item!!.daikuanyinhang)
        holder.setText(R.id.tv_eight, item!!.daikuanjine)
        holder.setText(R.id.tv_nine, item!!.daikuanyue)
        holder.setText(R.id.tv_ten, item!!.huanqingshijian)
    }
}
