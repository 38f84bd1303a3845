/*
 * Binds each YuYanNengLiModel as five text fields. A comma-separated list passed to setFormItem
 * decides which column titles are made visible on every row.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.YuYanNengLiModel

class YuYanNengLiAdapter : BaseQuickAdapter<YuYanNengLiModel, BaseViewHolder>(R.layout.item_yuyannengli) {


    /**
     * Until setFormItem is called, no token matches any case below, so no title is made visible.
     */
    private var formItem:String = ""

    /**
     * Rows that are already on screen keep their old titles until they are bound again.
     */
    fun setFormItem(item: String) {
        formItem = item
    }

    override fun convert(holder: BaseViewHolder, item: YuYanNengLiModel) {

        // Show the title of each field named in the comma-separated form list
        formItem.split(",").forEach {
            // Tokens match exactly and are case-sensitive, so " kouyu" with a space matches
            // nothing; "yuyan,kouyu" shows two titles. Titles are only ever made visible here,
            // never hidden again.
            when (it) {
                "shuxie" -> holder.setVisible(R.id.tv_shuxie_bt,true)
                "kouyu" -> holder.setVisible(R.id.tv_kouyu_bt,true)
                "yuyan" -> holder.setVisible(R.id.tv_yuyan_bt,true)
                "chengji" -> holder.setVisible(R.id.tv_beizhu_bt,true)
                "shifoumuyu" -> holder.setVisible(R.id.tv_muyu_bt,true)
            }
        }


        holder.setText(R.id.tv_item_yuyan, item.yuyan)
        holder.setText(R.id.tv_item_muyu, item.shifoumuyu)
        holder.setText(R.id.tv_item_kouyu, item.kouyu)
        holder.setText(R.id.tv_item_shuxie, item.shuxie)
        // chengji fills the beizhu text, in the same way that the "chengji" token shows
        // tv_beizhu_bt.
        holder.setText(R.id.tv_item_beizhu, item.chengji)
    }

}
