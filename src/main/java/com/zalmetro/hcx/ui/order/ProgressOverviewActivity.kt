/*
 * Shows how far an order has moved through its flow steps, as a horizontal progress bar, two
 * percentage labels and a list of steps. initView reads the order detail from the JSON string
 * extra "data" and looks for the step whose id equals flowId. From that step it builds
 * OrderSpeedBean rows tagged 0 for done, 1 for current, 2 for next and 3 for the rest, in list
 * order, then hands them to OrderStepAdapter. A flowId of 0 marks every step as done and shows
 * 100%. No presenter or network work happens here.
 */
package com.zalmetro.hcx.ui.order

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.OrderStepAdapter
import com.zalmetro.hcx.bean.order.OrderDetailBean
import com.zalmetro.hcx.bean.order.OrderSpeedBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.HorzProgressView
import com.zalmetro.hcx.utils.LogUtils
import java.text.DecimalFormat
import android.text.TextUtils

/**
 * 进度总览
 */
class ProgressOverviewActivity : KTBaseActivity<KtNullPresenter>(), KtNullView {

    /**
     * Set once in initView from the "data" extra; the rest of initView needs it to be non-null.
     */
    private var dataBean: OrderDetailBean.DataBean? = null

    private var payType = 0

    /**
     * Collects the step rows in display order during initView, then passes them to the adapter
     * once at the end.
     */
    private var orderSpeedBean: ArrayList<OrderSpeedBean> = java.util.ArrayList()

    private val orderStepAdapter = OrderStepAdapter()

    override fun createPresenter(): KtNullPresenter {
        // Returns a presenter tied to this activity; the screen itself sends no requests through
        // it.
        return KtNullPresenter(this)
    }

