package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R

/**
 * One invoice row; the item is the invoice's number.
 */
class MineInvoiceListAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mine_invoice) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_invoice_no, item)
    }
}
