/*
 * Fills each item_add_xiehuihuiyuan row from an AssociationMembersModel: association name,
 * position held and association profile. AssociationMembersAdapter shows the same model in the
 * career portfolio layout.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.AssociationMembersModel

class AddXieHuiHuiYuanAdapter : BaseQuickAdapter<AssociationMembersModel, BaseViewHolder>(R.layout.item_add_xiehuihuiyuan) {
    override fun convert(holder: BaseViewHolder, item: AssociationMembersModel) {
        holder.setText(R.id.tv_item_xhmc, item.xiehuimingcheng)
        holder.setText(R.id.tv_item_drzw, item.danrenzhiwu)
        holder.setText(R.id.tv_item_xhjj, item.xiehuijianjie)
    }
}
