/*
 * Renders the individual cost entries of one cost group. The outer detail adapter creates it,
 * passes the dictionary, group name and total through getDictionariesBean, and then fills the
 * list. Each row shows a price, times, recipient, an optional remark, a paid/unpaid badge and an
 * expandable body. Only the row at layout position 0 also shows the group header with its name and
 * total.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundLinearLayout
import com.csdn.roundview.RoundRelativeLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.utils.AppUtils

class OrderCostBodyListAdapter() :
    BaseQuickAdapter<ServiceCostDetailModel.DataBean.CostListBean, BaseViewHolder>(R.layout.item_cost_new_body_list) {

    private var dictionariesBean: DictionariesBean? = null
    private var costName: String = ""
    private var costDetail: String = ""


    /**
     * Despite its name, this method stores the values. It must be called before rows bind, or the
     * header shows empty strings and prices stay blank.
     */
    fun getDictionariesBean(dictionaries: DictionariesBean, costname: String, costdetail: String) {
        this.dictionariesBean = dictionaries
        this.costName = costname
        this.costDetail = costdetail
    }

    override fun convert(holder: BaseViewHolder, item: ServiceCostDetailModel.DataBean.CostListBean) {

        holder.setText(R.id.item_tv_cost_name, item.costName)
        // Kind 2 is a rate on the property price, such as 3 giving "3%房款". Any other kind is
        // priced through the dictionary.
        if (item.costKind == 2) {
            holder.setText(R.id.item_tv_cost_price, "${item.costRate}%房款")
        } else {
            // If no dictionary is set or no entry matches costUnit, the price view is left
            // empty.
            holder.setText(R.id.item_tv_cost_price, "")
            if (dictionariesBean != null) {
                if (dictionariesBean!!.data.size > 0) {
                    for (bean in dictionariesBean!!.data) {
                        // If several entries share the value, the last match wins; a match with
                        // label L and price 100 gives "L100".
                        if (item.costUnit.toString() == bean.dictValue) {
                            holder.setText(
                                R.id.item_tv_cost_price,
                                bean.dictLabel + item.costPrice
                            )
                        }
                    }
                }
            }

        }
        holder.setText(R.id.item_tv_time, item.payTime)
        holder.setText(R.id.item_tv_signing_time, item.orgName)
        holder.setText(R.id.item_tv_fee_recipients, item.objectName)
        // An empty or null remark hides the description row entirely.
        if (TextUtils.isEmpty(item.payRemark)) {
            holder.setGone(R.id.item_ll_fee_description, true)
        } else {
            holder.setVisible(R.id.item_ll_fee_description, true)
            holder.setText(R.id.item_tv_fee_description, item.payRemark)
        }
        // The click flips isOpen on the item itself, so the expanded state survives recycling and
        // rebinds.
        holder.getView<LinearLayout>(R.id.ll_open).setOnClickListener {
            item.isOpen = !item.isOpen
            // The arrow is selected while collapsed and unselected while expanded.
            holder.getView<ImageView>(R.id.item_img_open).isSelected = !item.isOpen
            if (item.isOpen) {
                holder.getView<RoundLinearLayout>(R.id.item_rrl).visibility = View.VISIBLE
            } else {
                holder.getView<RoundLinearLayout>(R.id.item_rrl).visibility = View.GONE
            }
            // The rebind is needed to update the "收起"/"展开" label, which the click handler itself
            // does not set.
            notifyItemChanged(holder.layoutPosition)
        }

        // Binding reapplies arrow, body visibility and label from isOpen, so a recycled holder
        // never keeps another row's state.
        holder.getView<ImageView>(R.id.item_img_open).isSelected = !item.isOpen
        if (item.isOpen) {
            holder.getView<RoundLinearLayout>(R.id.item_rrl).visibility = View.VISIBLE
            holder.setText(R.id.tv_open, "收起")


        } else {
            holder.getView<RoundLinearLayout>(R.id.item_rrl).visibility = View.GONE
            holder.setText(R.id.tv_open, "展开")


        }
        // Status 2 is paid; any other value is shown as unpaid.
        if (item.status == 2) {
            holder.setTextColor(
                R.id.tv_pay_type,
                context.resources.getColor(R.color.color_FF008008)
            )
            holder.setBackgroundResource(R.id.tv_pay_type, R.drawable.icon_pay_green)
            holder.setText(R.id.tv_pay_type, "已支付")
        } else {
            holder.setTextColor(
                R.id.tv_pay_type,
                context.resources.getColor(R.color.color_FFE44548)
            )
            holder.setBackgroundResource(R.id.tv_pay_type, R.drawable.icon_pay_pick)
            holder.setText(R.id.tv_pay_type, "未支付")
        }

        // The margin is changed on the view's existing params object, so both branches must set it
        // to undo a recycled holder's earlier value.
        val layoutParams: ViewGroup.MarginLayoutParams =
            holder.getView<RoundRelativeLayout>(R.id.rrl_body).layoutParams as ViewGroup.MarginLayoutParams
        // The first row carries the group header and is pushed down 40dp so the header has room.
        if (holder.layoutPosition==0){
            holder.setVisible(R.id.rrl_heard,true)
            layoutParams.topMargin=AppUtils.dip2px(40f,context)
            holder.setText(R.id.tv_cost,"合计: $costDetail")
            holder.setText(R.id.tv_cost_all_name,costName)
        }else{
            holder.setGone(R.id.rrl_heard,true)
            layoutParams.topMargin=0
        }
    }
}
