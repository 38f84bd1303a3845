/*
 * Fills an item_xiongdijiemei_xianggang row from a XiongDiJieMeiModel, copying text fields
 * straight into TextViews and showing the ll_xinxi block only when xingbie has a value.
 */
package com.zalmetro.hcx.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.XiongDiJieMeiModel

class XiongDiJieMeiXiangGangAdapter : BaseQuickAdapter<XiongDiJieMeiModel, BaseViewHolder>(R.layout.item_xiongdijiemei_xianggang) {

    override fun convert(holder: BaseViewHolder, item: XiongDiJieMeiModel) {
        holder.setText(R.id.tv_item_xingmimg,item.xingming)
        holder.setText(R.id.tv_item_cengyongming,item.cengyongming)
        holder.setText(R.id.tv_item_shenfenzhenghao,item.shenfenzhenghao)
        // A null or empty xingbie hides ll_xinxi as GONE. A value calls setVisible(true), which
        // brings back a block a recycled row had hidden, and fills its three fields.
        if (!TextUtils.isEmpty(item.xingbie)){
            holder.setVisible(R.id.ll_xinxi, true)
            holder.setText(R.id.tv_item_xingbie,item.xingbie)
            holder.setText(R.id.tv_item_nianling,item.nianling)
            holder.setText(R.id.tv_item_csny,item.chushengnianyue)
        }else{
            holder.setGone(R.id.ll_xinxi, true)
        }
        holder.setText(R.id.tv_item_chushengdi,item.chushengdi)
        holder.setText(R.id.tv_item_guojia,item.xianjuchengshi)
        holder.setText(R.id.tv_item_zhiye,item.zhiye)
        holder.setText(R.id.tv_item_shifousuixing,item.hunyinqingkuang)
        holder.setText(R.id.tv_item_beizhu,item.xianggangyongjiujumin)
    }

}
