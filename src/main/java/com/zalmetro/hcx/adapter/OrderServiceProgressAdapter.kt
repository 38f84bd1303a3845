/*
 * Renders an order's task list as a vertical timeline whose row style is picked by taskStatus and
 * taskObject. convert first hides the top connector on the first row and the bottom one on the
 * last. It then styles the row as not started (0 or 1), in progress (2) or done (3). Within a
 * status, taskObject 1 or 2 picks the card color, the type label text and its icon. The four
 * helper methods each style one part of the row and resolve color ids through the adapter's
 * context, and convert calls them per branch so a recycled row is restyled for its new item.
 */
package com.zalmetro.hcx.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundRelativeLayout
import com.csdn.roundview.RoundTextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.OrderTaskListModel
import com.zalmetro.hcx.utils.AppUtils

class OrderServiceProgressAdapter :
    BaseQuickAdapter<OrderTaskListModel.DataBean,
            BaseViewHolder>(R.layout.item_order_service_progress) {
    override fun convert(holder: BaseViewHolder, item: OrderTaskListModel.DataBean) {

        // INVISIBLE rather than GONE keeps the connector's space in the layout; with a single
        // item, position 0 is also the last, so both connectors hide.
        if (holder.layoutPosition == 0) {
            //只有 第一条不显示竖线
            holder.getView<View>(R.id.view_item_heard).visibility = View.INVISIBLE
        } else {
            holder.getView<View>(R.id.view_item_heard).visibility = View.VISIBLE
        }

        // getDefItemCount() - 1 is the index of the last data item; with 4 items, only position 3
        // hides the footer line.
        if (holder.layoutPosition == (getDefItemCount() - 1)) {
            // 只有 最后一条不显示竖线
            holder.getView<View>(R.id.view_item_footer).visibility = View.INVISIBLE
        } else {
            holder.getView<View>(R.id.view_item_footer).visibility = View.VISIBLE
        }

        holder.setText(R.id.tv_item_title, item.title)
        holder.setText(R.id.tv_item_body, item.taskRemark)

        // Looked up once and styled in each status branch, since each branch gives the tag
        // different text, colors or visibility.
        val tvServiceInProgress = holder.getView<RoundTextView>(R.id.tv_service_in_progress)

        when (item.taskStatus) {
            // Statuses 0 and 1 share one look: status tag gone, time and remark hidden, and
            // item_view_false shown instead of item_view_true.
            0, 1 -> {
                holder.setVisible(R.id.item_view_false, true)
                holder.setGone(R.id.item_view_true, true)

                setBackgroundColor(holder, R.color.color_FFE8E8E8)
                tvServiceInProgress.visibility = View.GONE

                setItemVisibility(holder, View.GONE)

                // The label is set to the grey color before taskObject is checked, so it is grey
                // even when neither object branch matches.
                holder.setTextColor(
                    R.id.img_service_type,
                    context.resources.getColor(R.color.color_FF9F9F9F, null)
                )

                // taskObject picks the label text; both objects use the same icon_order_weikaiqi
                // here and keep the default grey from setupTaskType.
                when (item.taskObject) {
                    1 -> { // 客户
                        // Status 1 applies the same color the card already got above, so statuses
                        // 0 and 1 look alike.
                        if (item.taskStatus == 1) {
                            setBackgroundColor(holder, R.color.color_FFE8E8E8)
                        }
                        setupTaskType(holder, "客户", R.drawable.icon_order_weikaiqi)
                    }

                    2 -> { // 文案
                        if (item.taskStatus == 1) {
                            setBackgroundColor(holder, R.color.color_FFE8E8E8)
                        }
                        setupTaskType(holder, "文案", R.drawable.icon_order_weikaiqi)
                    }

                    else -> {

                    }
                }
            }

            // In progress shows both the time and remark lines, with the time line built from the
            // remaining working days.
            2 -> { // 进行中
                holder.setGone(R.id.item_view_false, true)
                holder.setVisible(R.id.item_view_true, true)

                setItemVisibility(holder, View.VISIBLE)
                // surplusDay is concatenated as is, so a surplusDay of 3 gives "预计3个工作日".
                holder.setText(
                    R.id.tv_item_time,
                    "预计" + item.surplusDay + "个工作日"
                ) // 预计 1 个工作日

                // The tag text is set here because setupServiceInProgress only sets visibility and
                // colors.
                tvServiceInProgress.text = "进行中"
                setupServiceInProgress(
                    tvServiceInProgress,
                    visibility = View.VISIBLE,
                    textColorResId = R.color.color_FFFF9709,
                    backgroundColorResId = R.color.color_82FFEDD5,
                    strokeColorResId = R.color.color_A3FF9709
                )
                holder.setTextColor(
                    R.id.img_service_type,
                    context.resources.getColor(R.color.white, null)
                )

                // taskObject 1 and 2 each get their own card tint and colored icon, with the label
                // text color passed as white to setupTaskType.
                when (item.taskObject) {
                    1 -> { // 客户
                        setBackgroundColor(holder, R.color.color_24FFA50D)
                        setupTaskType(holder, "客户", R.drawable.icon_order_kehu, R.color.white)
                    }

                    2 -> { // 文案
                        setBackgroundColor(holder, R.color.color_1F26C075)
                        setupTaskType(holder, "文案", R.drawable.icon_order_wenan, R.color.white)
                    }
                }
            }

            // Done rows reuse the item_view_false marker of not-started rows but show the time and
            // remark lines, with the time taken from endTime.
            3 -> { // 已完成
                holder.setGone(R.id.item_view_true, true)
                holder.setVisible(R.id.item_view_false, true)

                setItemVisibility(holder, View.VISIBLE)
                // When endTime is null, tv_item_time is still made visible but shows no text.
                if (item.endTime != null) {
                    holder.setText(
                        R.id.tv_item_time,
                        AppUtils.extractDateFromString(item.endTime!!)
                    ) // 日期

                } else {
                    holder.setText(R.id.tv_item_time, "")
                }

                // The same tag as in progress, with its own text and its own set of text,
                // background and stroke colors.
                tvServiceInProgress.text = "已完成"
                setupServiceInProgress(
                    tvServiceInProgress,
                    visibility = View.VISIBLE,
                    textColorResId = R.color.color_FF1261FF,
                    backgroundColorResId = R.color.color_82CBE0FF,
                    strokeColorResId = R.color.color_A31261FF
                )
                holder.setTextColor(
                    R.id.img_service_type,
                    context.resources.getColor(R.color.white, null)
                )
                // Object styling here matches the in-progress branch: the same card tints, icons
                // and white label text.
                when (item.taskObject) {
                    1 -> { // 客户
                        setBackgroundColor(holder, R.color.color_24FFA50D)
                        setupTaskType(holder, "客户", R.drawable.icon_order_kehu, R.color.white)
                    }

                    2 -> { // 文案
                        setBackgroundColor(holder, R.color.color_1F26C075)
                        setupTaskType(holder, "文案", R.drawable.icon_order_wenan, R.color.white)
                    }
                }
            }
        }


    }

    /**
     * 公共设置方法：根据类型和状态设置类型标识
     *
     * @param holder   RecyclerView 的 ViewHolder
     * @param typeText 类型字符串
     * @param imageResId 图标资源文件ID
     * @param textColorResId 颜色资源ID（可选）
     */
    fun setupTaskType(
        holder: BaseViewHolder,
        typeText: String,
        imageResId: Int,
        textColorResId: Int = R.color.color_FF9F9F9F
    ) {

        // Label text and background drawable are replaced on every call; textColorResId defaults
        // to the grey used for not-started rows, and active or done rows pass white.
        holder.setText(R.id.img_service_type, typeText)
        holder.setBackgroundResource(R.id.img_service_type, imageResId)
        holder.setTextColor(
            R.id.img_service_type,
            context.resources.getColor(textColorResId, null)
        )
    }

    fun setBackgroundColor(
        holder: BaseViewHolder,
        resId: Int
    ) {
        // Colors the rrl_body card; resId must be a color resource, because it is resolved with
        // getColor.
        val rl_body = holder.getView<RoundRelativeLayout>(R.id.rrl_body)
        rl_body.setBackgroundColor(context.resources.getColor(resId, null))
    }

    /**
     * 公共设置方法：根据状态设置 RoundTextView 的属性
     *
     * @param tvServiceInProgress 条目中的 RoundTextView 组件
     * @param visibility 可见性（View.VISIBLE 或 View.GONE）
     * @param textColorResId 文本颜色资源ID
     * @param backgroundColorResId 背景颜色资源ID
     * @param strokeColorResId 描边颜色资源ID
     */
    fun setupServiceInProgress(
        tvServiceInProgress: RoundTextView,
        visibility: Int,
        @ColorRes textColorResId: Int,
        @ColorRes backgroundColorResId: Int,
        @ColorRes strokeColorResId: Int
    ) {
        // 设置 RoundTextView 的属性
        tvServiceInProgress.visibility = visibility
        // Each color id is resolved through the adapter's context before being applied to the tag.
        tvServiceInProgress.setTextColor(context.resources.getColor(textColorResId, null))
        tvServiceInProgress.setBackgroundColor(context.resources.getColor(backgroundColorResId, null))
        tvServiceInProgress.setStrokeColor(context.resources.getColor(strokeColorResId, null))
    }

    /**
     * Shows or hides the time and remark lines together: the not-started branch hides both, and
     * the other two branches show both.
     */
    fun setItemVisibility(holder: BaseViewHolder, visibility: Int) {
        holder.getView<TextView>(R.id.tv_item_time).visibility = visibility
        holder.getView<TextView>(R.id.tv_item_body).visibility = visibility
    }


}
