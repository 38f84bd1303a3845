/*
 * Lists family members from JiarenqingkuangBean, one row each, showing the name with the
 * relationship in parentheses plus two further fields.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.GeRenXinXiModel

class SpousesAndChildrenListAdapter : BaseQuickAdapter<GeRenXinXiModel.JiarenqingkuangBean, BaseViewHolder>(R.layout.item_spouse_and_children) {

    override fun convert(holder: BaseViewHolder, item: GeRenXinXiModel.JiarenqingkuangBean) {
        // For example, name A with relationship B shows "A(B)". A null part is written as "null"
        // by string concatenation.
        holder.setText(R.id.tv_username, item.xingming + "(" + item.chengyuanguanxi + ")")
        holder.setText(R.id.tv_birthplace, item.chushegndi)
        holder.setText(R.id.tv_id_number, item.shenfenzhenghao)
    }
}
