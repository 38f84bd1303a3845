/*
 * Binds project cards, each with an image whose scale and height depend on the type set by
 * setType, up to four visible use conditions shown as title and body pairs, and a total price.
 * projectStepBeanList is a field shared by all binds; convert clears and refills it each time, so
 * it only ever holds the row being bound. The estimated total text is filled in but kept gone, and
 * of the three estimate labels only tvItemYuGuOne is shown.
 */
package com.zalmetro.hcx.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.project.ProjectStepBean
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil

class ProjectAdapter : BaseQuickAdapter<CountryProjectListBean.DataBean.ListBean, BaseViewHolder>(
    R.layout.item_project
) {

    /**
     * 0 selects the FIT_XY banner at 94dp, and any other value selects CENTER_CROP at 128dp.
     */
    private var isType: Int = 0
    fun setType(type: Int) {
        this.isType = type
    }

    private val projectStepBeanList = mutableListOf<ProjectStepBean>()

    override fun convert(
        holder: BaseViewHolder,
        item: CountryProjectListBean.DataBean.ListBean
    ) {
        // The list is cleared first so conditions from the previously bound row do not carry over.
        projectStepBeanList.clear()
        holder.setGone(R.id.tvItemSDSB, true)
        holder.setText(R.id.tvItemSDSB, "总费用（预估）  ¥ " + AppUtils.toPrice(item.sumAmount))
        if (isType == 0) {
            holder.getView<ImageView>(R.id.img_immigrant_logo).scaleType = ImageView.ScaleType.FIT_XY
            // The cast requires the image's parent to be a FrameLayout. The width is forced to
            // match the parent, and the height is converted from dp to pixels.
            val flimgParams = holder.getView<ImageView>(R.id.img_immigrant_logo).layoutParams as FrameLayout.LayoutParams
            flimgParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            flimgParams.height = AppUtils.dip2px(94F, context)
            holder.getView<ImageView>(R.id.img_immigrant_logo).layoutParams = flimgParams
            // In type 0 the image loads only when a picture URL is present, otherwise it is
            // cleared. The other branch always calls display.
            if (!item.projectPicture2.isNullOrEmpty()) {
                ImageUtil.display(context, item.projectPicture2, holder.getView(R.id.img_immigrant_logo))
            } else {
                holder.getView<ImageView>(R.id.img_immigrant_logo).setImageDrawable(null)
            }
        } else {
            val flimgParams = holder.getView<ImageView>(R.id.img_immigrant_logo).layoutParams as FrameLayout.LayoutParams
            flimgParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            flimgParams.height = AppUtils.dip2px(128F, context)
            holder.getView<ImageView>(R.id.img_immigrant_logo).layoutParams = flimgParams
            holder.getView<ImageView>(R.id.img_immigrant_logo).scaleType = ImageView.ScaleType.CENTER_CROP
            ImageUtil.display(context, item.projectPicture2, holder.getView(R.id.img_immigrant_logo))
        }
        // Only conditions with whetherShow 1 are kept, in their order. For example, flags 1, 0, 1,
        // 1, 1 give four steps, taken from the first, third, fourth and fifth conditions. An empty
        // useConditions gives none.
        for (index in 0..item.useConditions.size - 1) {
            if (item.useConditions[index].whetherShow == 1) {
                projectStepBeanList.add(
                    ProjectStepBean(
                        item.useConditions[index]?.name,
                        item.useConditions[index]?.content
                    )
                )
            }
        }
        // The four title/body slots are filled only when at least four conditions are visible,
        // otherwise they are cleared. Any visible conditions past the fourth are not shown.
        if (projectStepBeanList.size >= 4) {
            holder.setText(
                R.id.tvOneTitle,
                projectStepBeanList[0].title
            )
            holder.setText(
                R.id.tvTwoTitle,
                projectStepBeanList[1].title
            )
            holder.setText(
                R.id.tvThreeTitle,
                projectStepBeanList[2].title
            )
            holder.setText(
                R.id.tvFourTitle,
                projectStepBeanList[3].title
            )
            // Bodies use the same indexes as the titles, so the first kept condition's content
            // goes into tv_item_zhouqi, and so on.
            holder.setText(
                R.id.tv_item_zhouqi,
                projectStepBeanList[0].body
            )
            holder.setText(
                R.id.tv_item_touzi,
                projectStepBeanList[1].body
            )
            holder.setText(
                R.id.tv_item_ys,
                projectStepBeanList[2].body
            )
            holder.setText(
                R.id.tv_item_education,
                projectStepBeanList[3].body
            )
        } else {
            holder.setText(R.id.tvOneTitle, "")
            holder.setText(R.id.tvTwoTitle, "")
            holder.setText(R.id.tvThreeTitle, "")
            holder.setText(R.id.tvFourTitle, "")
            holder.setText(R.id.tv_item_zhouqi, "")
            holder.setText(R.id.tv_item_touzi, "")
            holder.setText(R.id.tv_item_ys, "")
            holder.setText(R.id.tv_item_education, "")
        }
        // The total price is set only when amount is non-null, otherwise it is cleared.
        if (item.amount != null) {
            // The amount is formatted with AppUtils.toNumber, while the hidden estimate uses
            // AppUtils.toPrice on sumAmount.
            holder.setText(R.id.tvTotalPrice, AppUtils.toNumber(item.amount!!))
        } else {
            holder.setText(R.id.tvTotalPrice, "")
        }

        // These are set on every bind, so recycled rows always end with the same visibility.
        holder.setVisible(R.id.tvItemYuGuOne, true)
        holder.setGone(R.id.tvItemYuGu, true)
        holder.setGone(R.id.tvItemYuGuTZ, true)
    }
}
