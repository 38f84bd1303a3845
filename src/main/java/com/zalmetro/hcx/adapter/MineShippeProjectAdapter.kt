/*
 * Binds project rows whose only bound state is a progress bar.
 */
package com.zalmetro.hcx.adapter

import android.widget.ProgressBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.home.HomeTabBean

class MineShippeProjectAdapter :
    BaseQuickAdapter<HomeTabBean, BaseViewHolder>(R.layout.item_mine_shipp_project) {
    override fun convert(holder: BaseViewHolder, item: HomeTabBean) {
        // The progress is fixed at 20 for every row, whatever the item holds.
        holder.getView<ProgressBar>(R.id.item_tv_project_bar).setProgress(20);

    }
}
