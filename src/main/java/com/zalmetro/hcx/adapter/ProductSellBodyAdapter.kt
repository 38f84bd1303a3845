/*
 * Lists sell sketch entries from a product sell detail, binding each entry's serviceContent into
 * item_tv_body of an item_service_type_body row, with no other state.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ProductSellDetailModel

class ProductSellBodyAdapter :
    BaseQuickAdapter<ProductSellDetailModel.DataBean.SellSketchListBean, BaseViewHolder>(R.layout.item_service_type_body) {
    override fun convert(
        holder: BaseViewHolder,
        item: ProductSellDetailModel.DataBean.SellSketchListBean
    ) {
        holder.setText(R.id.item_tv_body, item.serviceContent)
    }
}
