package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.GongZuoJingLiModel

class GongZuoJingLiAdapter : BaseQuickAdapter<GongZuoJingLiModel, BaseViewHolder>(R.layout.item_gongzuojingli) {
    override fun convert(helper: BaseViewHolder, item: GongZuoJingLiModel) {
        helper.setText(R.id.tv_one_body, item.gongzuojigou)
        // start and end of the period
        if (item.zaizhishijian != null && item.zaizhishijian.size > 1) {
            // Only the first two entries are used, e.g. "A" and "B" show as "A-B". With fewer than
            // two entries this view is cleared.
            helper.setText(R.id.tv_two_body, item.zaizhishijian[0] + "-" + item.zaizhishijian[1])
        } else {
            helper.setText(R.id.tv_two_body, "")
        }
        helper.setText(R.id.tv_three_body, item.danrenzhiwu)
        helper.setText(R.id.tv_four_body, item.xinchou)
        helper.setText(R.id.tv_five_body, item.gongzuodizhi)
        helper.setText(R.id.tv_six_body, item.zhizeshuoming)
    }
}
