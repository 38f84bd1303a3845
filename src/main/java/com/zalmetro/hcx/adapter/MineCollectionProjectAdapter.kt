/*
 * Binds collected project rows. It shows the project picture, up to four visible use conditions as
 * title/body pairs, and an amount. The visible conditions are gathered into one list field shared
 * across binds. That list is rebuilt from scratch on every convert call.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.project.ProjectStepBean
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil

import java.util.ArrayList

class MineCollectionProjectAdapter : BaseQuickAdapter<CountryProjectListBean.DataBean.ListBean, BaseViewHolder>
    (R.layout.item_project), LoadMoreModule {
    /**
     * Scratch list reused by every bind. It only holds the current item's conditions during
     * convert, so its contents must not be kept between calls.
     */
    private var projectStepBeanList = ArrayList<ProjectStepBean>()
    override fun convert(holder: BaseViewHolder, item: CountryProjectListBean.DataBean.ListBean) {
        ImageUtil.display(context, item.projectPicture2, holder.getView<ImageView>(R.id.img_immigrant_logo))
        // Clearing first drops the previous row's conditions. Without it, the first four entries
        // would come from an earlier item.
        projectStepBeanList.clear()
        // An empty useConditions makes the range 0..-1, so the loop body never runs.
        for (i in 0.. (item.useConditions.size - 1)) {
            // Only conditions with whetherShow == 1 count. For example, flags 1,0,1,1,1 give four
            // entries, namely the first, third, fourth and fifth conditions in that order.
            if(item.useConditions[i].whetherShow==1){
                projectStepBeanList.add(
                    ProjectStepBean(
                        item.useConditions[i].name,
                        item.useConditions[i].content
                    )
                )
            }
        }
        // The four title/body slots are filled only when at least four conditions are visible.
        // Conditions past the fourth are ignored, and with fewer than four all eight texts
        // are cleared.
        if (projectStepBeanList.size >= 4) {
            holder.setText(R.id.tvOneTitle, projectStepBeanList[0].title)
            holder.setText(R.id.tvTwoTitle, projectStepBeanList[1].title)
            holder.setText(R.id.tvThreeTitle, projectStepBeanList[2].title)
            holder.setText(R.id.tvFourTitle, projectStepBeanList[3].title)

            // The bodies go to the four detail views in the same order as the titles: zhouqi,
            // touzi, ys, then education.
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
        // The money text is set when amount is non-null and cleared otherwise.
        if(item.amount!=null){
            // The !! matches the null check above. amount is converted through AppUtils.toNumber.
            holder.setText(R.id.tvProjectMoney, AppUtils.toNumber(item.amount!!))
        } else {
            holder.setText(R.id.tvProjectMoney, "")
        }

    }

}
