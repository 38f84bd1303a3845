/*
 * Binds each ZINvXiangGangModel as a child record with names, ID, birth and residence details, and
 * schooling. The gender, age and birth date group inside ll_xinxi is shown or hidden as one block.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ZINvXiangGangModel

class ZiNvXiangGangAdapter : BaseQuickAdapter<ZINvXiangGangModel, BaseViewHolder>(R.layout.item_zinv_xianggang) {

    override fun convert(holder: BaseViewHolder, item: ZINvXiangGangModel) {

        holder.setText(R.id.tv_item_xingmimg, item.xingming)
        holder.setText(R.id.tv_item_cengyongming, item.cengyongming)

        holder.setText(R.id.tv_item_shenfenzhenghao, item.shenfenzhenghao)

        // TextUtils.isEmpty treats null and "" the same. Only xingbie is checked, so an empty age
        // or birth date still shows inside a visible block.
        if (!TextUtils.isEmpty(item.xingbie)){
            holder.setVisible(R.id.ll_xinxi,true)
            holder.setText(R.id.tv_item_xingbie, item.xingbie)
            holder.setText(R.id.tv_item_nianling, item.nianling)
            holder.setText(R.id.tv_item_csny, item.chushengnianyue)
        } else {
            // Both branches set the block's state on every bind, so a recycled view never carries
            // over the previous row's choice. When hidden, the three texts are not updated.
            holder.setGone(R.id.ll_xinxi,true)
        }

        holder.setText(R.id.tv_item_chushengdi, item.chushengdi)
        // The shown fields do not match the view id names: tv_item_guojia gets xianjuchengshi, and
        // tv_item_beizhu below gets xianggangyongjiujumin.
        holder.setText(R.id.tv_item_guojia, item.xianjuchengshi)

        holder.setText(R.id.tv_item_zhiye, item.zhiye)
        holder.setText(R.id.tv_item_shifousuixing, item.shifousuixing)
        holder.setText(R.id.tv_item_shifoushangxue, item.xianggangshangxue)
        holder.setText(R.id.tv_item_xuexiaomingcheng, item.xuexiaomingcheng)
        holder.setText(R.id.tv_item_jiudushijian, item.jiudushijian)
        holder.setText(R.id.tv_item_beizhu, item.xianggangyongjiujumin)
    }
}
