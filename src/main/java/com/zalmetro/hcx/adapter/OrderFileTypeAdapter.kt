/*
 * Inflates item_order_file_type for each Int item; convert binds nothing, so rows show the layout
 * unchanged.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R

class OrderFileTypeAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_order_file_type) {
    override fun convert(holder: BaseViewHolder, item: Int) {

    }

}
