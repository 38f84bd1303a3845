/*
 * Lists service cost entries with price, supplier, recipient, cost name and pay time. The price is
 * prefixed with a label looked up in a dictionary. The dictionary given to getDictionariesBean and
 * the name given to setCostName are kept as state and read on every bind. Rows bound before either
 * setter is called keep the old result until they are rebound. The row whose costName equals the
 * held name uses the darker color, and all others use the lighter one.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.utils.LogUtils

class ServiceCostAdapter  : BaseQuickAdapter<ServiceCostDetailModel.DataBean.CostListBean, BaseViewHolder>(R.layout.item_service_cost) {
    /**
     * Stays null until getDictionariesBean is called. While it is null, convert writes no price
     * text.
     */
    private var dictionariesBean: DictionariesBean? = null
    private var costName=""
    fun setCostName(name: String) {
        costName=name
    }
    fun getDictionariesBean(dictionaries:DictionariesBean){
        dictionariesBean=dictionaries
    }

    override fun convert(holder: BaseViewHolder, item: ServiceCostDetailModel.DataBean.CostListBean) {
         if(dictionariesBean!=null) {
             // The first entry whose dictValue equals costUnit as a string is used. For example,
             // costUnit 2 matches dictValue "2" and shows dictLabel, a space, then costPrice. With
             // no match, this method sets no price text.
             for(bean in dictionariesBean!!.data) {
                 // Currency unit label
                 if(bean.dictValue == "${item.costUnit}"){
                     holder.setText(R.id.item_tv_money, bean.dictLabel+" "+item.costPrice)
                     break
                 }
             }
         }
        holder.setText(R.id.item_tv_fee_collection_institutions, item.supplierName)
        holder.setText(R.id.item_tv_fee_recipients, item.objectName)
        holder.setText(R.id.item_tv_cost_name, item.costName)
        holder.setText(R.id.item_cost_time, item.payTime)
        LogUtils.debug("qqq",costName)
        // This is an exact, case-sensitive match. Each branch sets all five colors, so a recycled
        // row never keeps the other state.
        if(costName==item.costName){
            holder.setTextColor(R.id.item_tv_money,context.resources.getColor(R.color.color_333333))
            holder.setTextColor(R.id.item_tv_fee_collection_institutions,context.resources.getColor(R.color.color_333333))
            holder.setTextColor(R.id.item_tv_fee_recipients,context.resources.getColor(R.color.color_333333))
            holder.setTextColor(R.id.item_tv_cost_name,context.resources.getColor(R.color.color_333333))
            holder.setTextColor(R.id.item_cost_time,context.resources.getColor(R.color.color_333333))
        }else{
            holder.setTextColor(R.id.item_tv_money,context.resources.getColor(R.color.color_999999))
            holder.setTextColor(R.id.item_tv_fee_collection_institutions,context.resources.getColor(R.color.color_999999))
            holder.setTextColor(R.id.item_tv_fee_recipients,context.resources.getColor(R.color.color_999999))
            holder.setTextColor(R.id.item_tv_cost_name,context.resources.getColor(R.color.color_999999))
            holder.setTextColor(R.id.item_cost_time,context.resources.getColor(R.color.color_999999))
        }
    }
}
