/*
 * Shows question-and-answer entries with a question icon drawn inline before each question name
 * and the answer text below it; LoadMoreModule supports paged loading.
 */
package com.zalmetro.hcx.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.qa.QuestionAndAnswersListBean

class QuestionAndAnswersAdapter : BaseQuickAdapter<QuestionAndAnswersListBean.DataBean.QuestionsListBean.ListBean, BaseViewHolder>(
    R.layout.item_q_and_a),  LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: QuestionAndAnswersListBean.DataBean.QuestionsListBean.ListBean) {

        // The span covers only the first of the three spaces, so the other two stay as a gap
        // between icon and name.
        val string = SpannableString("   " + item.name)
        val drawable: Drawable = context.resources.getDrawable(R.drawable.icon_question)
        // An ImageSpan draws its drawable within these bounds, so intrinsic width and height keep
        // the icon at its natural size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight) //设置边界

        val span = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE) //创建ImageSpan

        string.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //用ImageSpan替换掉开头的占位空格


        holder.getView<TextView>(R.id.item_tv_title).setText(string)
        holder.setText(R.id.item_tv_body, item.answer)
    }
}
