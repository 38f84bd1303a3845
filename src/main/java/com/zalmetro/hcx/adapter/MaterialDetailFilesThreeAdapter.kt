/*
 * Shows one uploaded file of a material row as an image, loading fileUrl through ImageUtil.
 */
package com.zalmetro.hcx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.FilesListDetailModel.DataBean.CenterWriterTaskMaterialTypeStageListBean.MaterialDetailListBean.CustomerFilesBean
import com.zalmetro.hcx.utils.ImageUtil

// 第三级 图片
class MaterialDetailFilesThreeAdapter : BaseQuickAdapter<CustomerFilesBean, BaseViewHolder>(R.layout.item_material_detail_three) {
    /**
     * Registering item_img_del makes taps on it reach the child-click listener that
     * MaterialDetailFilesTwoAdapter sets.
     */
    init {
        addChildClickViewIds(R.id.item_img_del)
    }

    override fun convert(holder: BaseViewHolder, item: CustomerFilesBean) {
        ImageUtil.displayFile(context, item.fileUrl, holder.getView(R.id.item_img))
    }
}
