/*
 * Binds one sell option of a product: a recommendation tag is shown only when top is 1, then the
 * option name, then a price line built from the option's cost data and a currency dictionary.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.model.ProductListModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.SharedUtil

/**
 * 产品返回列表的 分类 列表
 */
class HomeProductSellVoListAdapter
    : BaseQuickAdapter<ProductListModel.DataBean.RowsBean.ResCenterProductSellVoListBean, BaseViewHolder>(R.layout.item_product_sell_vo_list) {

    // Read once when the adapter is built, from the currencySymbols entry of SharedUtil's currency
    // store with an empty-string default; later changes to that store do not reach an existing
    // adapter.
    private var dictionariesBean: DictionariesBean =  DictionariesBean.objectFromData(SharedUtil.getCurrencySymbols().get("currencySymbols","").toString())

    override fun convert(holder: BaseViewHolder, item: ProductListModel.DataBean.RowsBean.ResCenterProductSellVoListBean) {
        if (item.top != 1){
            holder.setGone(R.id.item_tv_recommendation, true)
        }else{
            holder.setVisible(R.id.item_tv_recommendation, true)
        }
        holder.setText(R.id.item_tv_sell_name,item.sellProductName)

        val priceSpannableString: StringBuilder = StringBuilder()

        if (dictionariesBean.data.size > 0){
            if (!item.costInventoryVoList.isNullOrEmpty()){
                for (costInventory in item.costInventoryVoList){
                    // Only cost inventories of type 1 contribute. Each price whose costUnit, as a
                    // string, equals a dictionary dictValue adds that entry's dictLabel followed
                    // by AppUtils.toPrice of the amount.
                    if (costInventory.type == 1){
                        for (costPrice in costInventory.costPrice){
                            for (data in dictionariesBean.data){
                                if (costPrice.costUnit.toString() == data.dictValue){
                                    // Parts are joined with +, so two matching prices with labels
                                    // A and B give A<price1>+B<price2>. With no dictionary data or
                                    // no match, the text is set empty.
                                    if (priceSpannableString.isNotEmpty()){
                                        priceSpannableString.append("+")
                                    }
                                    priceSpannableString.append(data.dictLabel).append(AppUtils.toPrice(costPrice.costPrice.toDouble()))
                                }
                            }
                        }
                    }
                }
            }
        }

        holder.setText(R.id.item_tv_sell_price,priceSpannableString.toString())

    }
}
