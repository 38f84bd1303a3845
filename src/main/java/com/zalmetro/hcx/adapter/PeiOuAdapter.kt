/*
 * Copies six ZiNvModel text fields into the matching item_zinv views one to one, with no
 * conditions, fallbacks or formatting.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ZiNvModel

class PeiOuAdapter : BaseQuickAdapter<ZiNvModel, BaseViewHolder>(R.layout.item_zinv) {
    override fun convert(helper: BaseViewHolder, item: ZiNvModel) {
        // Each field goes to setText as is; the view ids mirror the field names, and
        // tv_item_xingmimg receives xingming.
        helper.setText(R.id.tv_item_xingmimg, item.xingming)
        helper.setText(R.id.tv_item_yuyan, item.yuyan)
        helper.setText(R.id.tv_item_chushengriqi, item.chushengriqi)
        helper.setText(R.id.tv_item_chushengdi, item.chushengdi)
        helper.setText(R.id.tv_item_huzhaohao, item.huzhaohao)
        helper.setText(R.id.tv_item_huzhaoyouxiaoqi, item.huzhaoyouxiaoqi)
    }
}
