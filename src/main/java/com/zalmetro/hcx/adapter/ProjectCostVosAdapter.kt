package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.utils.AppUtils

/**
 * The dictionary is null until setData is called. Until then, no row gets its unit or price
 * written.
 */
class ProjectCostVosAdapter  : BaseQuickAdapter<ProjectDetailBean.DataBean.GrpProjectCostVoBean.CostVosBean, BaseViewHolder>(R.layout.item_project_costvos)  {
    private var dictionariesBean: DictionariesBean? =null


    /**
     * This only stores the dictionary and triggers no rebind. Rows already on screen pick it up
     * only when they are next bound.
     */
    fun setData(dictionariesBean: DictionariesBean){
        this.dictionariesBean=dictionariesBean
    }

    override fun convert(holder: BaseViewHolder, item: ProjectDetailBean.DataBean.GrpProjectCostVoBean.CostVosBean) {
        holder.setText(R.id.item_cost_name, item.costName)
        holder.setText(R.id.item_ommendations, item.chargingObjectName)

        AppUtils.toPrice(item.amount)
        if (dictionariesBean!=null){
            // The unit is compared as text to each dictValue. Unit and price are cleared first and
            // filled only on a match, so rows without a match show them empty.
            holder.setText(R.id.tvUnit, "")
            holder.setText(R.id.tv_price, "")
            for (i in 0..dictionariesBean!!.data.size-1){
                // a unit of 0 is never matched against the dictionary
                if (item.unit != 0 && item.unit.toString().equals(dictionariesBean!!.data.get(i).dictValue) ){
                    holder.setText(R.id.tvUnit, dictionariesBean!!.data.get(i).dictLabel)
                    holder.setText(R.id.tv_price, AppUtils.toPrice(item.amount))
                }
            }
        }
    }


}
