/*
 * Binds adviser list entries into item_home_adviser: a circular photo, enName, intro and post. The
 * card colour and contact button background alternate by row parity.
 */
package com.zalmetro.hcx.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.adviser.AdviserListBean
import com.zalmetro.hcx.utils.CornersShadowLayout
import com.zalmetro.hcx.utils.ImageUtil

class HomeAdviserAdapter :
    BaseQuickAdapter<AdviserListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_adviser) {
    override fun convert(holder: BaseViewHolder, item: AdviserListBean.DataBean.ListBean) {
        ImageUtil.loadCircleImageView(
            context,
            holder.getView(R.id.img_item_home_adviser),
            item.adviserPhoto
        )
        // holder.position is read at bind time, so positions 0, 2, 4 get color_F1F4FF and the blue
        // drawable, while 1, 3, 5 get color_FFF9F1 and the orgen drawable. Both branches set both
        // views, so a recycled row never keeps the other style.
        if (isEven01(holder.position)) {

            holder.getView<CornersShadowLayout>(R.id.csl_jingang)
                .setDiyColor(context.resources.getColor(R.color.color_F1F4FF))
            holder.getView<TextView>(R.id.tv_item_home_adviser_contact).background =
                context.getDrawable(R.drawable.drawable_home_btn_blue)
        } else {
            holder.getView<TextView>(R.id.tv_item_home_adviser_contact).background =
                context.getDrawable(R.drawable.drawable_home_btn_orgen)
            holder.getView<CornersShadowLayout>(R.id.csl_jingang)
                .setDiyColor(context.resources.getColor(R.color.color_FFF9F1))
        }
        holder.setText(R.id.tv_item_home_adviser_name, item.enName)
        holder.setText(R.id.tv_item_home_adviser_brief_introduction, item.adviserIntro)
        holder.setText(R.id.tv_item_home_adviser_position, item.post)
    }

    /**
     * num % 2 is 0 only for even values; an odd value gives 1 (or -1 when negative), so it returns
     * false.
     */
    fun isEven01(num: Int): Boolean {
        return num % 2 == 0
    }
}
