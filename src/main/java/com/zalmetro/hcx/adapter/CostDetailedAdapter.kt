/*
 * Binds each cost row by copying its four text fields. Once setData has supplied a dictionary, it
 * also looks up the row's unit in that dictionary and puts the matching entry's label before the
 * formatted amount.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.project.ProjectCostListBean
import com.zalmetro.hcx.utils.AppUtils

class CostDetailedAdapter() :
    BaseQuickAdapter<ProjectCostListBean, BaseViewHolder>(R.layout.item_cost_detail) {
    /**
     * Stays null until setData runs, and while it is null convert leaves the amount view as it
     * was.
     */
    private var dictionariesBeanData: DictionariesBean? = null
    fun setData(dictionariesBean: DictionariesBean) {
        this.dictionariesBeanData = dictionariesBean
    }

    override fun convert(holder: BaseViewHolder, item: ProjectCostListBean) {
        holder.setText(R.id.tvItemChargingObjectName, item.chargingObjectName)
        holder.setText(R.id.tvItemChargingPartyName, item.chargingPartyName)
        holder.setText(R.id.tvItemCostName, item.costName)
        holder.setText(R.id.tvTitle,item.title)
        if (dictionariesBeanData != null) {
            // The amount is cleared first so a recycled view shows nothing when no dictionary
            // entry matches the unit; if several entries match, the last one wins.
            holder.setText(R.id.tvIteMamount, "")
            for (i in 0..dictionariesBeanData!!.data.size - 1) {
                // The match is by string, so unit 2 matches an entry whose dictValue is "2"; a
                // null unit never matches.
                if (item.unit!=null&& dictionariesBeanData!!.data[i].dictValue==item.unit.toString()) {
                    if (item.amount == 0.0) {
                        holder.setText(R.id.tvIteMamount, "-")
                    } else {
                        holder.setText(R.id.tvIteMamount, "${dictionariesBeanData!!.data[i].dictLabel}${AppUtils.toPrice(item.amount)}")
                    }
                }
            }
        }
    }

}
