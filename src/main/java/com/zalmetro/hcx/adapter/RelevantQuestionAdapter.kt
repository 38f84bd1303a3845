/*
 * Renders related questions as rows whose title starts with an inline question icon, followed by
 * the answer text.
 */
package com.zalmetro.hcx.adapter

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.qa.QuestionDetailBean

class RelevantQuestionAdapter : BaseQuickAdapter<QuestionDetailBean.DataBean.OtherQuestionBean, BaseViewHolder>(R.layout.item_q_and_a) {
    override fun convert(holder: BaseViewHolder, item: QuestionDetailBean.DataBean.OtherQuestionBean) {
        // The three leading spaces reserve room: the icon span replaces the first one, leaving two
        // spaces before the name. A null name would appear as "null".
        val style = SpannableString("   ${item.name}")
        var drawable: Drawable
        drawable = context.getResources().getDrawable(R.drawable.icon_question)
        // ImageSpan draws the drawable within its bounds, so unset bounds would draw nothing.
        // Intrinsic size keeps the icon at its natural dimensions.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        // Put the question icon over the first leading space
        style.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.item_tv_title).text = style
        holder.setText(R.id.item_tv_body, item.answer)
    }
}
