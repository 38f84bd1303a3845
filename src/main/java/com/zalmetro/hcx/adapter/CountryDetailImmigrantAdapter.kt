/*
 * Binds a project card. It loads the project picture into the logo view, shows the amount through
 * AppUtils.toNumber, and fills four title/body slots from the item's use conditions. The
 * conditions are first filtered into projectStepBeanList, a list field shared by every convert
 * call, and the slots are then read from it.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.project.ProjectStepBean
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil

import java.util.ArrayList

class CountryDetailImmigrantAdapter :
    BaseQuickAdapter<CountryProjectListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_project) {
    private var projectStepBeanList: ArrayList<ProjectStepBean> = ArrayList()
    override fun convert(holder: BaseViewHolder, item: CountryProjectListBean.DataBean.ListBean) {
        // The list field is reused across rows, so it must be emptied before each item, or earlier
        // rows' conditions would fill this row's slots.
        projectStepBeanList.clear()
        var img_immigrant_logo=holder.getView<ImageView>(R.id.img_immigrant_logo)
        ImageUtil.display(
            context,
            item.projectPicture2,
            img_immigrant_logo
        )
        // tvMoney shows the amount when it is non-null and is emptied otherwise.
        if (item.amount!=null){
            holder.setText(R.id.tvMoney,
                AppUtils.toNumber(item.amount))
         } else {
            holder.setText(R.id.tvMoney, "")
         }
        // Only conditions whose whetherShow equals 1 are kept, in their original order. An empty
        // useConditions gives the empty range 0..-1 and adds nothing. For example, five conditions
        // flagged 1,0,1,1,1 keep the first, third, fourth and fifth.
        for (i in 0..item.useConditions.size - 1) {
            if (item.useConditions[i].whetherShow == 1) {
                projectStepBeanList.add(
                    ProjectStepBean(
                        item.useConditions[i].name,
                        item.useConditions[i].content
                    )
                )
            }
        }
        // The first four shown conditions fill the four title/body slots in order, and any extras
        // are ignored. With fewer than four, all of the slots are emptied.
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
            holder.setText(R.id.tvOneTitle, "")
            holder.setText(R.id.tvTwoTitle, "")
            holder.setText(R.id.tvThreeTitle, "")
            holder.setText(R.id.tvFourTitle, "")
            holder.setText(R.id.tv_item_zhouqi, "")
            holder.setText(R.id.tv_item_touzi, "")
            holder.setText(R.id.tv_item_ys, "")
            holder.setText(R.id.tv_item_education, "")
        }
    }
}
