package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.JobDescriptionModel

class CareerPortfolioListAdapter : BaseQuickAdapter<JobDescriptionModel, BaseViewHolder>(R.layout.item_career_portfolio) {
    override fun convert(holder: BaseViewHolder, item: JobDescriptionModel) {
        holder.setText(R.id.tv_company_name, item.jiuzhiqiye)
        holder.setText(R.id.item_tv_title, "职责说明")
        if (null != item.zaizhishijian && item.zaizhishijian.size > 1) {
            // zaizhishijian holds a start and an end joined with a dash, e.g. ["a", "b"] gives
            // "a-b". A list with fewer than two entries is skipped.
            holder.setText(R.id.tv_date_of_employment, item.zaizhishijian[0] + "-" + item.zaizhishijian[1])
        }
        holder.setText(R.id.tv_job_title, item.danrenzhiwu)
        holder.setText(R.id.tv_responsibilities, item.zhizeshuoming)

    }
}
