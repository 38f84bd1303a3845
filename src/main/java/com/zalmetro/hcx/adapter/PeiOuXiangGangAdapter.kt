/*
 * Binds a ZINvXiangGangModel into item_peiou_xianggang: three leading fields always, a ll_xinxi
 * block only when xingbie is non-empty, then five more fields. xianjuchengshi goes into
 * tv_item_guojia and xianggangyongjiujumin into tv_item_beizhu.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ZINvXiangGangModel

class PeiOuXiangGangAdapter : BaseQuickAdapter<ZINvXiangGangModel, BaseViewHolder>(R.layout.item_peiou_xianggang) {

    override fun convert(holder: BaseViewHolder, item: ZINvXiangGangModel) {
        holder.setText(R.id.tv_item_xingmimg, item.xingming)
        holder.setText(R.id.tv_item_cengyongming, item.cengyongming)
        holder.setText(R.id.tv_item_shenfenzhenghao, item.shenfenzhenghao)
        // ll_xinxi is shown only when xingbie is present, and hidden otherwise so a recycled row
        // does not keep the earlier visibility and texts.
        if (!TextUtils.isEmpty(item.xingbie)) {
            // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
            // block and leaves its three texts unset.
            holder.setVisible(R.id.ll_xinxi, true)
            holder.setText(R.id.tv_item_xingbie, item.xingbie)
            holder.setText(R.id.tv_item_nianling, item.nianling)
            holder.setText(R.id.tv_item_csny, item.chushengnianyue)
        } else {
            holder.setGone(R.id.ll_xinxi, true)
        }
        // These five fields are set whichever branch ran above, so they are filled for every row.
        holder.setText(R.id.tv_item_chushengdi, item.chushengdi)
        holder.setText(R.id.tv_item_guojia, item.xianjuchengshi)
        holder.setText(R.id.tv_item_zhiye, item.zhiye)
        holder.setText(R.id.tv_item_shifousuixing, item.shifousuixing)
        holder.setText(R.id.tv_item_beizhu, item.xianggangyongjiujumin)

    }
}
