/*
 * Binds one material-type row: the name with its expected file count in brackets, a not-passed
 * badge, and two progress figures, reviewed and uploaded, each set beside materialTypeFileNum as
 * its total.
 */
package com.zalmetro.hcx.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundTextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.CustomerUploadMaterialDataModel

/**
 * Description: 客户文件上传资料列表
 */
class CustomerUploadMaterialDataAdapter : BaseQuickAdapter<CustomerUploadMaterialDataModel.DataBean.ChildrenBean, BaseViewHolder>(R.layout.item_file_type) {

    override fun convert(holder: BaseViewHolder, item: CustomerUploadMaterialDataModel.DataBean.ChildrenBean) {
        holder.setText(R.id.tv_file_name, item!!.name + "(" + item.materialTypeFileNum + ")")
        val rtvFileTypeNoPass = holder.getView<RoundTextView>(R.id.rtv_file_type_no_pass)
        // The badge shows only when uploadStatus equals 1; a null status hides it.
        rtvFileTypeNoPass.isVisible = item!!.uploadStatus != null && item!!.uploadStatus == 1
        holder.setText(R.id.tv_approved_by_review_num, item!!.materialTypeCheckNum.toString())
        // Totals are written as "/" plus the number, so with 2 reviewed out of 5 the two views
        // read "2" and "/5".
        holder.setText(R.id.tv_approved_by_review_all_num, "/" + item!!.materialTypeFileNum)
        holder.setText(R.id.tv_upload_num, item!!.uploadNum.toString())
        holder.setText(R.id.tv_upload_all_num, "/" + item!!.materialTypeFileNum)
    }
}
