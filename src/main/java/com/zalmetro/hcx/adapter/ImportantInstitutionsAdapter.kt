/*
 * Shows ImportantInstitutionsModel rows in one layout, item_important_institutions, and picks
 * labels and fields by the string biaodanleixing. Each type fills a type name, a title, up to four
 * title/body pairs and tv_time. Types 2 and 3 share fields and labels and differ only in the type
 * name. Blocks three and four are first made visible and then hidden per type, because rows are
 * recycled across types.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ImportantInstitutionsModel

class ImportantInstitutionsAdapter : BaseQuickAdapter<ImportantInstitutionsModel, BaseViewHolder>(R.layout.item_important_institutions) {


    override fun convert(holder: BaseViewHolder, item: ImportantInstitutionsModel) {
//        1公司成就、2重大项目、3合作项目、4重要会议

        holder.setGone(R.id.item_ll_three, false)
        holder.setGone(R.id.item_ll_four, false)
        // When biaodanleixing is null the whole when block is skipped and no view is written on
        // this bind.
        item.biaodanleixing?.let {
            when (it) {

                "1" -> {
                    // Type 1 uses the chengji fields and labels only blocks one to three; its time
                    // is a plain value written directly.
                    holder.setText(R.id.item_tv_title, item.chengjimingcheng)
                    holder.setText(R.id.item_tv_type_name, "公司成就")

                    holder.setText(R.id.item_one_title, "取得成绩地点")
                    holder.setText(R.id.item_two_title, "成绩评定方式")
                    holder.setText(R.id.item_three_title, "成绩评定标准及其它细节")
                    holder.setGone(R.id.item_ll_four, true)//第四个条目不需要显示

                    holder.setText(R.id.item_one_body, item.chengjididian)
                    holder.setText(R.id.item_two_body, item.chengjipingdingfangshi)
                    holder.setText(R.id.item_three_body, item.chengjipingdingxijie)
                    holder.setText(R.id.tv_time, item.chengjishijian)
                }

                "2" -> {
                    // Type 2 fills all four blocks from the xiangmu fields.
                    holder.setText(R.id.item_tv_type_name, "重大项目")
                    holder.setText(R.id.item_tv_title, item.xiangmumingcheng)

                    holder.setText(R.id.item_one_title, "项目发放单位")
                    holder.setText(R.id.item_two_title, "项目级别")
                    holder.setText(R.id.item_three_title, "第几负责人")
                    holder.setText(R.id.item_four_title, "项目简介")

                    holder.setText(R.id.item_one_body, item.xiangmufafangdanwei)
                    holder.setText(R.id.item_two_body, item.xiangmujibie)
                    holder.setText(R.id.item_three_body, item.dijifuzeren)
                    holder.setText(R.id.item_four_body, item.xiangmujianjie)
                    // xiangmushijian is a start/end pair; e.g. [2018, 2020] shows as "2018-2020",
                    // and a single element shows alone.
                    item.xiangmushijian?.let { time ->
                        holder.setText(R.id.tv_time, time.take(2).joinToString("-"))
                    }
                }

                "3" -> {
                    // Same labels and fields as type 2; only the type name shown here differs.
                    holder.setText(R.id.item_tv_type_name, "合作项目")
                    holder.setText(R.id.item_tv_title, item.xiangmumingcheng)

                    holder.setText(R.id.item_one_title, "项目发放单位")
                    holder.setText(R.id.item_two_title, "项目级别")
                    holder.setText(R.id.item_three_title, "第几负责人")
                    holder.setText(R.id.item_four_title, "项目简介")

                    holder.setText(R.id.item_one_body, item.xiangmufafangdanwei)
                    holder.setText(R.id.item_two_body, item.xiangmujibie)
                    holder.setText(R.id.item_three_body, item.dijifuzeren)
                    holder.setText(R.id.item_four_body, item.xiangmujianjie)
                    // Same start/end rendering as type 2; when xiangmushijian is null, tv_time is
                    // not written.
                    item.xiangmushijian?.let { time ->
                        holder.setText(R.id.tv_time, time.take(2).joinToString("-"))
                    }
                }

                "4" -> {
                    // Type 4 uses the huiyi fields and fills only blocks one and two.
                    holder.setText(R.id.item_tv_type_name, "重要会议")
                    holder.setText(R.id.item_tv_title, item.huiyimingcheng)
                    holder.setText(R.id.item_one_title, "会议地点")
                    holder.setText(R.id.item_two_title, "重要性描述")

                    holder.setText(R.id.item_one_body, item.huiyididian)
                    holder.setText(R.id.item_two_body, item.zhongyaoxingmiaoshu)

                    //只用显示两个，所以第三个和第四个不显示
                    holder.setGone(R.id.item_ll_three, true)
                    holder.setGone(R.id.item_ll_four, true)

                    // huiyishijian follows the same rule: for example, a list of three values
                    // shows only the first two, joined by "-".
                    item.huiyishijian?.let { time ->
                        holder.setText(R.id.tv_time, time.take(2).joinToString("-"))
                    }
                }
                else -> {}
            }
        }
    }
}
