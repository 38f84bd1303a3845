/*
 * Renders paged order rows: number, project name, cover image, price, a status label and four
 * action buttons. Refund status is checked first, and any value that has its own refund label
 * returns early. Only refund statuses 0, 4 and 6 go on to the order-status section, which labels
 * the row and shows the cancel/pay or delete buttons. The buttons are registered as child click
 * views, so taps reach the adapter's item-child click listener rather than the row click.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.order.OrderListBean
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil

/**
 * LoadMoreModule gives this adapter the library's load-more support for appending further pages of
 * orders.
 */
class AllOrderListAdapter : BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_order), LoadMoreModule {

    init {
        // Only ids registered here report through the item-child click callback; the host tells
        // cancel, pay, delete and refund-cancel apart by view id.
        addChildClickViewIds(R.id.item_order_cancel_tv, R.id.item_order_pay_tv, R.id.item_order_del_tv, R.id.item_order_cancel_tk_tv)
    }

    override fun convert(holder: BaseViewHolder, item: OrderListBean.DataBean.ListBean) {
        holder.setText(R.id.item_order_number_tv,"订单编号：" + item.orderNumber)
        holder.setText(R.id.item_order_goods_title_tv, item.subProjectName)
        // The cover is loaded only when both grpSubProjectVo and its project are present.
        // Otherwise item_order_img keeps whatever the recycled holder last showed.
        if (item.grpSubProjectVo != null) {
            if (item.grpSubProjectVo.project != null) {
                ImageUtil.displayDIYNet(context, item.grpSubProjectVo.project.projectPicture4, holder.getView<ImageView>(R.id.item_order_img), 10)
            }
        }

        // 金额显示
        if (item.refundStatus == null || item.refundStatus != 0) {
            // For any refund status other than exactly 0, including null, the price is the order's
            // orderSumAmount.
            holder.setText(R.id.item_order_tv_price, AppUtils.toPrice(item.orderSumAmount.toDouble()));
        } else {
            // With refundStatus 0, the price comes from the first orderFlowVoList entry's
            // costAmount instead, so that list must hold at least one element here or the index
            // throws.
            holder.setText(R.id.item_order_tv_price, AppUtils.toPrice((item.orderFlowVoList[0] as OrderListBean.DataBean.ListBean.OrderFlowVoListBean).costAmount.toDouble()));
        }


        // 退款逻辑处理 ( 如果有退款状态显示退款 其他状态正常展示订单状态 )
        if (item.refundStatus == null || item.refundStatus != 0) {
            // Each nested check peels off one refund value: 4 and 6 skip the refund block, 1, 2
            // and 3 get their own label, and everything else, null included, lands in the
            // innermost block and returns. For example, refundStatus 2 fails this chain at the
            // fifth test and shows 审核中.
            if (item.refundStatus == null || item.refundStatus != 4) {
                if (item.refundStatus == null || item.refundStatus != 6) {
                    if (item.refundStatus == null || item.refundStatus != 1) {
                        if (item.refundStatus == null || item.refundStatus != 2) {
                            if (item.refundStatus == null || item.refundStatus != 3) {
                                // Only 5 (refund in progress) and 7 (refund failed) set a label
                                // here, and both hide all four buttons. For any other value the
                                // row's status views are left as they were before this bind.
                                if (item.refundStatus != null && item.refundStatus == 5) {
                                    holder.setText(R.id.item_order_type_tv, "退款中");
                                    holder.setGone(R.id.item_order_cancel_tv, true);
                                    holder.setGone(R.id.item_order_pay_tv, true);
                                    holder.setGone(R.id.item_order_del_tv, true);
                                    holder.setGone(R.id.item_order_cancel_tk_tv, true);
                                } else if (item.refundStatus != null && item.refundStatus == 6) {
                                    holder.setText(R.id.item_order_type_tv, "退款成功");
                                    holder.setGone(R.id.item_order_cancel_tv, true);
                                    holder.setGone(R.id.item_order_pay_tv, true);
                                    holder.setGone(R.id.item_order_del_tv, true);
                                    holder.setGone(R.id.item_order_cancel_tk_tv, true);
                                } else if (item.refundStatus != null && item.refundStatus == 7) {
                                    holder.setText(R.id.item_order_type_tv, "退款失败");
                                    holder.setGone(R.id.item_order_cancel_tv, true);
                                    holder.setGone(R.id.item_order_pay_tv, true);
                                    holder.setGone(R.id.item_order_del_tv, true);
                                    holder.setGone(R.id.item_order_cancel_tk_tv, true);
                                }

                                // Returning here keeps the order-status section below from
                                // overwriting the refund label and button visibility.
                                return;
                            } else {
                                // refundStatus 3 is labelled as approved, with every action button
                                // hidden.
                                holder.setText(R.id.item_order_type_tv, "审核通过");
                                holder.setGone(R.id.item_order_cancel_tv, true);
                                holder.setGone(R.id.item_order_pay_tv, true);
                                holder.setGone(R.id.item_order_del_tv, true);
                                holder.setGone(R.id.item_order_cancel_tk_tv, true);
                                return;
                            }
                        } else {
                            // refundStatus 2 is labelled as under review, with every action button
                            // hidden.
                            holder.setText(R.id.item_order_type_tv, "审核中");
                            holder.setGone(R.id.item_order_cancel_tv, true);
                            holder.setGone(R.id.item_order_pay_tv, true);
                            holder.setGone(R.id.item_order_del_tv, true);
                            holder.setGone(R.id.item_order_cancel_tk_tv, true);
                            return;
                        }
                    } else {
                        // refundStatus 1 is labelled as refund requested. Only
                        // item_order_cancel_tk_tv is shown, so the request can be withdrawn.
                        holder.setText(R.id.item_order_type_tv, "申请退款");
                        holder.setGone(R.id.item_order_cancel_tv, true);
                        holder.setGone(R.id.item_order_pay_tv, true);
                        holder.setGone(R.id.item_order_del_tv, true);
                        holder.setVisible(R.id.item_order_cancel_tk_tv, true);
                        return;
                    }
                }
            }
        }

        // 订单状态处理
        if (item.orderStatus == null || item.orderStatus != 0) {
            if (item.orderStatus == null || item.orderStatus != 1) {
                if (item.orderStatus == null || item.orderStatus != 2) {
                    // orderStatus 3 shows completed with no buttons; null or any value outside 0
                    // to 3 changes nothing in this section.
                    if (item.orderStatus != null && item.orderStatus == 3) {
                        holder.setText(R.id.item_order_type_tv, "已完成");
                        holder.setGone(R.id.item_order_cancel_tv, true);
                        holder.setGone(R.id.item_order_pay_tv, true);
                        holder.setGone(R.id.item_order_del_tv, true);
                        holder.setGone(R.id.item_order_cancel_tk_tv, true);
                    }
                } else {
                    holder.setText(R.id.item_order_type_tv, "进行中");
                    holder.setGone(R.id.item_order_cancel_tv, true);
                    holder.setGone(R.id.item_order_pay_tv, true);
                    holder.setGone(R.id.item_order_del_tv, true);
                    holder.setGone(R.id.item_order_cancel_tk_tv, true);
                }
            } else {
                // A cancelled order (orderStatus 1) offers only the delete button.
                holder.setText(R.id.item_order_type_tv, "已取消");
                holder.setGone(R.id.item_order_cancel_tv, true);
                holder.setGone(R.id.item_order_pay_tv, true);
                holder.setVisible(R.id.item_order_del_tv, true);
                holder.setGone(R.id.item_order_cancel_tk_tv, true);
            }
        } else {
            // An unpaid order (orderStatus 0) is the only state that shows both cancel and pay.
            holder.setText(R.id.item_order_type_tv, "待付款");
            holder.setVisible(R.id.item_order_cancel_tv, true);
            holder.setVisible(R.id.item_order_pay_tv, true);
            holder.setGone(R.id.item_order_del_tv, true);
            holder.setGone(R.id.item_order_cancel_tk_tv, true);
        }
    }
}
