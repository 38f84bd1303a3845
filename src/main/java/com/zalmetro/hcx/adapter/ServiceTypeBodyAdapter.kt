/*
 * Shows each sell-sketch entry as one row, with its serviceContent passed through
 * AppUtils.getTextNumber before being placed in item_tv_body.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ProductServiceDetailModel
import com.zalmetro.hcx.utils.AppUtils

class ServiceTypeBodyAdapter : BaseQuickAdapter<ProductServiceDetailModel.DataBean.SellSketchListBean, BaseViewHolder>(R.layout.item_service_type_body) {
    override fun convert(holder: BaseViewHolder, item: ProductServiceDetailModel.DataBean.SellSketchListBean) {
        holder.setText(R.id.item_tv_body, AppUtils.getTextNumber(item.serviceContent))
    }
}
