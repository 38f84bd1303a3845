/*
 * Binds each order flow entry to a row with its title, a connector line hidden only on the last
 * row, and a tvLookOver button. The button is shown when any of the contract, cost or material
 * flags is nonzero, and its clicks reach the adapter's child-click listener.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.order.OrderDetailBean

class OrderDetailFlowAdapter : BaseQuickAdapter<OrderDetailBean.DataBean.OrderFlowVoListBean, BaseViewHolder>(
    R.layout.item_order_detail_flow
) {
    init {
        addChildClickViewIds(R.id.tvLookOver)
    }

    override fun convert(holder: BaseViewHolder, item: OrderDetailBean.DataBean.OrderFlowVoListBean) {
        holder.setText(R.id.tvItemFlowName, item.title)

        // 只有 最后一条 不显示竖线
        if (holder.layoutPosition == (getDefItemCount() - 1)) {
            holder.setGone(R.id.viewBottomLine, true)
        } else {
            holder.setVisible(R.id.viewBottomLine, true)
        }

        // Only all three flags at 0 hide the button; flags 0, 0, 1 still show it, and both
        // branches reset visibility for recycled rows.
        if (item.whetherContract == 0 && item.whetherCost == 0 && item.whetherMaterial == 0) {
            // 都为0 则不显示查看按钮
            holder.setGone(R.id.tvLookOver, true)
        } else {
            holder.setVisible(R.id.tvLookOver, true)
        }
    }

}
