/*
 * Binds product cost entries into item_cost_body_list rows, each with a collapsible detail block.
 * The price text comes from the item's rate when costKind is 2, and otherwise from a label looked
 * up in the DictionariesBean passed to getDictionariesBean, so that call should come before
 * binding. Expanded state lives in each item's isOpen flag rather than in the view holder, so it
 * survives recycling. The click handler flips the flag, and convert applies it again on every
 * bind.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundLinearLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.model.ProductCostListModel

class CostBodyListAdapter : BaseQuickAdapter<ProductCostListModel.DataBean.CostListBean, BaseViewHolder>(R.layout.item_cost_body_list) {

    /**
     * Null until getDictionariesBean is called; while it is null, rows that are not rate-based
     * show an empty price.
     */
    private var dictionariesBean: DictionariesBean? = null

    fun getDictionariesBean(dictionaries: DictionariesBean) {
        dictionariesBean = dictionaries
    }

    override fun convert(helper: BaseViewHolder, item: ProductCostListModel.DataBean.CostListBean) {
        helper.setText(R.id.item_tv_cost_name, item.costName)
        when (item.costKind) {
            2 -> {
                // For example, costRate 5 gives "5%房款".
                helper.setText(R.id.item_tv_cost_price, "${item.costRate}%房款")
            }
            else -> {
                // Cleared first so a recycled view never keeps an earlier row's price when no
                // dictionary entry matches.
                helper.setText(R.id.item_tv_cost_price, "")
                dictionariesBean?.run {
                    if (data.size > 0) {
                        for (dataBean in dictionariesBean!!.data) {
                            // costUnit is compared as a string to dictValue. Each match overwrites
                            // the text, so the last match wins, and no match leaves it empty.
                            if (item.costUnit.toString() == dataBean.dictValue) {
                                helper.setText(R.id.item_tv_cost_price, dataBean.dictLabel + item.costPrice)
                            }
                        }
                    }
                }
            }
        }
        helper.setText(R.id.item_tv_time, item.payTime)
        helper.setText(R.id.item_tv_signing_time, item.orgName)
        helper.setText(R.id.item_tv_fee_recipients, item.objectName)

        // A null or empty payRemark hides the whole description block.
        if (TextUtils.isEmpty(item.payRemark)) {
            helper.setGone(R.id.item_ll_fee_description, true)
        } else {
            helper.setVisible(R.id.item_ll_fee_description, true)
            helper.setText(R.id.item_tv_fee_description, item.payRemark)
        }
        //展开/收起
        val itemLlOpen = helper.getView<LinearLayout>(R.id.item_ll_open)
        // The listener captures this item and holder, and it changes the item's isOpen flag as
        // well as the views, so the state persists after the row scrolls away.
        itemLlOpen.setOnClickListener {
            item.isOpen = !item.isOpen
            helper.getView<ImageView>(R.id.item_img_open).isSelected = !item.isOpen
            if (item.isOpen) {
                helper.getView<RoundLinearLayout>(R.id.item_rrl).visibility = View.VISIBLE
            } else {
                helper.getView<RoundLinearLayout>(R.id.item_rrl).visibility = View.GONE
            }
            // Rebinding through notifyItemChanged runs convert again, which sets the same state
            // from isOpen.
            notifyItemChanged(helper.layoutPosition)
        }
        // The arrow's selected state is the inverse of isOpen: selected means collapsed.
        helper.getView<ImageView>(R.id.item_img_open).isSelected = !item.isOpen
        if (item.isOpen) {
            helper.getView<RoundLinearLayout>(R.id.item_rrl).visibility = View.VISIBLE
        } else {
            helper.getView<RoundLinearLayout>(R.id.item_rrl).visibility = View.GONE
        }

        // The pay-type view is hidden on every row.
        helper.setGone(R.id.tv_pay_type, true)
    }
}
