/*
 * Binds order rows whose controls and colour follow orderStatus, and gives unpaid orders (status
 * 0) a countdown that ends 30 minutes after orderTime. Each countdown is a CountDownTimer kept in
 * the timers map under the holder's identity hash. It is cancelled when the holder is rebound in
 * convert, recycled in onViewRecycled, or when the list detaches. When the countdown runs out, or
 * is already over at bind time, handleOrderFinished switches the row to the cancelled layout, with
 * reorder shown. The row's own model is not changed.
 */
package com.zalmetro.hcx.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.OrderListModel
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.LogUtils

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 我的订单
 */
@SuppressLint("SetTextI18n")
class MineAllOrderListDataAdapter : BaseQuickAdapter<OrderListModel.DataBean.RowsBean,
        BaseViewHolder>(R.layout.item_order_data), LoadMoreModule {
    // 用于管理每个 ViewHolder 的计时器
    private val timers = hashMapOf<Int, CountDownTimer>()

    // 使用 Handler 确保 UI 更新在主线程中
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registering these ids makes the adapter's child-click listener fire for the cancel, pay,
     * delete, refund-cancel and reorder views.
     */
    init {
        addChildClickViewIds(
            R.id.item_order_cancel_tv, R.id.item_order_pay_tv,
            R.id.item_order_del_tv, R.id.item_order_cancel_tk_tv,
            R.id.item_order_reorder
        )
    }

    /**
     * Binds are not guaranteed to run in this order, so every branch sets each toggled view
     * explicitly, because a recycled holder may still show another status's layout.
     */
    override fun convert(holder: BaseViewHolder, item: OrderListModel.DataBean.RowsBean) {
        // A recycled holder may still own the timer from its previous row. Cancelling it first
        // stops that old countdown from writing its minutes or finished layout into this row.
        timers.remove(System.identityHashCode(holder))?.cancel()
        holder.setText(R.id.item_order_number_tv, "订单编号：" + item.orderNo)
        holder.setText(R.id.item_rtv_sell_name, item.sellName)
        when (item.orderStatus) {
            0 -> {
                holder.setText(R.id.item_order_type_tv, "待支付")
                holder.setTextColor(
                    R.id.item_order_type_tv,
                    context.resources.getColor(R.color.color_FF5353)
                )
                //是否显示订单状态
                holder.setGone(R.id.item_order_service_progress, true)
                // Pending orders hide reorder and service progress and show cancel, pay and the
                // countdown area.
                holder.setGone(R.id.item_order_reorder, true)
                //是否显示取消订单
                holder.setVisible(R.id.item_order_cancel_tv, true)
                //是否显示立即支付
                holder.setVisible(R.id.item_order_pay_tv, true)
                holder.setVisible(R.id.item_countdown, true)
                val orderTime = item.orderTime
                // orderTime must match "yyyy-MM-dd HH:mm:ss". On a parse failure the row shows an
                // error text and no countdown is started; image, product name, cost name and price
                // are still set for that row.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // A null orderDate skips the whole countdown block below. The countdown area stays
                // visible and keeps the error text.
                val orderDate: Date? = try {
                    sdf.parse(orderTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    // 处理解析失败情况
                    holder.setText(R.id.item_tv_remaining_time, "时间解析错误")
                    null
                }

                orderDate?.let {
                    val currentTime = System.currentTimeMillis()
                    // Elapsed time since ordering. If orderTime is in the future, this is negative
                    // and the remaining time exceeds 30 minutes.
                    val timeDifference = currentTime - orderDate.time
                    // 30 × 60 × 1000 = 1,800,000 ms. This fits in Int before widening.
                    val thirtyMinutes: Long = (30 * 60 * 1000).toLong()

                    // Example: an order placed 12 minutes ago gives 720,000 ms elapsed, so the
                    // countdown starts at 1,080,000 ms. An order 31 minutes old goes straight to
                    // the finished layout.
                    if (timeDifference >= thirtyMinutes) {
                        // 订单超过30分钟直接处理完成状态
                        handleOrderFinished(holder)
                    } else {
                        // 倒计时启动
                        val remainingTimeInMillis = thirtyMinutes - timeDifference
                        startCountDown(holder, remainingTimeInMillis)
                    }
                }
            }

            // Cancelled orders offer only reorder. Cancel, pay, progress and the countdown are
            // hidden.
            1 -> {
                holder.setText(R.id.item_order_type_tv, "已取消")
                holder.setTextColor(
                    R.id.item_order_type_tv,
                    context.resources.getColor(R.color.color_999999)
                )
                holder.setGone(R.id.item_order_cancel_tv, true)
                holder.setGone(R.id.item_order_pay_tv, true)
                //是否显示订单状态
                holder.setGone(R.id.item_order_service_progress, true)
                holder.setVisible(R.id.item_order_reorder, true)
                holder.setGone(R.id.item_countdown, true)
            }

            // In-progress and completed (3) rows share the same colour and controls and differ
            // only in the status text.
            2 -> {
                holder.setText(R.id.item_order_type_tv, "进行中")
                holder.setTextColor(
                    R.id.item_order_type_tv,
                    context.resources.getColor(R.color.color_409EFF)
                )
                holder.setGone(R.id.item_order_cancel_tv, true)
                holder.setGone(R.id.item_order_pay_tv, true)
                holder.setGone(R.id.item_order_reorder, true)
                //是否显示订单状态
                holder.setVisible(R.id.item_order_service_progress, true)
                holder.setGone(R.id.item_countdown, true)
            }

            3 -> {
                holder.setText(R.id.item_order_type_tv, "已完成")
                holder.setTextColor(
                    R.id.item_order_type_tv,
                    context.resources.getColor(R.color.color_409EFF)
                )
                holder.setGone(R.id.item_order_cancel_tv, true)
                holder.setGone(R.id.item_order_pay_tv, true)
                holder.setGone(R.id.item_order_reorder, true)
                //是否显示订单状态
                holder.setVisible(R.id.item_order_service_progress, true)
                holder.setGone(R.id.item_countdown, true)
            }
        }
        // The image comes from countryLogo and is set for every status.
        ImageUtil.displayDIYNet(
            context,
            item.countryLogo,
            holder.getView<ImageView>(R.id.item_order_img),
            4
        )
        holder.setText(R.id.item_order_name_tv, item.productName)
        // If orderCostName is null or empty, a placeholder label is used. Otherwise the name is
        // followed by " :".
        holder.setText(
            R.id.item_tv_cost_name,
            if (TextUtils.isEmpty(item.orderCostName)) "暂无名称: " else "${item.orderCostName} :"
        )
        // Formatting uses the default locale's number format. With an English locale, 1234.5
        // prints as "1,234.5".
        holder.setText(
            R.id.item_order_tv_price,
            DecimalFormat.getNumberInstance().format(item.orderPrice)
        )
    }

    /**
     * Applies the same views as status 1 and also hides item_tv. It is reached at bind time for
     * expired orders or from a timer's onFinish.
     */
    private fun handleOrderFinished(holder: BaseViewHolder) {
        holder.setText(R.id.item_order_type_tv, "已取消")
        holder.setTextColor(
            R.id.item_order_type_tv,
            context.resources.getColor(R.color.color_999999)
        )
        holder.setGone(R.id.item_order_cancel_tv, true)
        holder.setGone(R.id.item_order_pay_tv, true)
        //是否显示订单状态
        holder.setGone(R.id.item_order_service_progress, true)
        holder.setVisible(R.id.item_order_reorder, true)
        holder.setGone(R.id.item_countdown, true)
        holder.setGone(R.id.item_tv, true)
    }

    @SuppressLint("DefaultLocale")
    private fun getRemainingTimeString(millisUntilFinished: Long): String {
        // Truncates to whole minutes. For example, 1,079,990 ms gives 17, so the text reads
        // "17分钟".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        return "${minutes}分钟"
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown(holder: BaseViewHolder, remainingTimeInMillis: Long) {
        // CountDownTimer calls onTick once right after start and then about every 60,000 ms. The
        // first text, shown just under the full remaining time, already rounds down one minute.
        val countDownTimer = object :
            CountDownTimer(remainingTimeInMillis, 60000) { // 每分钟更新一次剩余时间

            // The text update is posted to the main looper's queue, so it runs after this callback
            // returns.
            override fun onTick(millisUntilFinished: Long) {
                // 更新剩余时间的文本
                handler.post {
                    // 在主线程中更新UI
                    holder.setText(
                        R.id.item_tv_remaining_time,
                        getRemainingTimeString(millisUntilFinished)
                    )
                }
                // The remaining-time view is made non-clickable and non-focusable again on every
                // tick.
                holder.getView<TextView>(R.id.item_tv_remaining_time).isClickable = false
                holder.getView<TextView>(R.id.item_tv_remaining_time).isFocusable = false
                holder.getView<TextView>(R.id.item_tv_remaining_time).isFocusableInTouchMode = false
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                // 倒计时结束，完成订单处理
                handleOrderFinished(holder)
            }
        }
        // The timer is stored under the holder's identity, so rebinding, recycling and detaching
        // can each find it.
        countDownTimer.start()
        // 保存当前的计时器
        timers[System.identityHashCode(holder)] = countDownTimer
    }

    /**
     * 在ViewHolder被回收时调用，取消对应位置的计时器
     *
     * @param holder BaseViewHolder
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        // Whenever a holder leaves the screen for reuse, its countdown is stopped and dropped from
        // the map.
        super.onViewRecycled(holder)
        LogUtils.debug("q11qq", "onViewRecycled")
        // 取消特定位置的计时器
        val timer = timers[System.identityHashCode(holder)]
        timer?.cancel()
        timers.remove(System.identityHashCode(holder))
    }

    /**
     * 在recyclerView分离(如离开此页面)的时候回调
     *
     * @param recyclerView RecyclerView
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        LogUtils.debug("q11qq", "onDetachedFromRecyclerView")
        // 取消所有计时器
        for (timer in timers.values) {
            timer?.cancel()
        }
        // Clearing the map after cancelling leaves no stale timers. Any rows bound later start
        // fresh countdowns.
        timers.clear()
    }
}
