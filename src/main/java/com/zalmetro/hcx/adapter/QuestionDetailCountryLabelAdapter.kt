/*
 * Binds each string item as the text of one item_question_detail_country_label row.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R

/**
 * The country tags of a question.
 */
class QuestionDetailCountryLabelAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_question_detail_country_label) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Set on every bind, so a recycled row never keeps an older label.
        holder.setText(R.id.tv_label, item)
    }
}
