/*
 * Shows product service rows, each with a name, a sketch, a selection image that reports child
 * clicks, and a horizontal nested list of prices. The host must pass a DictionariesBean through
 * getDictionariesBean before rows bind, because convert hands it on with !!. setMaxVisibleCount
 * can cap how many rows are shown and redraws the list at once.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.model.ProductServiceDetailModel

/**
 * 产品服务 item，里面有个recyclerView横向显示价格
 */
class ProductServiceAdapter :
    BaseQuickAdapter<ProductServiceDetailModel.DataBean, BaseViewHolder>(R.layout.item_product_service) {

    private var dictionariesBean: DictionariesBean? = null
    private var productServicePriceAdapter: ProductServicePriceAdapter? = null
    private var maxVisibleCount: Int = Int.MAX_VALUE // 最大可见的item数量

    fun getDictionariesBean(dictionaries: DictionariesBean) {
        this.dictionariesBean = dictionaries
    }

    init {
        addChildClickViewIds(R.id.item_img_sel)
    }

    fun setMaxVisibleCount(maxVisibleCount: Int) {
        this.maxVisibleCount = maxVisibleCount
        notifyDataSetChanged() // 刷新适配器
    }

    /**
     * With 10 services and maxVisibleCount 3 this returns 3, while the default Int.MAX_VALUE shows
     * every item.
     */
    override fun getItemCount(): Int {
        // 根据最大可见的item数量返回实际的item数量
        return minOf(data.size, maxVisibleCount)
    }

    override fun convert(holder: BaseViewHolder, item: ProductServiceDetailModel.DataBean) {
        holder.setText(R.id.item_tv_service_name, item.sellProductName)
        holder.setText(R.id.item_tv_sketch, item.sketch)
        holder.getView<ImageView>(R.id.item_img_sel).isSelected = item.isSel
        val rvPrice = holder.getView<RecyclerView>(R.id.rv_price)
        productServicePriceAdapter = ProductServicePriceAdapter()
        rvPrice.adapter = productServicePriceAdapter
        productServicePriceAdapter!!.setDictionariesBean(dictionariesBean!!)
        rvPrice.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Only the first cost inventory entry whose type is 1 feeds the price list; if there is
        // none, the nested list stays empty.
        for (it in item.costInventoryVoList) {
            if (it.type != null && it.type == 1) {
                productServicePriceAdapter!!.setList(it.costPrice)
                break
            }
        }
    }
}
