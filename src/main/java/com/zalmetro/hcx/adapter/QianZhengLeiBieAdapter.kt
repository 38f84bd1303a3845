/*
 * Copies five text fields of each QianZhengLiShiModel.ListBean straight into the five text views
 * of item_qianzhengleibie, one field per view, with no formatting.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.QianZhengLiShiModel

class QianZhengLeiBieAdapter : BaseQuickAdapter<QianZhengLiShiModel.ListBean, BaseViewHolder>(R.layout.item_qianzhengleibie) {


    override fun convert(holder: BaseViewHolder, item: QianZhengLiShiModel.ListBean) {
        holder.setText(R.id.tv_item_timu, item.list_qianzhengleibie)
        holder.setText(R.id.tv_item_kwmc, item.list_shenqingshijian )
        holder.setText(R.id.tv_item_sj, item.list_shenqingjieguo)
        holder.setText(R.id.tv_four, item.list_tongguojvqianriqi)
        holder.setText(R.id.tv_five, item.list_douliuchengshi)

    }
}
