/*
 * Shows JiaoYuJingLiModel rows in item_jiaoyujingli and fills nine body TextViews. Only
 * jiuduqizhishijian is formatted; the other fields are copied as they are.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.JiaoYuJingLiModel

class JiaoYuJingLiAdapter : BaseQuickAdapter<JiaoYuJingLiModel, BaseViewHolder>(R.layout.item_jiaoyujingli) {


    override fun convert(holder: BaseViewHolder, item: JiaoYuJingLiModel) {
        holder.setText(R.id.tv_one_body, item.xuexiaojigoumingcheng)
        // The period shows as "first-second" only when the list has at least two entries; for
        // example, [2015, 2019] gives "2015-2019". Later entries are ignored, and with fewer than
        // two entries tv_two_body is not written.
        if (item.jiuduqizhishijian != null && item.jiuduqizhishijian.size > 1)
            holder.setText(R.id.tv_two_body, item.jiuduqizhishijian[0].toString() + "-" + item.jiuduqizhishijian[1].toString())
        holder.setText(R.id.tv_three_body, item.zhuanye)
        holder.setText(R.id.tv_four_body, item.huodexueli)
        holder.setText(R.id.tv_five_body, item.shifouquanrizhi)
        holder.setText(R.id.tv_six_body, item.xuenianzhi)

        holder.setText(R.id.tv_seven_body, item.guojiachengshi)
        holder.setText(R.id.tv_eight_body, item.xuexiaodizhi)
        holder.setText(R.id.tv_nine_body, item.beizhu)

    }

}
