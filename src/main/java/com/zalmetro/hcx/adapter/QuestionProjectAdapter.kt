package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.qa.QuestionSearchDataBean

/**
 * One project option of the question filter popup, one per line.
 */
class QuestionProjectAdapter :
    BaseQuickAdapter<QuestionSearchDataBean, BaseViewHolder>(R.layout.item_question_project) {
    override fun convert(holder: BaseViewHolder, item: QuestionSearchDataBean) {
        holder.setText(R.id.tv_name, item.name)
    }
}
