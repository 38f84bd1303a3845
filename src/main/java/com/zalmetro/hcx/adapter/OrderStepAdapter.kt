/*
 * Renders order steps as a vertical list where item.type picks the card background, step icon,
 * status label and its color. Type 0 fills the status line from its own set of strings, and types
 * 1 to 3 share another set. In both cases the string is chosen from the contract, material and
 * cost flags in that order. After the type branch, title, description and price are filled in, and
 * the connector lines are hidden at the list's ends.
 */
package com.zalmetro.hcx.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundRelativeLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.order.OrderSpeedBean
import com.zalmetro.hcx.utils.ImageUtil

class OrderStepAdapter : BaseQuickAdapter<OrderSpeedBean, BaseViewHolder>(R.layout.item_order_step) {

    override fun convert(holder: BaseViewHolder, item: OrderSpeedBean) {
        when (item.type) {
            0 -> { // 已完成
                // setBackgroundResource is given a color resource here, so the card is filled with
                // a flat color.
                holder.getView<RoundRelativeLayout>(R.id.rl_right).setBackgroundResource(R.color.color_F8F8F8)
                ImageUtil.displayMipmap(context, R.mipmap.icon_step_one, holder.getView<ImageView>(R.id.tv_item_number))
                holder.setText(R.id.rtvType, "已完成")
                holder.setTextColor(
                    R.id.rtvType,
                    context.resources.getColor(R.color.color_FF6F15)
                )

                // The flags are checked in the order contract, material, cost, and the first equal
                // to 1 wins: contract 0, material 1, cost 1 gives "状态: 已添加", and no flag at 1
                // gives "状态: 已开始".
                if (item.whetherContract == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 已签署")
                } else if (item.whetherMaterial == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 已添加")
                } else if (item.whetherCost == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 已支付")
                } else {
                    holder.setText(R.id.tvStepPayType, "状态: 已开始")
                }
            }
            // Types 1 and 2 share the card and label colors and differ only in icon and label
            // text.
            1 -> { // 进行中
                holder.getView<RoundRelativeLayout>(R.id.rl_right).setBackgroundResource(R.color.color_F2F8FF)
                ImageUtil.displayMipmap(context, R.mipmap.icon_step_two, holder.getView<ImageView>(R.id.tv_item_number))
                holder.setText(R.id.rtvType, "进行中")
                holder.setTextColor(
                    R.id.rtvType,
                    context.resources.getColor(R.color.color_409EFF)
                )
                // Same flag order as type 0 but with the pending strings, which types 2 and 3
                // repeat word for word.
                if (item.whetherContract == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 未签署")
                } else if (item.whetherMaterial == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 未添加")
                } else if (item.whetherCost == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 未支付")
                } else {
                    holder.setText(R.id.tvStepPayType, "状态: 未开始")
                }
            }
            2 -> { // 待开始
                holder.getView<RoundRelativeLayout>(R.id.rl_right).setBackgroundResource(R.color.color_F2F8FF)
                ImageUtil.displayMipmap(context, R.mipmap.icon_step_three, holder.getView<ImageView>(R.id.tv_item_number))
                holder.setText(R.id.rtvType, "待开始")
                holder.setTextColor(
                    R.id.rtvType,
                    context.resources.getColor(R.color.color_409EFF)
                )
                if (item.whetherContract == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 未签署")
                } else if (item.whetherMaterial == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 未添加")
                } else if (item.whetherCost == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 未支付")
                } else {
                    holder.setText(R.id.tvStepPayType, "状态: 未开始")
                }
            }
            // Type 3 reuses the card color and icon_step_one of type 0 but gets the color_999999
            // label color.
            3 -> { // 未开始
                holder.getView<RoundRelativeLayout>(R.id.rl_right).setBackgroundResource(R.color.color_F8F8F8)
                ImageUtil.displayMipmap(context, R.mipmap.icon_step_one, holder.getView<ImageView>(R.id.tv_item_number))
                holder.setText(R.id.rtvType, "未开始")
                holder.setTextColor(
                    R.id.rtvType,
                    context.resources.getColor(R.color.color_999999)
                )
                if (item.whetherContract == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 未签署")
                } else if (item.whetherMaterial == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 未添加")
                } else if (item.whetherCost == 1) {
                    holder.setText(R.id.tvStepPayType, "状态: 未支付")
                } else {
                    holder.setText(R.id.tvStepPayType, "状态: 未开始")
                }
            }
        }

        // Title and description are set after the type branch and do not depend on it.
        holder.setText(R.id.tvStepTitle,item.title)
        holder.setText(R.id.tvStepBody,"说明: ${item.body}")
        // Only the exact string "无" hides the price line; any other value, including an empty
        // string, is shown after the "金额: " prefix.
        if (item.price == "无"){
            holder.setGone(R.id.tvStepPrice,true)
        }else{
            holder.setVisible(R.id.tvStepPrice,true)
            holder.setText(R.id.tvStepPrice,"金额: ${item.price}")
        }

        // The first row hides its top connector; a one-item list hides both connectors, since its
        // only row is also the last.
        if (holder.position == 0) {
            holder.getView<View>(R.id.view_item_heard).visibility = View.INVISIBLE
        } else {
            holder.getView<View>(R.id.view_item_heard).visibility = View.VISIBLE
        }

        // getDefItemCount() - 1 is the last data index; with 5 steps, only position 4 hides the
        // footer line.
        if (holder.layoutPosition == (getDefItemCount() - 1)) {
            holder.getView<View>(R.id.view_item_footer).visibility = View.INVISIBLE
        } else {
            holder.getView<View>(R.id.view_item_footer).visibility = View.VISIBLE
        }


    }
}
