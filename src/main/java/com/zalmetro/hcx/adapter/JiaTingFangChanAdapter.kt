/*
 * Shows JiaTingFangChanModel rows in item_jiatingfangchan by writing eight of each item's fields
 * into tv_one to tv_eight, in that order.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.JiaTingFangChanModel

class JiaTingFangChanAdapter : BaseQuickAdapter<JiaTingFangChanModel, BaseViewHolder>(R.layout.item_jiatingfangchan) {

    /**
     * No field is checked or formatted; each value goes to its TextView as it is, and all eight
     * are rewritten on every bind.
     */
    override fun convert(holder: BaseViewHolder, item: JiaTingFangChanModel) {
        holder.setText(R.id.tv_one, item.fangchanshuoluedizhi)
        holder.setText(R.id.tv_two, item.fangzhumingzi)
        holder.setText(R.id.tv_three, item.mianji)
        holder.setText(R.id.tv_four, item.goufangshijian)

        holder.setText(R.id.tv_five, item.goumaijiage)
        holder.setText(R.id.tv_six, item.fangchanxianzhi)
        holder.setText(R.id.tv_seven, item.diyaidaikuan)
        holder.setText(R.id.tv_eight, item.daikuanjieqing)
    }

}
