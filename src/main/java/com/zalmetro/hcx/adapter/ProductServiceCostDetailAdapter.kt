/*
 * Renders cost groups as expandable rows. isOpen shows or hides the nested cost body list and its
 * divider, and the arrow image, registered for child clicks, is selected while the row is closed.
 * Each bind builds a summary of the group's prices and a fresh CostBodyListAdapter for its
 * costList. Both need the DictionariesBean given through getDictionariesBean before binding.
 */
package com.zalmetro.hcx.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.model.ProductCostListModel
import com.zalmetro.hcx.utils.AppUtils

class ProductServiceCostDetailAdapter :
    BaseQuickAdapter<ProductCostListModel.DataBean, BaseViewHolder>(R.layout.item_cost_list) {

    private var costBodyListAdapter: CostBodyListAdapter? = null
    private var dictionariesBean: DictionariesBean? = null

    init {
        addChildClickViewIds(R.id.item_img_open)
    }

    fun getDictionariesBean(dictionaries: DictionariesBean) {
        this.dictionariesBean = dictionaries
    }

    override fun convert(holder: BaseViewHolder, item: ProductCostListModel.DataBean) {
        if (item.isOpen) {
            holder.getView<RecyclerView>(R.id.rv_cost_body).visibility = View.VISIBLE
            holder.setVisible(R.id.item_line, true)
        } else {
            holder.setGone(R.id.item_line, true)
            holder.getView<RecyclerView>(R.id.rv_cost_body).visibility = View.GONE
        }
        holder.getView<ImageView>(R.id.item_img_open).isSelected = !item.isOpen
        // Types outside 1 to 4 set no name text.
        when (item.type) {
            1 -> holder.setText(R.id.item_tv_cost_name, "综合服务费")
            2 -> holder.setText(R.id.item_tv_cost_name, "三方费用")
            3 -> holder.setText(R.id.item_tv_cost_name, "政府费用")
            4 -> holder.setText(R.id.item_tv_cost_name, "投资费用")
        }
        val sb = StringBuilder()
        // Each price becomes one piece, and pieces are joined by '+'. A non-zero unit adds the
        // label of every dictionary entry whose dictValue matches the unit, followed by
        // AppUtils.toPrice of the amount. Unit 0 adds the amount with %房款. For prices (unit 1,
        // 100) then (unit 0, 5), the text is the label for 1 plus toPrice(100), then '+', then
        // toPrice(5) with %房款.
        if (dictionariesBean!!.data.size > 0 && item.costPrice != null) {
            item.costPrice!!.forEach {
                if (it.costUnit == null || it.costUnit != 0) {
                    dictionariesBean!!.data.forEach { itt ->
                        if (it.costUnit.toString() == itt.dictValue) {
                            if (sb.isNotEmpty()) {
                                sb.append("+")
                            }
                            sb.append(itt.dictLabel)
                                .append(AppUtils.toPrice(it.costPrice!!.toDouble()))
                        }
                    }
                } else {
                    if (sb.isNotEmpty()) {
                        sb.append("+")
                    }
                    sb.append(AppUtils.toPrice(it.costPrice!!.toDouble()) + "%房款")
                }

            }
        }
        // An empty dictionary or a null costPrice leaves only the 合计 prefix.
        holder.setText(R.id.tv_all_price, "合计: $sb")
        val costRV = holder.getView<RecyclerView>(R.id.rv_cost_body)
        val costAdapter = CostBodyListAdapter()
        costAdapter.getDictionariesBean(dictionariesBean!!)
        costRV.adapter = costAdapter
        costRV.layoutManager = LinearLayoutManager(context)
        // A null or empty costList leaves the new nested adapter with no rows.
        if (item.costList != null && item.costList!!.size > 0) {
            costAdapter.setList(item.costList!!)
        }
    }
}
