/*
 * Binds each stage of the material list: an optional stage name above a nested vertical list of
 * MaterialDetailFilesTwoAdapter rows. The activity and status values are kept here and copied into
 * a fresh child adapter on every bind. setActivity and setStatus therefore redraw all rows, so the
 * children pick up new values.
 */
package com.zalmetro.hcx.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.FilesListDetailModel.DataBean.CenterWriterTaskMaterialTypeStageListBean
import com.zalmetro.hcx.service.OnItemClickListener
import com.zalmetro.hcx.ui.order.upload_files.UploadMaterialsActivity

// 第二层
class MaterialTypeDetailAdapter(private val listener: OnItemClickListener) :
    BaseQuickAdapter<CenterWriterTaskMaterialTypeStageListBean, BaseViewHolder>(R.layout.item_material_detail) {
    var uploadMaterialsActivity: UploadMaterialsActivity? = null
    var uploadStatus = -1
    var taskStatus = -1
    /**
     * This method leaves uploadStatus unchanged; setStatus is the only method that sets it.
     */
    fun setActivity(activity: UploadMaterialsActivity, tStatus: Int) {
        uploadMaterialsActivity = activity
        taskStatus = tStatus
        notifyDataSetChanged()
    }

    fun setStatus(status: Int) {
        uploadStatus = status // 上传状态
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CenterWriterTaskMaterialTypeStageListBean) {
        val rv_file_detail = holder.getView<RecyclerView>(R.id.rv_file_detail)
        rv_file_detail.setLayoutManager(LinearLayoutManager(context))
        rv_file_detail.setNestedScrollingEnabled(false)
        val adapterTwo = MaterialDetailFilesTwoAdapter(listener)
        val activity = uploadMaterialsActivity
        // Without an activity, the child keeps -1 for both statuses, and none of its blocking
        // checks match -1.
        if (activity != null) {
            adapterTwo.setActivity(activity, uploadStatus, taskStatus)
        }
        rv_file_detail.setAdapter(adapterTwo)
        adapterTwo.setList(item.materialDetailList)
        // Only null hides the stage name; an empty string still shows an empty label.
        if (item.stageName != null) {
            holder.setVisible(R.id.item_stage_name, true)
            holder.setText(R.id.item_stage_name, item.stageName)
        } else {
            holder.setGone(R.id.item_stage_name, true)
        }
    }
}
