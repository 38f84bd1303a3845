/*
 * Renders the payment records of an order detail, one row per cost. The amount is formatted
 * together with a dictionary remark, so setData must be called before rows bind.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderDetailCostPayBean
import com.zalmetro.hcx.utils.AppUtils

class OrderDetailCostPayAdapter :
    BaseQuickAdapter<OrderDetailCostPayBean, BaseViewHolder>(R.layout.item_order_detail_costdetail) {
    private var dictionariesBean: DictionariesBean? = null
    /**
     * Must run before binding, since convert reads the dictionary with !!.
     */
    fun setData(dictionariesBean: DictionariesBean) {
        this.dictionariesBean = dictionariesBean
    }

    override fun convert(holder: BaseViewHolder, item: OrderDetailCostPayBean) {
        holder.setText(R.id.tvName, item.title)
        holder.setText(R.id.tvCostName, item.costName)
        holder.setText(R.id.tvChargingMechanismName, item.chargingMechanismName)
        holder.setText(R.id.tvChargingObjectName, item.chargingObjectName)
        // Amount and unit are set together only when item.unit matches a dictValue. Otherwise
        // tvAmount is empty, and the last match wins.
        holder.setText(R.id.tvAmount, "")
        for (i in 0..dictionariesBean!!.data.size - 1) {
            if (item.unit.toString() == dictionariesBean!!.data[i].dictValue) {
                // The amount goes through AppUtils.toPrice as a Double, and the matching entry's
                // remark is appended straight after it.
                holder.setText(R.id.tvAmount, AppUtils.toPrice(item.amount.toDouble())+dictionariesBean!!.data[i].remark)
            }
        }
        // Type 1 is paid; any other value is shown as unpaid.
        if (item.type==1){
            holder.setText(R.id.tvItemType,"已支付")
        }else{
            holder.setText(R.id.tvItemType,"未支付")
        }
        holder.setText(R.id.tvItemPayTime,item.payTime)
        // An empty or null remark shows "-" so the row is never blank.
        holder.setText(R.id.tvItemRemark,if(TextUtils.isEmpty(item.remark)) "-" else item.remark)
    }
}
