/*
 * Shows a ZhongYaoJiGouModel record in a layout that has one fixed type row and six more
 * label/value rows. xuanzebiaodanleixing picks which fields fill rows two to seven and which
 * labels they get. Rows six and seven are shown again on every bind, and then each type hides what
 * it does not use. So the reset must come before the when.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ZhongYaoJiGouModel

class ZhongYaoJiGouAdapter : BaseQuickAdapter<ZhongYaoJiGouModel, BaseViewHolder>(R.layout.item_zhongyaojigou) {
    override fun convert(holder: BaseViewHolder, item: ZhongYaoJiGouModel) {

        holder.setText(R.id.tv_item_one, item.xuanzebiaodanleixing)
        // Views are recycled, so both optional rows are shown again first. Without this, a row
        // hidden for an earlier item would stay hidden for a type that needs it.
        holder.setGone(R.id.ll_six, false)
        holder.setGone(R.id.ll_seven, false)
        // A value that matches no branch leaves rows two to seven as the recycled view last held
        // them. Only tv_item_one shows the raw value.
        when (item.xuanzebiaodanleixing) {
            "公司成就" -> {
                // This type fills only rows two to six, so row seven is hidden. Its time is the
                // single string chengjishijian, not a list.
                holder.setGone(R.id.ll_seven, true)
                holder.setText(R.id.tv_item_two, item.chengjimingcheng)
                holder.setText(R.id.tv_title_two, "取得成绩名称或类别")
                holder.setText(R.id.tv_item_three, item.chengjishijian)
                holder.setText(R.id.tv_title_three, "取得成绩时间")
                holder.setText(R.id.tv_item_four, item.chengjididian)
                holder.setText(R.id.tv_title_four, "取得成绩地点")
                holder.setText(R.id.tv_item_five, item.chengjipingding)
                holder.setText(R.id.tv_title_five, "成绩评定方式")
                holder.setText(R.id.tv_item_six, item.chengjipingdingbiaozhun)
                holder.setText(R.id.tv_title_six, "成绩评定标准及其他细节")

            }
            "合作项目" -> {
                // 合作项目 and 重大项目 bind the same fields and labels, and only the matched value
                // differs. These two are the only types that keep all seven rows.
                holder.setText(R.id.tv_item_two, item.xiangmumingcheng)
                holder.setText(R.id.tv_title_two, "项目名称")
                if (item.xiangmushijian!=null&& item.xiangmushijian!!.size>0)
                // Only this text depends on the if, so the label below is set every time.
                // ["2018","2020"] gives "2018-2020".
                holder.setText(R.id.tv_item_three, item.xiangmushijian!!.take(2).joinToString("-"))
                holder.setText(R.id.tv_title_three, "项目时间")
                holder.setText(R.id.tv_item_four, item.xiangmufafangdanwei)
                holder.setText(R.id.tv_title_four, "项目发放单位")
                holder.setText(R.id.tv_item_five, item.xiangmujibie)
                holder.setText(R.id.tv_title_five, "项目级别")
                holder.setText(R.id.tv_item_six, item.dijifuzeren)
                holder.setText(R.id.tv_title_six, "第几负责人")
                holder.setText(R.id.tv_item_seven, item.xiangmujianjie)
                holder.setText(R.id.tv_title_seven, "项目简介")
            }
            "重大项目" -> {
                holder.setText(R.id.tv_item_two, item.xiangmumingcheng)
                holder.setText(R.id.tv_title_two, "项目名称")
                if (item.xiangmushijian!=null&& item.xiangmushijian!!.size>0)
                holder.setText(R.id.tv_item_three, item.xiangmushijian!!.take(2).joinToString("-"))
                holder.setText(R.id.tv_title_three, "项目时间")
                holder.setText(R.id.tv_item_four, item.xiangmufafangdanwei)
                holder.setText(R.id.tv_title_four, "项目发放单位")
                holder.setText(R.id.tv_item_five, item.xiangmujibie)
                holder.setText(R.id.tv_title_five, "项目级别")
                holder.setText(R.id.tv_item_six, item.dijifuzeren)
                holder.setText(R.id.tv_title_six, "第几负责人")
                holder.setText(R.id.tv_item_seven, item.xiangmujianjie)
                holder.setText(R.id.tv_title_seven, "项目简介")
            }
            "重要会议" -> {
                // Meetings reuse xiangmushijian for their time and fill only up to row five, so
                // rows six and seven are hidden below.
                holder.setText(R.id.tv_item_two, item.huiyimingcheng)
                holder.setText(R.id.tv_title_two, "会议名称")
                if (item.xiangmushijian!=null&& item.xiangmushijian!!.size>0)
                holder.setText(R.id.tv_item_three, item.xiangmushijian!!.take(2).joinToString("-"))
                holder.setText(R.id.tv_title_three, "会议时间")
                holder.setText(R.id.tv_item_four, item.didian)
                holder.setText(R.id.tv_title_four, "地点")
                holder.setText(R.id.tv_item_five, item.zhongyaoxingmiaoshu)
                holder.setText(R.id.tv_title_five, "重要性描述")
                holder.setGone(R.id.ll_seven,true)
                holder.setGone(R.id.ll_six,true)

            }
        }

    }
}
