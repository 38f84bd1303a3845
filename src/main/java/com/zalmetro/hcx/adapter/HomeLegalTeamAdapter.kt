/*
 * Binds each lawyer entry of the home page legal team list into item_home_legal_team: the photo
 * goes through ImageUtil's circular image loader, and the English name and the intro are set as
 * text.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.home.HomelaywerListBean
import com.zalmetro.hcx.utils.ImageUtil

/**
 * 首页法律团队的adapter
 */
class HomeLegalTeamAdapter : BaseQuickAdapter<HomelaywerListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_legal_team){
    override fun convert(holder: BaseViewHolder, item: HomelaywerListBean.DataBean.ListBean) {
        ImageUtil.loadCircleImageView(context, holder.getView(R.id.img_item_home_lawyer_logo), item.lawyerPhoto)
        holder.setText(R.id.img_item_home_lawyer_name, item.enName)
        holder.setText(R.id.tvLawyerIntro, item.lawyerIntro)
    }
}
