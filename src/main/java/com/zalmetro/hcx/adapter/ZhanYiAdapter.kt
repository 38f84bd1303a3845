/*
 * Binds each JunDuiBeiJingModel.ListBean as a place plus a time span built from list_shijian.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.JunDuiBeiJingModel

class ZhanYiAdapter : BaseQuickAdapter<JunDuiBeiJingModel.ListBean, BaseViewHolder>(R.layout.item_zhanyi) {
    override fun convert(holder: BaseViewHolder, item: JunDuiBeiJingModel.ListBean) {
        holder.setText(R.id.tv_one_body,item.list_didian)
        // Only the first two entries are joined with "-": ["2001","2003","2005"] gives
        // "2001-2003", and one entry shows alone. A null or empty list leaves the old text in
        // place.
        if (item.list_shijian!=null&& item.list_shijian!!.size>0)
        holder.setText(R.id.tv_two_body,item.list_shijian!!.take(2).joinToString("-"))

    }
}
