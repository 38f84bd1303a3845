package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R

/**
 * Supplies one item_place_order_service_type row per Int value without binding the value to any
 * view.
 */
class ServiceTypeAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_place_order_service_type) {
    override fun convert(holder: BaseViewHolder, item: Int) {
    }
}
