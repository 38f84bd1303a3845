package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.GongZuolvLiModel

/**
 * Eleven fields fill tv_one_body to tv_eleven_body in the order listed.
 */
class GongZuoLvLiAdapter : BaseQuickAdapter<GongZuolvLiModel, BaseViewHolder>(R.layout.item_gongzuolvli) {
    override fun convert(helper: BaseViewHolder, item: GongZuolvLiModel) {
        helper.setText(R.id.tv_one_body, item.danweiquancheng)
        // start and end of the period
        if (item.renzhishijian != null && item.renzhishijian.size > 1){
            // Only the first two entries are used, e.g. "A" and "B" show as "A-B"; later entries
            // are ignored. With fewer than two entries this view is cleared.
            helper.setText(R.id.tv_two_body, item.renzhishijian[0] + "-" + item.renzhishijian[1])
        } else {
            helper.setText(R.id.tv_two_body, "")
        }
        helper.setText(R.id.tv_three_body, item.suoshuhangye)
        helper.setText(R.id.tv_four_body, item.zhiwei)
        helper.setText(R.id.tv_five_body, item.zhizemiaoshu)
        helper.setText(R.id.tv_six_body, item.guyuanrenshu)
        helper.setText(R.id.tv_seven_body, item.guanlirenshu)
        helper.setText(R.id.tv_eight_body, item.benrenyuexin)
        helper.setText(R.id.tv_nine_body, item.shifoujiaoshui)
        helper.setText(R.id.tv_ten_body, item.benrensuzhangufen)
        helper.setText(R.id.tv_eleven_body, item.yinianyingyee)
    }
}
