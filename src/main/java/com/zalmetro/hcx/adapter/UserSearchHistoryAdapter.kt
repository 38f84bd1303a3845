/*
 * Binds each past search string as the text of one item_search_history chip.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R

/**
 * Past search words, shown as chips.
 */
class UserSearchHistoryAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The word is shown as given, with no trimming.
        holder.setText(R.id.tv_history, item)
    }
}
