/*
 * Shows a project's detail images one per row. Each url is passed through AppUtils.isHttps and
 * loaded into itemImg with ImageUtil.loadPreviewImage, and a debug line is logged on every bind.
 */
package com.zalmetro.hcx.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.ProductDetailModel
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.LogUtils

class ProjectAdvantagesImgAdapter :BaseQuickAdapter<ProductDetailModel.DataBean.TelDetailsImgsBean, BaseViewHolder>(R.layout.item_project_img_advantages) {
    var rvProjectAdvantages: RecyclerView? = null
    fun setRv(rvProjectAdvantages: RecyclerView) {
        this.rvProjectAdvantages = rvProjectAdvantages
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ProductDetailModel.DataBean.TelDetailsImgsBean
    ) {
        // This log fires on each bind, including rebinds of recycled rows.
        LogUtils.debug("VVV", "加载了Item")
        ImageUtil.loadPreviewImage(
            context, AppUtils.isHttps(item.url),
            holder.getView<ImageView>(R.id.itemImg)
        )
    }
}
