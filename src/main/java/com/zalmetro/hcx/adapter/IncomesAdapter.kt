/*
 * Shows IncomesModel rows in item_incomes_award by copying shouru, pingjunshouru and
 * shumianzhengming into three TextViews.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.IncomesModel

class IncomesAdapter : BaseQuickAdapter<IncomesModel, BaseViewHolder>(R.layout.item_incomes_award) {


    /**
     * All three views are rewritten on each bind, so recycled rows show only the current item.
     */
    override fun convert(holder: BaseViewHolder, item: IncomesModel) {
        holder.setText(R.id.item_tv_income, item.shouru)
        holder.setText(R.id.item_tv_industry_average_income, item.pingjunshouru)
        holder.setText(R.id.item_tv_written_proof, item.shumianzhengming)
    }
}
