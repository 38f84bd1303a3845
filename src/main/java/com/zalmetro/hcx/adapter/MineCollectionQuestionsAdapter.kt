/*
 * Binds saved Q&A rows: a question icon drawn in front of the question name, and the answer below
 * it.
 */
package com.zalmetro.hcx.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.qa.MineCollectionQuestionsBean

class MineCollectionQuestionsAdapter :
    BaseQuickAdapter<MineCollectionQuestionsBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_q_and_a),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MineCollectionQuestionsBean.DataBean.ListBean) {
        // 标题前的空格位置替换为问题图标
        val spanText = SpannableString(" ".repeat(3) + item.name)
        val drawable = context.resources.getDrawable(R.drawable.icon_question)
        // ImageSpan draws using the drawable's bounds. Setting them to the intrinsic size keeps
        // the icon from being drawn at zero size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either edge
        // of the first character.
        spanText.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.item_tv_title).text = spanText
        holder.setText(R.id.item_tv_body, item.answer)
    }
}
