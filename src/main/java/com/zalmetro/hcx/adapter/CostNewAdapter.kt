/*
 * Binds one cost group by splitting its entries into unit-1 amounts and all other amounts, summing
 * each group, and showing both subtotals. It also shows a total in which the other-currency
 * subtotal is converted with the exchange rate, then fills a nested non-scrolling list with the
 * group's entries. The currency name, symbol and rate are read from adapter fields, so
 * setCurrencyName has to run before rows bind.
 */
package com.zalmetro.hcx.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.project.NewProjectCostListBean
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.Arith

class CostNewAdapter() :
    BaseQuickAdapter<NewProjectCostListBean, BaseViewHolder>(R.layout.item_new_cost_detail) {

    /**
     * Defaults to 0.0, so until setCurrencyName runs the other-currency subtotal adds nothing to
     * the total.
     */
    private var exchangeRate: Double = 0.0
    private var otherPrice: Double = 0.0
    private var rmbPrice: Double = 0.0
    /**
     * These lists and the sums above are scratch state shared by every row; convert clears and
     * resets them at the start of each bind, before anything is read.
     */
    private val otherWeChatPriceList = ArrayList<Double>()
    private val rmbWeChatPriceList = ArrayList<Double>()
     private var currencyName: String = ""
     private var currencySymbol: String = ""

    fun setCurrencyName(currencyName: String, currencySymbol: String, exchangeRate: Double) {
        this.currencyName = currencyName
        this.currencySymbol = currencySymbol
        this.exchangeRate = exchangeRate
    }


    override fun convert(holder: BaseViewHolder, item: NewProjectCostListBean) {
        holder.setText(R.id.tvTitle, item.title)

        otherWeChatPriceList.clear()
        rmbWeChatPriceList.clear()
        for (i in 0 until item.data.size) {
            // Entries with a null unit are skipped entirely; unit 1 goes to the rmb list and any
            // other unit goes to the other list.
            if (item.data[i].unit != null) {
                if (item.data[i].unit == null || item.data[i].unit != 1) {
                    otherWeChatPriceList.add(item.data[i].amount)
                    holder.setText(R.id.tvOtherCOst,"${currencyName}费用小计")
                } else {
                    rmbWeChatPriceList.add(item.data[i].amount)
                }
            }
        }

        otherPrice = 0.0
        for (i in 0 until otherWeChatPriceList.size) {
            otherPrice += otherWeChatPriceList[i]
        }
        rmbPrice = 0.0
        for (i in 0 until rmbWeChatPriceList.size) {
            rmbPrice = Arith.add(rmbPrice, rmbWeChatPriceList[i])
        }
        holder.setText(R.id.tvOtherUnit, "$currencySymbol")
        // A zero subtotal shows "-" instead of a formatted price; for the rmb side, the unit label
        // is also hidden.
        if (otherPrice != 0.0) {
            holder.setText(R.id.tvOtherPrice, AppUtils.toPrice(otherPrice))
        } else {
            holder.setText(R.id.tvOtherPrice, "-")
        }
        if (rmbPrice != 0.0) {
            holder.setText(R.id.tvRMBCostPrice, AppUtils.toPrice(rmbPrice))
            holder.setVisible(R.id.tvRMBCostUnit,true)
        } else {
            holder.setText(R.id.tvRMBCostPrice, "-")
            holder.setGone(R.id.tvRMBCostUnit,true)
        }
        // Total = otherPrice × exchangeRate + rmbPrice, so other 10, rate 0.5 and rmb 3 give 8.
        holder.setText(R.id.tvPrice, AppUtils.toPrice(Arith.add(Arith.mul(otherPrice, exchangeRate), rmbPrice)))

        val rvCost = holder.getView<RecyclerView>(R.id.rvCost)
        // Vertical scrolling is disabled so the inner list does not scroll on its own inside the
        // outer list.
        rvCost.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // A new CostBodyAdapter is made on every bind, and its currency is set before setList so
        // its rows bind with that currency.
        val costBodyAdapter = CostBodyAdapter()
        rvCost.adapter = costBodyAdapter
        costBodyAdapter.setCurrencyName( currencyName,  currencySymbol)
        costBodyAdapter.setList(item.data)
    }

}
