/*
 * Turns order rows into list items whose status label, colour and action buttons depend on
 * orderSource, orderStatus and orderTask. Every bind first cancels any timer left on the reused
 * holder. Unpaid source-1 rows then either show as cancelled right away or start a countdown that
 * ends in handleOrderFinished. Source-2 rows build their total from costAll entries matched
 * against a currency dictionary loaded once in init, and timers are dropped per holder on
 * recycling and all together when the adapter leaves its RecyclerView.
 */
package com.zalmetro.hcx.adapter

import android.os.CountDownTimer
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.model.OrderListModel.DataBean.RowsBean
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.SharedUtil
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Binds order rows. orderSource 1 and 2 use different status codes and price displays. Unpaid
 * source-1 rows run countdown timers, kept per view holder so they can be cancelled.
 */
class MineAllOrderListAdapter : BaseQuickAdapter<RowsBean, BaseViewHolder>(R.layout.item_order_data),
    LoadMoreModule {
    /**
     * Maps System.identityHashCode of a holder to the countdown currently writing into that
     * holder's views; at most one entry per holder, since each bind removes the old one before a
     * new one is added.
     */
    private val timers: MutableMap<Int, CountDownTimer> = HashMap()
    /**
     * Currency dictionary parsed once in init; source-2 rows look up each cost entry's costUnit
     * against its dictValue entries to get a label.
     */
    private var dictionariesBean: DictionariesBean
    override fun convert(holder: BaseViewHolder, item: RowsBean) {
        // Holders are reused for other rows, so a timer from the previous bind would keep
        // rewriting this row's remaining time and could later mark it cancelled.
        timers.remove(System.identityHashCode(holder))?.cancel()
        holder.setText(R.id.item_order_number_tv, "订单编号：" + item.orderNo)
        holder.setText(R.id.item_rtv_sell_name, item.sellName)
        // A null orderSource or any value other than 1 or 2 matches neither branch, so only the
        // logo and product name below are bound.
        if (item.orderSource != null && item.orderSource == 1) {
            when (item.orderStatus) {
                0 -> {
                    holder.setText(R.id.item_order_type_tv, "待支付")
                        .setTextColor(R.id.item_order_type_tv, context.resources.getColor(R.color.color_FF5353))
                        .setGone(R.id.item_order_service_progress, true)
                        .setGone(R.id.item_order_reorder, true)
                        .setVisible(R.id.item_order_cancel_tv, true)
                        .setVisible(R.id.item_order_pay_tv, true)
                        .setVisible(R.id.item_countdown, true)

                    // 将String日期转换为Date对象
                    val orderDateString = item.orderTime // 下单时间字符串
                    // The pattern must match orderTime. On a parse failure the row shows an error
                    // text and starts no countdown; price, logo and product name are still bound.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    var orderDate: Date? = null
                    try {
                        orderDate = sdf.parse(orderDateString)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        holder.setText(R.id.item_tv_remaining_time, "时间解析错误")
                    }

                    if (orderDate != null) {
                        // remainingTime holds the time elapsed since the order was placed.
                        // Example: 12 minutes elapsed gives 720000 ms, below the 1800000 ms
                        // window, so a countdown of 1080000 ms starts.
                        val currentTime = System.currentTimeMillis()
                        val remainingTime = currentTime - orderDate.time
                        val remainingTimeInMillis = 30 * 60 * 1000L // 30分钟转换为毫秒

                        // At exactly 30 minutes or later the row goes straight to the cancelled
                        // state and no timer is created.
                        if (remainingTime >= remainingTimeInMillis) {
                            handleOrderFinished(holder)
                        } else {
                            startCountDown(holder, remainingTimeInMillis - remainingTime)
                        }
                    }
                }

                1 -> {
                    holder.setText(R.id.item_order_type_tv, "取消订单")
                        .setTextColor(R.id.item_order_type_tv, context.resources.getColor(R.color.color_999999))
                        .setGone(R.id.item_order_cancel_tv, true)
                        .setGone(R.id.item_order_pay_tv, true)
                        .setGone(R.id.item_order_service_progress, true)
                        .setVisible(R.id.item_order_reorder, true)
                        .setGone(R.id.item_countdown, true)
                }

                // The label text is chosen by orderTask; values other than 1 and 2 set no label
                // text here. The colour and button visibility after this when block apply in every
                // case.
                2 -> {
                    when (item.orderTask) {
                        2 -> {
                            holder.setText(R.id.item_order_type_tv, "转案中")
                                .setGone(R.id.item_order_service_progress, true)
                        }

                        1 -> {
                            holder.setText(R.id.item_order_type_tv, "服务中")
                                .setVisible(R.id.item_order_service_progress, true)
                        }
                    }
                    holder.setTextColor(R.id.item_order_type_tv, context.resources.getColor(R.color.color_409EFF))
                        .setGone(R.id.item_order_cancel_tv, true)
                        .setGone(R.id.item_order_pay_tv, true)
                        .setGone(R.id.item_order_reorder, true)
                        .setGone(R.id.item_countdown, true)
                }

                3 -> {
                    holder.setText(R.id.item_order_type_tv, "已完成")
                        .setTextColor(R.id.item_order_type_tv, context.resources.getColor(R.color.color_409EFF))
                        .setGone(R.id.item_order_cancel_tv, true)
                        .setGone(R.id.item_order_pay_tv, true)
                        .setGone(R.id.item_order_reorder, true)
                        .setVisible(R.id.item_order_service_progress, true)
                        .setGone(R.id.item_countdown, true)
                }
            }
            holder.setGone(R.id.item_tv, true)
            // An empty or null orderCostName falls back to a placeholder label, otherwise the name
            // gets a colon appended.
            holder.setText(R.id.item_tv_cost_name, if (TextUtils.isEmpty(item.orderCostName)) "暂无名称: " else item.orderCostName + " :")
            // Formatted with the default locale's grouping, e.g. 1234.5 shows as 1,234.5 under a
            // US locale; a null price sets no text.
            if (item.orderPrice != null) {
                holder.setText(
                    R.id.item_order_tv_price,
                    DecimalFormat.getNumberInstance().format(item.orderPrice)
                )
            }
        } else if (item.orderSource != null && item.orderSource == 2) {
            // Only statuses 3, 4 and 5 set a label; any other status sets no label text, while the
            // styling after the block still applies.
            when (item.orderStatus) {
                3 -> {
                    holder.setText(R.id.item_order_type_tv, "转案中")
                        .setGone(R.id.item_order_service_progress, true)
                }

                4 -> {
                    when (item.orderTask) {
                        2 -> {
                            holder.setText(R.id.item_order_type_tv, "转案中")
                                .setGone(R.id.item_order_service_progress, true)
                        }

                        1 -> {
                            holder.setText(R.id.item_order_type_tv, "服务中")
                                .setVisible(R.id.item_order_service_progress, true)
                        }
                    }
                }

                5 -> {
                    holder.setText(R.id.item_order_type_tv, "已完成")
                        .setVisible(R.id.item_order_service_progress, true)
                }
            }
            holder.setTextColor(R.id.item_order_type_tv, context.resources.getColor(R.color.color_409EFF))
                .setGone(R.id.item_order_cancel_tv, true)
                .setGone(R.id.item_order_pay_tv, true)
                .setGone(R.id.item_order_reorder, true)
                .setGone(R.id.item_countdown, true)
            holder.setVisible(R.id.item_tv, true)
            holder.setText(R.id.item_tv_cost_name, "订单总金额: ")
            val sb = StringBuilder()
            // The total text joins, with "+", the dictionary label and AppUtils.toPrice of
            // costPrice for each cost entry whose unit matches. Entries with no match are skipped,
            // and if none match the price text is empty.
            if (dictionariesBean.data.size > 0 && item.costAll != null) {
                for (i in item.costAll) {
                    for (j in dictionariesBean.data) {
                        // costUnit is compared as a string with dictValue; a cost entry matching
                        // several dictionary entries is appended once per match.
                        if (i.costUnit.toString() + "" == j.dictValue) {
                            if (sb.isNotEmpty()) {
                                sb.append("+")
                            }
                            sb.append(j.dictLabel).append(AppUtils.toPrice(i.costPrice.toInt()))
                        }
                    }
                }
            }
            holder.setText(R.id.item_order_tv_price, sb.toString())
        }


        // The logo and product name are bound for every row, whatever its source.
        val countryLogo = item.countryLogo
        ImageUtil.displayDIYNet(context, countryLogo, holder.getView(R.id.item_order_img), 4)
        holder.setText(R.id.item_order_cost_name, item.productName)
    }

    /**
     * Reached both when the 30-minute window had already passed at bind time and from a running
     * timer's onFinish. It hides the pay, cancel, progress and countdown views and shows reorder.
     */
    fun handleOrderFinished(holder: BaseViewHolder) {
        holder.setText(R.id.item_order_type_tv, "已取消")
            .setTextColor(R.id.item_order_type_tv, context.resources.getColor(R.color.color_999999))
            .setGone(R.id.item_order_cancel_tv, true)
            .setGone(R.id.item_order_pay_tv, true)
            .setGone(R.id.item_order_service_progress, true)
            .setVisible(R.id.item_order_reorder, true)
            .setGone(R.id.item_countdown, true)
            .setGone(R.id.item_tv, true)
    }

    // 根据剩余时间返回以分钟为单位的时间字符串
    fun getRemainingTimeString(millisUntilFinished: Long): String {
        // Minutes are truncated, so 119999 ms shows as 1 and anything under 60000 ms shows as 0.
        return TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).toString() + "分钟"
    }

    /**
     * The timer captures the holder itself, so it must be cancelled before that holder shows
     * another row; convert, onViewRecycled and onDetachedFromRecyclerView do that through the
     * timers map.
     */
    private fun startCountDown(holder: BaseViewHolder, remainingTimeInMillis: Long) {
        // 倒计时更新间隔为60秒
        val timer = object : CountDownTimer(remainingTimeInMillis, 60 * 1000L) {
            // With the 60-second interval the text moves down about one minute per tick, starting
            // from the full remaining time.
            override fun onTick(millisUntilFinished: Long) {
                // 更新剩余时间文本
                holder.setText(R.id.item_tv_remaining_time, getRemainingTimeString(millisUntilFinished))
            }

            override fun onFinish() {
                handleOrderFinished(holder)
            }
        }.start()
        // Keyed by holder identity so that rebinding and onViewRecycled can look up this holder's timer.
        timers[System.identityHashCode(holder)] = timer
    }

    /**
     * Cancels and forgets the recycled holder's timer so it stops writing into views that will be
     * rebound.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        LogUtils.debug("q11qq", "onViewRecycled")
        val timer = timers[System.identityHashCode(holder)]
        timer?.cancel()
        timers.remove(System.identityHashCode(holder))
    }

    /**
     * Cancels every timer still held, since the list no longer shows any of these rows.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        LogUtils.debug("q11qq", "onDetachedFromRecyclerView")
        // 在RecyclerView移除之前取消所有计时器
        for (timer in timers.values) {
            timer?.cancel()
        }
        timers.clear()  // 清空映射
    }

    init {
        // Reads the currencySymbols entry, with an empty default, from the value
        // SharedUtil.getCurrencySymbols returns, and parses it into the dictionary used for
        // source-2 totals.
        dictionariesBean =
            DictionariesBean.objectFromData(SharedUtil.getCurrencySymbols()["currencySymbols", ""].toString() + "")
        // Registers these child views so the adapter's child-click listener fires when they are
        // tapped.
        addChildClickViewIds(
            R.id.item_order_cancel_tv,
            R.id.item_order_pay_tv,
            R.id.item_order_del_tv,
            R.id.item_order_cancel_tk_tv,
            R.id.item_order_reorder,
            R.id.item_order_service_progress
        )
    }
}
