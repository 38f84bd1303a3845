/*
 * Binds related-project rows: an estimated total, a header picture whose height and scale depend
 * on the mode given to setType, four condition titles with bodies, and an amount. On each bind,
 * convert rebuilds the shared projectStepBeanList from the item's useConditions, keeping only
 * entries whose whetherShow is 1. It then fills the four slots from the first four entries.
 * convert reads isType on every bind, so rows already bound keep their old picture layout until
 * they are rebound after setType.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.project.ProjectStepBean
import com.zalmetro.hcx.bean.qa.QuestionDetailBean
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil

class RelevantProjectAdapter : BaseQuickAdapter<QuestionDetailBean.DataBean.ProjectListVosBean, BaseViewHolder>(R.layout.item_relevant_project) {
    /**
     * A value of 0 selects a 94dp FIT_XY picture. Any other value selects a 128dp CENTER_CROP
     * picture.
     */
    private var isType = 0
    /**
     * Scratch list reused by every convert call. It is cleared first so one item's conditions
     * never carry into the next row.
     */
    private var projectStepBeanList = ArrayList<ProjectStepBean>()
    fun setType(type: Int) {
        isType = type
    }

    override fun convert(holder: BaseViewHolder, item: QuestionDetailBean.DataBean.ProjectListVosBean) {
        projectStepBeanList.clear()
        holder.setGone(R.id.tvYuGuShowType, true)
        val sumAmount = item.sumAmount
        holder.setText(R.id.tvYuGuShowType, "总费用（预估）  ¥ " + AppUtils.toPrice(sumAmount))

        val imgIcon = holder.getView<ImageView>(R.id.img_immigrant_logo)
        // The cast requires img_immigrant_logo's parent in item_relevant_project to be a
        // FrameLayout, otherwise it throws ClassCastException.
        val layoutParams = imgIcon.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (isType == 0) {
            holder.getView<ImageView>(R.id.img_immigrant_logo).scaleType = ImageView.ScaleType.FIT_XY
            layoutParams.height = AppUtils.dip2px(94F, context)
            imgIcon.layoutParams = layoutParams
            // A null or empty projectPicture2 skips loading and clears the view's image.
            if (!TextUtils.isEmpty(item.projectPicture2)) {
                ImageUtil.display(context, item.projectPicture2, holder.getView(R.id.img_immigrant_logo))
            } else {
                imgIcon.setImageDrawable(null)
            }
        } else {
            layoutParams.height = AppUtils.dip2px(128F, context)
            imgIcon.layoutParams = layoutParams
            holder.getView<ImageView>(R.id.img_immigrant_logo).scaleType = ImageView.ScaleType.CENTER_CROP
            if (!TextUtils.isEmpty(item.projectPicture2)) {
                ImageUtil.display(context, item.projectPicture2, holder.getView(R.id.img_immigrant_logo))
            } else {
                imgIcon.setImageDrawable(null)
            }
        }
        item.run {
            // For example, whetherShow values [1, null, 1, 0, 1, 1] keep the entries at indices 0,
            // 2, 4 and 5, which gives four slots.
            for (i in 0 until useConditions.size) {
                val shows = useConditions[i].whetherShow
                if (shows != null && shows == 1) {
                    projectStepBeanList.add(ProjectStepBean(useConditions[i].name, useConditions[i].content))
                }
            }
        }
        // Three shown conditions still put 无 in all eight views rather than showing those three.
        // Entries after the fourth are ignored.
        if (projectStepBeanList.size >= 4) {
            holder.setText(R.id.tvOneTitle, projectStepBeanList[0].title)
            holder.setText(R.id.tvTwoTitle, projectStepBeanList[1].title)
            holder.setText(R.id.tvThreeTitle, projectStepBeanList[2].title)
            holder.setText(R.id.tvFourTitle, projectStepBeanList[3].title)
            holder.setText(R.id.tv_item_zhouqi, projectStepBeanList[0].body)
            holder.setText(R.id.tv_item_touzi, projectStepBeanList[1].body)
            holder.setText(R.id.tv_item_ys, projectStepBeanList[2].body)
            holder.setText(R.id.tv_item_education, projectStepBeanList[3].body)
        } else {
            holder.setText(R.id.tvOneTitle, "无")
            holder.setText(R.id.tvTwoTitle, "无")
            holder.setText(R.id.tvThreeTitle, "无")
            holder.setText(R.id.tvFourTitle, "无")
            holder.setText(R.id.tv_item_zhouqi, "无")
            holder.setText(R.id.tv_item_touzi, "无")
            holder.setText(R.id.tv_item_ys, "无")
            holder.setText(R.id.tv_item_education, "无")
        }

        val amount = item.amount
        // A null amount clears the text in a recycled holder.
        if (amount != null) {
            holder.setText(R.id.tvItemShowType, AppUtils.toNumber(amount))
        } else {
            holder.setText(R.id.tvItemShowType, "")
        }
        // These three visibility settings are the same on every row, whatever the mode.
        holder.setVisible(R.id.tvItemYuGuOne, true)
        holder.setGone(R.id.tvItemYuGu, true)

        holder.setGone(R.id.tvItemYuGuTZ, true)
    }
}
