/*
 * Binds each QianZhengLiShiModel.ListBean row into an item_yiminleibie view by copying three list_
 * fields straight into three text views, with no checks or formatting.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.QianZhengLiShiModel

class YiMinLeiBieAdapter : BaseQuickAdapter<QianZhengLiShiModel.ListBean, BaseViewHolder>(R.layout.item_yiminleibie) {
    override fun convert(holder: BaseViewHolder, item: QianZhengLiShiModel.ListBean) {
        // Each text view gets its field by the order written here, not by any match between view
        // id and field name.
        holder.setText(R.id.tv_item_timu, item.list_yiminleibie)
        holder.setText(R.id.tv_item_kwmc, item.list_shenqingshijian)
        holder.setText(R.id.tv_item_sj, item.list_shenqingjieguo)
    }
}
