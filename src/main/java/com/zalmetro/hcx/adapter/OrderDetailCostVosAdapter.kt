/*
 * Renders a project's cost lines with name, charging object, raw amount and a unit remark looked
 * up in a dictionary. The dictionary comes from setData, which must run before binding.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.project.ProjectDetailBean

class OrderDetailCostVosAdapter() :
    BaseQuickAdapter<ProjectDetailBean.DataBean.GrpProjectCostVoBean.CostVosBean, BaseViewHolder>(R.layout.item_project_costvos) {
    private var dictionariesBean: DictionariesBean? = null
    /**
     * Must be called first, since convert reads the dictionary with !!.
     */
    fun setData(dictionariesBean: DictionariesBean) {
        this.dictionariesBean = dictionariesBean
    }

    override fun convert(holder: BaseViewHolder, item: ProjectDetailBean.DataBean.GrpProjectCostVoBean.CostVosBean) {
        holder.setText(R.id.tvCostName,item.costName)
        holder.setText(R.id.tvChargingObjectName,item.chargingObjectName)
        // The amount is shown through toString without price formatting.
        holder.setText(R.id.tvAmount,item.amount.toString())
        holder.setText(R.id.tvUnit,"")
        // The unit text is the matching entry's remark; with no match tvUnit stays empty.
        for (i in 0..dictionariesBean!!.data.size - 1) {
            // If several entries match the unit, the last one wins.
            if (""+item.unit == dictionariesBean!!.data[i].dictValue) {
                holder.setText(R.id.tvUnit,dictionariesBean!!.data[i].remark)
            }
        }
    }
}
