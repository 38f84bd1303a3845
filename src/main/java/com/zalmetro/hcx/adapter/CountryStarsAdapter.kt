/*
 * Shows a row of star images in which each position below the count set by setNum is marked
 * selected; item values are ignored, and only list length and position matter.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import android.widget.ImageView

/**
 * Description: 国家适配器（可选择几颗星）
 */
class CountryStarsAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_country_stars) {

    private var num = 0

    /**
     * Does not rebind, so rows already shown keep their old state until the adapter is notified;
     * it returns the argument unchanged.
     */
    fun setNum(stars: Int): Int {
        num = stars
        return stars
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        val view = holder.getView<ImageView>(R.id.img_stars)
        // With num 3, positions 0 to 2 are selected and positions 3 and up are not.
        view.isSelected = holder.position + 1 <= num
    }
}
