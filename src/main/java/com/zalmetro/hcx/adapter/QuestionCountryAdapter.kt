package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.qa.QuestionSearchDataBean

/**
 * One country or label option of the question filter popup, showing its name.
 */
class QuestionCountryAdapter :
    BaseQuickAdapter<QuestionSearchDataBean, BaseViewHolder>(R.layout.item_question_country) {
    override fun convert(holder: BaseViewHolder, item: QuestionSearchDataBean) {
        holder.setText(R.id.tv_name, item.name)
    }
}
