/*
 * Renders cost lines of an order's project, showing name, charging object, raw amount and a unit
 * text. The unit text is looked up in a dictionary that must first be set through setData.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderDetailBean

class OrderCostVosAdapter() :
    BaseQuickAdapter<OrderDetailBean.DataBean.GrpSubProjectVoBean.GrpProjectCostVoBean.CostVosBean, BaseViewHolder>(R.layout.item_project_costvos) {
    private var dictionariesBean: DictionariesBean? = null
    /**
     * Must run before binding, since convert reads the dictionary with !!.
     */
    fun setData(dictionariesBean: DictionariesBean) {
        this.dictionariesBean = dictionariesBean
    }

    override fun convert(holder: BaseViewHolder, item: OrderDetailBean.DataBean.GrpSubProjectVoBean.GrpProjectCostVoBean.CostVosBean) {
        holder.setText(R.id.tvCostName,item.costName)
        holder.setText(R.id.tvChargingObjectName,item.chargingObjectName)
        // The amount is shown as is, without price formatting, unlike the cost pay adapter.
        holder.setText(R.id.tvAmount,item.amount.toString())
        holder.setText(R.id.tvUnit,"")
        // The unit is compared to dictValue as a string, so a unit of 3 matches an entry whose
        // dictValue is "3".
        if (!TextUtils.isEmpty(""+ item.unit)) {
            for (i in 0..dictionariesBean!!.data.size - 1) {
                // The unit text is the matching entry's remark; the last match wins, and with no
                // match tvUnit stays empty.
                if (""+item.unit == dictionariesBean!!.data[i].dictValue) {
                    holder.setText(R.id.tvUnit,dictionariesBean!!.data[i].remark)
                }
            }
        }

    }
}
