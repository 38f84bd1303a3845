/*
 * Shows an order's fee groups, each as a titled row holding a two-column grid of cost entries
 * drawn by TaskCostBodyAdapter. The owner supplies the cost-unit dictionary, order number and
 * writer task id through getDictionariesBean, and the activity through setActivity. Each bind
 * builds a fresh inner adapter, gives it the dictionary and handles its child clicks. The price
 * area opens a shared rate dialog, the pay button starts CostProjectDetailActivity with a bundle,
 * and the voucher button opens DocViewerActivity.
 */
package com.zalmetro.hcx.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cherry.lib.doc.DocViewerActivity
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderTaskCostCustomerAppBean
import com.zalmetro.hcx.ui.order.cost.CostProjectDetailActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ConvertUtils
import com.zalmetro.hcx.utils.JumpUtils

/**
 * 费用
 */
class TaskCostAdapter : BaseQuickAdapter<OrderTaskCostCustomerAppBean.DataBean, BaseViewHolder>(R.layout.item_task_cost) {
    /**
     * Entries are matched to a cost's costUnit by dictValue; while null, inner rows get no
     * dictionary and price clicks open nothing.
     */
    private var dictionariesBean: DictionariesBean? = null
    /**
     * Created by the first costDialog call and reused by every later one, so it keeps the context
     * it was first built with.
     */
    private var dialog: Dialog? = null
    /**
     * A voucher click casts this to AppCompatActivity, so setActivity has to be called with such
     * an activity before that click.
     */
    var activitys: Activity? = null
    /**
     * The defaults "" and -1 go to the detail screen unchanged if getDictionariesBean was never
     * called.
     */
    private var orderNo = ""
    private var writerTaskId = -1

    fun setActivity(activity: Activity) {
        activitys = activity
    }

    /**
     * 获取字典
     */
    fun getDictionariesBean(dictionaries: DictionariesBean, orderNum: String, writerTaskIds: Int) {
        // Rows already on screen keep the inner adapter they were bound with, so only rows bound
        // after this call receive the dictionary.
        dictionariesBean = dictionaries
        orderNo = orderNum
        writerTaskId = writerTaskIds
    }

    override fun convert(holder: BaseViewHolder, item: OrderTaskCostCustomerAppBean.DataBean) {
        // Types 1 to 4 choose a fixed group title; any other type leaves the title view unwritten.
        when(item.type){
            1 ->
                holder.setText(R.id.item_tv_cost_name,"服务费")

            2 ->
                holder.setText(R.id.item_tv_cost_name,"三方")

            3 ->
                holder.setText(R.id.item_tv_cost_name,"政府")

            4 ->
                holder.setText(R.id.item_tv_cost_name,"投资")

        }
        // Because a new inner adapter is made on each bind, the listener below reads this item's
        // cost list and not one left over from a recycled row.
        var taskCostBodyAdapter = TaskCostBodyAdapter()
        var recyclerView = holder.getView<RecyclerView>(R.id.rv_body_cost)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = taskCostBodyAdapter
        taskCostBodyAdapter.setList(item.costList)
        dictionariesBean?.let { taskCostBodyAdapter.getDictionariesBean(it) }
        taskCostBodyAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_ll_price -> {
                    // Only isRmb 2 opens the dialog. Every dictionary entry whose dictValue equals
                    // costUnit as text calls costDialog; for example, costUnit 3 matches dictValue
                    // "3".
                    when (taskCostBodyAdapter.data[position].isRmb) {
                        2 ->
                            dictionariesBean?.data?.forEach {
                                if (taskCostBodyAdapter.data[position].costUnit.toString() == it.dictValue
                                ) {
                                    costDialog(
                                        context,
                                        "${it.dictLabel}${taskCostBodyAdapter.data[position].orderPrice}\n当天汇率1${it.remark}=" +
                                                "${taskCostBodyAdapter.data[position].rate}人民币"
                                    )
                                }
                            }
                    }
                }

                /**
                 * 支付
                 */
                R.id.item_rtv_pay -> {
                    // The detail screen receives the cost id, order number, writer task id,
                    // payType and costName.
                    var bundle = Bundle()
                    bundle.putInt("orderCostId", taskCostBodyAdapter.data[position].id)
                    bundle.putString("orderNo", orderNo)
                    bundle.putInt("writerTaskId", writerTaskId)
                    // payType is true when chargingPartyId is 1, or otherwise when tollType is 1.
                    // For example, chargingPartyId 2 with tollType 1 gives true, and
                    // chargingPartyId 2 with tollType 0 gives false.
                    when (taskCostBodyAdapter.data[position].chargingPartyId) {
                        1 ->
                            bundle.putBoolean("payType", true)

                        else -> {
                            when (taskCostBodyAdapter.data[position].tollType) {
                                1 ->
                                    bundle.putBoolean("payType", true)

                                else ->
                                    bundle.putBoolean("payType", false)

                            }
                        }
                    }

                    bundle.putString("costName", taskCostBodyAdapter.data[position].costName)
                    JumpUtils.skip(context, CostProjectDetailActivity::class.java, false, bundle)
                }
                /**
                 * 查看凭证
                 */
                R.id.item_rtv_view_vouchers -> {
                    DocViewerActivity.launchDocViewer(
                        activitys as AppCompatActivity,
                        1,
                        AppUtils.isHttps(taskCostBodyAdapter.data[position].voucher),
                    )
                }
            }
        }

    }

    /**
     * 提示
     */
    fun costDialog(context: Context, costBody: String) {
        // The dialog is built on the first call only. The content view is set again on every call,
        // so the text and the close listener are bound to fresh views each time.
        if (dialog == null) {
            dialog = Dialog(context, R.style.DialogTheme)
        }

        dialog!!.setContentView(R.layout.dialog_cost_body)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        val tvDialogBody = dialog!!.findViewById<TextView>(R.id.tvDialogBody)
        tvDialogBody.text = costBody
        val tvClose = dialog!!.findViewById<TextView>(R.id.tvClose)
        tvClose.setOnClickListener { v: View? -> dialog?.dismiss() }
        val window = dialog!!.window
        val lp = window!!.attributes
        // The width comes from ConvertUtils.toPx(270f) and the window is centered; the code leaves
        // the height unchanged.
        lp.width = ConvertUtils.toPx(270f)
        window.attributes = lp
        window.setGravity(Gravity.CENTER)
        dialog!!.show()

    }
}
