/*
 * Renders cost groups, each with a type name, a summed price line and a nested list of entries.
 * For every group it builds the name and the total text, then creates a fresh
 * OrderCostBodyListAdapter for the inner RecyclerView and hands it the dictionary, name and total
 * before setting the entries. getDictionariesBean must be called before any row binds.
 */
package com.zalmetro.hcx.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.utils.AppUtils

class OrderCostDetailAdapter() :
    BaseQuickAdapter<ServiceCostDetailModel.DataBean, BaseViewHolder>(R.layout.item_cost_new_list) {

    private var dictionariesBean: DictionariesBean? = null

    init {
        addChildClickViewIds(
            R.id.item_img_open
        )
    }

    /**
     * Binding dereferences the dictionary with !!, so it must be set before the list is filled.
     */
    fun getDictionariesBean(dictionaries: DictionariesBean) {
        this.dictionariesBean = dictionaries
    }

    override fun convert(holder: BaseViewHolder, item: ServiceCostDetailModel.DataBean) {
        // Types 1 to 4 map to fixed group names, and any other type gives an empty name.
        var costName = when (item.type) {
            1 ->
                "综合服务费"
            2 ->
                "三方费用"
            3 ->
                "政府费用"
            4 ->
                "投资费用"
            else ->
                ""
        }
        // The header total joins each price with "+". Unit 0 is a percentage of the property
        // price and keeps its fraction; other units take their dictionary label as a prefix and
        // are truncated to Int before formatting.
        var costDetail = StringBuilder()
        if (dictionariesBean!!.data.size>0) {
            item.costPrice?.let {
                for (cost in it) {
                    if (cost.costUnit == 0) {
                        // With a unit-0 cost followed by one whose unit matches label L, the text
                        // becomes "<rate>%房款+L<price>".
                        if (costDetail.isNotEmpty()) costDetail.append("+")
                        costDetail.append(AppUtils.toPrice(cost.costPrice) + "%房款")
                    } else {
                        for (bean in dictionariesBean!!.data) {
                            if (cost.costUnit.toString() == bean.dictValue) {
                                if (costDetail.isNotEmpty()) costDetail.append("+")
                                costDetail.append(bean.dictLabel).append(AppUtils.toPrice(cost.costPrice.toInt()))
                            }
                        }
                    }
                }
            }

        }
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_cost_body)
        // Each bind builds a new inner adapter, so no entry list or state carries over from a
        // recycled holder.
        val orderCostBodyListAdapter = OrderCostBodyListAdapter()
        recyclerView.adapter = orderCostBodyListAdapter
        orderCostBodyListAdapter.getDictionariesBean(dictionariesBean!!, costName, costDetail.toString())
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A null or empty costList leaves the fresh inner adapter empty.
        if (item.costList != null && item.costList.size > 0) {
            orderCostBodyListAdapter.setList(item.costList)
        }
    }

}
