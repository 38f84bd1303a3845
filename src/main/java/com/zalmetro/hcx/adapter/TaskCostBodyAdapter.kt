/*
 * Draws one cost entry inside a fee group's grid. writerStatus picks which single status view
 * shows and whether the voucher button appears. objectName picks a text and background color pair.
 * The dictionary given by getDictionariesBean turns costUnit into the label placed before the
 * price. Clicks on the pay, price and voucher views are forwarded to the listener that
 * TaskCostAdapter installs.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderTaskCostCustomerAppBean

/**
 * 费用
 */
class TaskCostBodyAdapter :
    BaseQuickAdapter<OrderTaskCostCustomerAppBean.DataBean.CostListBean, BaseViewHolder>(R.layout.item_task_cost_body) {
    /**
     * While null, the price text stays empty, because the lookup below never runs.
     */
    private var dictionariesBean: DictionariesBean? = null

    init {
        // Only these three views report child clicks; TaskCostAdapter's listener switches on
        // exactly these ids.
        addChildClickViewIds(R.id.item_rtv_pay, R.id.item_ll_price, R.id.item_rtv_view_vouchers)
    }

    /**
     * 获取字典
     */
    fun getDictionariesBean(dictionaries: DictionariesBean) {
        dictionariesBean = dictionaries
    }

    override fun convert(holder: BaseViewHolder, item: OrderTaskCostCustomerAppBean.DataBean.CostListBean) {
        holder.setText(R.id.item_tv_cost_name, item.costName)
        // Statuses 0, 1 and 2 each show exactly one of the pay, to-be-confirmed and paid views,
        // since setGone with true hides a view. Any other status changes no visibility.
        when (item.writerStatus) {
            /**
             * 待支付
             */
            0 -> {
                holder.setGone(R.id.item_rtv_pay, false)
                holder.setGone(R.id.item_rtv_to_be_confirmed, true)
                holder.setGone(R.id.item_rtv_paid_already, true)
                holder.setGone(R.id.item_rtv_view_vouchers, true)
            }
            /**
             * 待确认
             */
            1 -> {
                holder.setGone(R.id.item_rtv_pay, true)
                holder.setGone(R.id.item_rtv_to_be_confirmed, false)
                holder.setGone(R.id.item_rtv_paid_already, true)
                // TextUtils.isEmpty is true for both null and "", so the voucher button shows only
                // when a voucher value is present.
                when (TextUtils.isEmpty(item.voucher)) {
                    false -> {
                        holder.setGone(R.id.item_rtv_view_vouchers, false)
                    }

                    else -> {
                        holder.setGone(R.id.item_rtv_view_vouchers, true)
                    }
                }

            }
            /**
             *已支付
             */
            2 -> {
                holder.setGone(R.id.item_rtv_pay, true)
                holder.setGone(R.id.item_rtv_to_be_confirmed, true)
                holder.setGone(R.id.item_rtv_paid_already, false)
                when (TextUtils.isEmpty(item.voucher)) {
                    false -> {
                        holder.setGone(R.id.item_rtv_view_vouchers, false)
                    }

                    else -> {
                        holder.setGone(R.id.item_rtv_view_vouchers, true)
                    }
                }
            }
        }

        holder.setText(R.id.item_rtv_object_name, item.objectName)
        // Five fixed names each get their own color pair; any other value, including null, gets
        // the last pair.
        when (item.objectName) {
            "父母" -> {
                holder.setTextColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FFB620E0))
                holder.setBackgroundColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FFFAEAFF))
            }
            "子女" -> {

                holder.setTextColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FFFF9709))
                holder.setBackgroundColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FFFDF5E9))
            }
            "配偶" -> {

                holder.setTextColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FF1261FF))
                holder.setBackgroundColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FFEDF4FE))
            }
            "主申请人" -> {

                holder.setTextColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FF26C075))
                holder.setBackgroundColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FFEFFFF7))
            }
            "担保人" -> {

                holder.setTextColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FFFF2442))
                holder.setBackgroundColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FFFFEEF0))
            }
            else -> {

                holder.setTextColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FFFA6400))
                holder.setBackgroundColor(R.id.item_rtv_object_name,context.resources.getColor(R.color.color_FFFFF2E9))
            }
        }

        // Only a dictionary entry whose dictValue equals costUnit as a string writes the price.
        // isRmb 1 shows costPrice and other values show orderPrice. No match leaves the text
        // empty.
        holder.setText(R.id.item_tv_cost_price, "")
        // When several entries match, the last match sets the text. For example, costUnit 3 with
        // isRmb 1 shows that entry's dictLabel followed by costPrice.
        dictionariesBean?.data?.forEach {
            if (item.costUnit.toString() == it.dictValue) {
                when (item.isRmb) {
                    1 -> holder.setText(R.id.item_tv_cost_price, "${it.dictLabel}${item.costPrice}")
                    else ->
                        holder.setText(R.id.item_tv_cost_price, "${it.dictLabel}${item.orderPrice}")
                }
            }
        }
        // The detail icon hides for isRmb 1 and shows for every other value, even though
        // TaskCostAdapter opens the rate dialog only for isRmb 2.
        when(item.isRmb){
            1->
                holder.setGone(R.id.item_img_detail,true)
            else ->
            holder.setGone(R.id.item_img_detail,false)
        }
    }
}
