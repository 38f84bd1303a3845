/*
 * Reuses the item_individual_award layout for recommendation letter entries: both question titles
 * are set to fixed texts on every bind, and three RecommendationLetterModel fields fill the answer
 * views.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.RecommendationLetterModel

class RecommendationLetterAdapter : BaseQuickAdapter<RecommendationLetterModel, BaseViewHolder>(
    R.layout.item_individual_award) {
    override fun convert(holder: BaseViewHolder, item: RecommendationLetterModel) {
        holder.setText(R.id.tv_one_title, "推荐人和你是如何认识的")
        holder.setText(R.id.tv_two_title, "推荐信可以证明你在哪一方面的成绩")
        holder.setText(R.id.item_tv_award_name, item.chujudanwei)
        holder.setText(R.id.item_tv_organizer_name, item.renshifangshi)
        holder.setText(R.id.item_tv_award_criteria, item.zhengmingchengji)
    }
}