    override fun setContentLayoutView(): View {
        // Inflated with a null parent, so the base activity decides where the root view is
        // attached.
        return layoutInflater.inflate(R.layout.activity_progress_overview, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        intent?.apply {
            // extras!! throws if the activity was started without extras, and a missing "data" key
            // passes null to objectFromData.
            dataBean = OrderDetailBean.DataBean.objectFromData(extras!!.getString("data"))
        }
        // This local copy hides the field so the rest of the method needs no null checks; !!
        // throws if parsing gave null.
        val dataBean = this.dataBean!!

        // Walks the steps by index. With an empty list nothing is added, the bar and labels keep
        // their layout values, and the step list stays empty.
        for (i in 0..dataBean.orderFlowVoList.size-1) {
            // flowId 0 is treated as a finished order: the bar and labels are set to 100% on each
            // pass, and every step is added with type 0.
            if (dataBean.flowId == 0) {
                findViewById<HorzProgressView>(R.id.hpvBar).max = 100.0
                findViewById<HorzProgressView>(R.id.hpvBar).currentNum = 100.0
                findViewById<TextView>(R.id.tvCurrentProgress).text = "当前100%"
                findViewById<TextView>(R.id.tvRemainingProgress).text = "剩余0%"
                // An empty or null cost, Alipay trade number or outer trade number is shown as "无"
                // so the row never shows a blank value. The same mapping is used for every row
                // type below.
                orderSpeedBean.add(
                    OrderSpeedBean(
                        0,
                        dataBean.orderFlowVoList[i].title,
                        dataBean.orderFlowVoList[i].explain,
                        if (TextUtils.isEmpty(dataBean.orderFlowVoList[i].costAmount)) "无" else dataBean.orderFlowVoList[i].costAmount,
                        if (TextUtils.isEmpty(dataBean.orderFlowVoList[i].aliTradeNo)) "无" else dataBean.orderFlowVoList[i].aliTradeNo,
                        if (TextUtils.isEmpty(dataBean.orderFlowVoList[i].outerTradeNo)) "无" else dataBean.orderFlowVoList[i].outerTradeNo,
                        dataBean.orderFlowVoList[i].whetherCost,
                        dataBean.orderFlowVoList[i].whetherContract,
                        dataBean.orderFlowVoList[i].whetherMaterial
                    )
                )
            } else {
                // Only the step whose id matches flowId builds rows. If flowId is non-zero and no
                // id matches, the list stays empty. If two steps match, rows are added once for
                // each match.
                if (dataBean.flowId == dataBean.orderFlowVoList[i].id) {
                    // subList(0, i).size is just i, the number of steps before the current one.
                    // Example: with 5 steps and the match at i = 2, currentNum = 2 and max = 5.
                    findViewById<HorzProgressView>(R.id.hpvBar).currentNum =
                        dataBean.orderFlowVoList.subList(0, i).size.toDouble()
                    findViewById<HorzProgressView>(R.id.hpvBar).max =
                        dataBean.orderFlowVoList.size.toDouble()

                    // The "0.00%" pattern multiplies by 100, so 2/5 prints "40.00%" and the
                    // remaining (5 - 2)/5 prints "60.00%". The division is in float, which keeps
                    // 2/5 from becoming 0.
                    val df = DecimalFormat("0.00%")
                    findViewById<TextView>(R.id.tvCurrentProgress).text =
                        "当前" + df.format(dataBean.orderFlowVoList.subList(0, i).size.toFloat() / dataBean.orderFlowVoList.size)
                    findViewById<TextView>(R.id.tvRemainingProgress).text =
                        "剩余" + df.format((dataBean.orderFlowVoList.size - dataBean.orderFlowVoList.subList(
                            0,
                            i
                        ).size).toFloat() / dataBean.orderFlowVoList.size)


                    // 以完成
                    for (element in 0..dataBean.orderFlowVoList.subList(0, i).size-1) {
                        // Adds each step before the current one, indices 0 to i-1, as type 0
                        // (done). Then the current step i is added as type 1.
                        orderSpeedBean.add(
                            OrderSpeedBean(
                                0,
                                dataBean.orderFlowVoList[element].title,
                                dataBean.orderFlowVoList[element].explain,
                                if (TextUtils.isEmpty(dataBean.orderFlowVoList[element].costAmount)) "无" else dataBean.orderFlowVoList[element].costAmount,
                                if (TextUtils.isEmpty(dataBean.orderFlowVoList[element].aliTradeNo)) "无" else dataBean.orderFlowVoList[element].aliTradeNo,
                                if (TextUtils.isEmpty(dataBean.orderFlowVoList[element].outerTradeNo)) "无" else dataBean.orderFlowVoList[element].outerTradeNo,
                                dataBean.orderFlowVoList[element].whetherCost,
                                dataBean.orderFlowVoList[element].whetherContract,
                                dataBean.orderFlowVoList[element].whetherMaterial
                            )
                        )
                    }
                    // 当前
                    orderSpeedBean.add(
                        OrderSpeedBean(
                            1,
                            dataBean.orderFlowVoList[i].title,
                            dataBean.orderFlowVoList[i].explain,
                            if (TextUtils.isEmpty(dataBean.orderFlowVoList[i].costAmount)) "无" else dataBean.orderFlowVoList[i].costAmount,
                            if (TextUtils.isEmpty(dataBean.orderFlowVoList[i].aliTradeNo)) "无" else dataBean.orderFlowVoList[i].aliTradeNo,
                            if (TextUtils.isEmpty(dataBean.orderFlowVoList[i].outerTradeNo)) "无" else dataBean.orderFlowVoList[i].outerTradeNo,
                            dataBean.orderFlowVoList[i].whetherCost,
                            dataBean.orderFlowVoList[i].whetherContract,
                            dataBean.orderFlowVoList[i].whetherMaterial
                        )
                    )
                    // 下一个
                    if (i < dataBean.orderFlowVoList.size - 1) {
                        if (i != dataBean.orderFlowVoList.size - 1) {
                            // The next step i+1 is added as type 2, but only when the current step
                            // is not the last one.
                            orderSpeedBean.add(
                                OrderSpeedBean(
                                    2,
                                    dataBean.orderFlowVoList[i + 1].title,
                                    dataBean.orderFlowVoList[i + 1].explain,
                                    if (TextUtils.isEmpty(dataBean.orderFlowVoList[i + 1].costAmount)) "无" else dataBean.orderFlowVoList[i + 1].costAmount,
                                    if (TextUtils.isEmpty(dataBean.orderFlowVoList[i + 1].aliTradeNo)) "无" else dataBean.orderFlowVoList[i + 1].aliTradeNo,
                                    if (TextUtils.isEmpty(dataBean.orderFlowVoList[i + 1].outerTradeNo)) "无" else dataBean.orderFlowVoList[i + 1].outerTradeNo,
                                    dataBean.orderFlowVoList[i + 1].whetherCost,
                                    dataBean.orderFlowVoList[i + 1].whetherContract,
                                    dataBean.orderFlowVoList[i + 1].whetherMaterial
                                )
                            )
                        }
                    }
                    // 剩余未完成
                    if (i < dataBean.orderFlowVoList.size - 2) {
                        // The steps from i+2 to the end are added as type 3. The guard keeps i+2
                        // within the list size. Example: with 5 steps and i = 2, only index 4 is
                        // added, so the list holds 2 done, 1 current, 1 next and 1 remaining row.
                        for (element in 0..dataBean.orderFlowVoList.subList(
                            i + 2,
                            dataBean.orderFlowVoList.size
                        ).size-1) {
                            orderSpeedBean.add(
                                OrderSpeedBean(
                                    3,
                                    dataBean.orderFlowVoList.subList(
                                        i + 2,
                                        dataBean.orderFlowVoList.size
                                    )[element].title,
                                    dataBean.orderFlowVoList.subList(
                                        i + 2,
                                        dataBean.orderFlowVoList.size
                                    )[element].explain,
                                    if (TextUtils.isEmpty(
                                            dataBean.orderFlowVoList.subList(
                                                i + 2,
                                                dataBean.orderFlowVoList.size
                                            )[element].costAmount
                                        )
                                    ) "无" else dataBean.orderFlowVoList.subList(
                                        i + 2,
                                        dataBean.orderFlowVoList.size
                                    )[element].costAmount,
                                    if (TextUtils.isEmpty(
                                            dataBean.orderFlowVoList.subList(
                                                i + 2,
                                                dataBean.orderFlowVoList.size
                                            )[element].aliTradeNo
                                        )
                                    ) "无" else dataBean.orderFlowVoList.subList(
                                        i + 2,
                                        dataBean.orderFlowVoList.size
                                    )[element].aliTradeNo,
                                    if (TextUtils.isEmpty(
                                            dataBean.orderFlowVoList.subList(
                                                i + 2,
                                                dataBean.orderFlowVoList.size
                                            )[element].outerTradeNo
                                        )
                                    ) "无" else dataBean.orderFlowVoList.subList(
                                        i + 2,
                                        dataBean.orderFlowVoList.size
                                    )[element].outerTradeNo,
                                    dataBean.orderFlowVoList.subList(
                                        i + 2,
                                        dataBean.orderFlowVoList.size
                                    )[element].whetherCost,
                                    dataBean.orderFlowVoList.subList(
                                        i + 2,
                                        dataBean.orderFlowVoList.size
                                    )[element].whetherContract,
                                    dataBean.orderFlowVoList.subList(
                                        i + 2,
                                        dataBean.orderFlowVoList.size
                                    )[element].whetherMaterial
                                )
                            )
                        }
                    }
                    // Logs the built rows as JSON under the tag "BBBB", once for each matching
                    // step.
                    LogUtils.debug("BBBB", Gson().toJson(orderSpeedBean))
                }
            }
        }
        // Vertical linear layout, so the rows appear in the order they were added.
        findViewById<RecyclerView>(R.id.rvStep).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvStep).adapter = orderStepAdapter
        // Hands the whole list to the adapter after every branch has run; the list is not changed
        // after this point.
        orderStepAdapter.setList(orderSpeedBean)
    }

    /**
     * Left empty; all the data this screen shows comes from the intent in initView.
     */
    override fun getNewsData() {

    }

}
