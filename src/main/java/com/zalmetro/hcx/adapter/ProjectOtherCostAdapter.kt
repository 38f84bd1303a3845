/*
 * Declares Int rows on item_service_charge; convert binds nothing, so each row shows the layout
 * unchanged.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R

class ProjectOtherCostAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_service_charge) {

    override fun convert(holder: BaseViewHolder, item: Int) {

    }
}
