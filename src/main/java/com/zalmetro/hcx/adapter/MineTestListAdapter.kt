package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R

/**
 * One PC test report row. The items carry no text yet, so an empty one is named by its place
 * in the list.
 */
class MineTestListAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mine_test) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_test_name, if (item.isEmpty()) "测试报告" + (holder.layoutPosition + 1) else item)
    }
}
