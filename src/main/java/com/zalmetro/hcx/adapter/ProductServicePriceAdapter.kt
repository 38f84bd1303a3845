/*
 * Lists one cost's prices side by side, each with its amount and a currency symbol looked up in a
 * DictionariesBean that setDictionariesBean must supply before binding.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.model.ProductServiceDetailModel

class ProductServicePriceAdapter :
    BaseQuickAdapter<ProductServiceDetailModel.DataBean.CostInventoryVoListBean.CostPriceBean, BaseViewHolder>(
        R.layout.item_service_price
    ) {

    private var dictionariesBean: DictionariesBean? = null

    fun setDictionariesBean(dictionaries: DictionariesBean) {
        this.dictionariesBean = dictionaries
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ProductServiceDetailModel.DataBean.CostInventoryVoListBean.CostPriceBean
    ) {
        holder.setText(R.id.item_tv_price, item.costPrice.toString())
        // The plus sign is hidden on the first row only, so the prices read as a + b + c.
        if (holder.layoutPosition == 0) {
            holder.setGone(R.id.item_tv_add, true)
        } else {
            holder.setVisible(R.id.item_tv_add, true)
        }
        // The first dictionary entry whose dictValue matches costUnit gives the symbol; with no
        // match the text is left unchanged.
        for (it in dictionariesBean!!.data) {
            if (it.dictValue == item.costUnit.toString()) {
                holder.setText(R.id.item_tv_currency_symbols, it.dictLabel)
                break
            }
        }
    }
}
