/*
 * Binds passport supplement entries with the passport number and the validity range. A
 * comma-separated formItem string set by the host decides which marker views are shown.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.HuZhaoLeiBuChongModel

/**
 * 护照类补充
 */
class HuZhaoLeiAdapter : BaseQuickAdapter<HuZhaoLeiBuChongModel.ListBean, BaseViewHolder>(R.layout.item_huzhaolei) {
    private var formItem: String = ""

    /**
     * convert reads formItem on every bind, so it should be set before the list is bound.
     */
    fun setFormItem(item: String) {
        formItem = item
    }

    override fun convert(
        holder: BaseViewHolder,
        item: HuZhaoLeiBuChongModel.ListBean
    ) {
        // Example: formItem "list_huzhaohao,list_huzhaoyouxiaoqi" makes both _bt views visible;
        // names that match neither are ignored.
        val split = formItem.split(",")
        for (s in split) {
            if (s == "list_huzhaohao") {
                holder.setVisible(R.id.tv_huzhaohaoma_bt, true)
            } else if (s == "list_huzhaoyouxiaoqi") {
                holder.setVisible(R.id.tv_huzhaoyouxiaoqi_bt, true)
            }
        }
        holder.setText(R.id.tv_item_huzhaohaoma, item.list_huzhaohao)
        // list_huzhaoyouxiaoqi needs at least two entries, shown as first至second.
        holder.setText(
            R.id.tv_item_huzhaoyouxiaoqi,
            "${item.list_huzhaoyouxiaoqi[0]}至${item.list_huzhaoyouxiaoqi[1]}"
        )
    }

}
