/*
 * Renders one material-detail row of the upload screen: its name, requirement text, review badge,
 * upload button and a horizontal list of uploaded files drawn by MaterialDetailFilesThreeAdapter.
 * The parent adapter must call setActivity before rows bind, because the click handlers read the
 * activity and both status codes. Those values decide whether deleting or adding is refused and
 * which picker or viewer opens. Add and delete requests go to the listener as an id with action
 * code 1 or 2. The file picker uses request code 100 and the remarks screen uses 102.
 */
package com.zalmetro.hcx.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cherry.lib.doc.DocViewerActivity
import com.zalmetro.hcx.R
import com.zalmetro.hcx.model.FilesListDetailModel.DataBean.CenterWriterTaskMaterialTypeStageListBean.MaterialDetailListBean
import com.zalmetro.hcx.service.OnItemClickListener
import com.zalmetro.hcx.ui.order.upload_files.FileRemakeActivity
import com.zalmetro.hcx.ui.order.upload_files.UploadMaterialsActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImagePrickerUtil
import com.zalmetro.hcx.utils.Tip
import com.zalmetro.hcx.utils.html.PhotoShowDialog

class MaterialDetailFilesTwoAdapter(private val listener: OnItemClickListener) :
    BaseQuickAdapter<MaterialDetailListBean, BaseViewHolder>(R.layout.item_material_detail_two) {
    /**
     * These stay null or -1 until setActivity runs. While the activity is null, the doc viewer,
     * the file picker and the remarks screen are not launched at all.
     */
    var uploadMaterialsActivity: UploadMaterialsActivity? = null
    var upStatus = -1
    var taskStatus = -1
    fun setActivity(
        activity: UploadMaterialsActivity,
        uploadStatus: Int,
        tStatus: Int
    ) {
        this.uploadMaterialsActivity = activity
        this.upStatus = uploadStatus
        this.taskStatus = tStatus
    }

    /**
     * Every bind builds a new file adapter and attaches fresh click listeners, so nothing carries
     * over from a recycled row.
     */
    override fun convert(holder: BaseViewHolder, item: MaterialDetailListBean) {
        holder.setText(R.id.item_stage_name, item.typeDetailName)
        val rv_file_detail_two = holder.getView<RecyclerView>(R.id.rv_file_detail_two)
        val twoAdapter = MaterialDetailFilesThreeAdapter()

        /**
         * 示例图的弹框
         */
        holder.getView<View>(R.id.tv_sample_image_example)
            .setOnClickListener {
                // TextUtils.isEmpty treats null as empty, so a missing sample URL makes the button
                // do nothing.
                if (!TextUtils.isEmpty(item.typeDetailUrl)) {
                    LookImg(listOf(item.typeDetailUrl!!))
                }
            }
        rv_file_detail_two.setLayoutManager(
            LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
        )
        rv_file_detail_two.setAdapter(twoAdapter)
        rv_file_detail_two.setNestedScrollingEnabled(false)
        twoAdapter.setList(item.customerFiles)
        // A materialType of 1 previews the tapped file as an image. Any other value, including
        // null, opens the document viewer, and only when an activity is set.
        twoAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val url: String? = twoAdapter.data[position].fileUrl
            if (item.materialType != null && item.materialType == 1) {
                LookImg(listOf(url))
            } else {
                uploadMaterialsActivity?.let {
                    DocViewerActivity.launchDocViewer(
                        it,
                        1,
                        AppUtils.isHttps(url)
                    )
                }
            }
        }
        twoAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            if (view.id == R.id.item_img_del) {
                // Deletion is refused when upStatus is 1, taskStatus is 3 or this row's
                // checkStatus is 1. Otherwise the listener receives the file's id with action code
                // 2.
                if (upStatus == 1 || taskStatus == 3 || item.checkStatus == 1) {
                    Tip.showTip(uploadMaterialsActivity, "当前状态不可删除文件")
                } else {
                    listener.onItemClick(twoAdapter.data[position].id, 2)
                }
            }
        }

        // 审核通过或 upStatus 为 1 时不显示上传图标
        if (item.checkStatus != 1 && upStatus != 1) {
            showOrHideAddImageButton(holder, item)


        } else {
            // A taskStatus of 3 does not hide the button here. Tapping it then shows the refusal
            // tip instead.
            holder.itemView.findViewById<View>(R.id.img_add).visibility = View.GONE
        }
        holder.getView<View>(R.id.img_add)
            .setOnClickListener {
                if (upStatus == 1 || item.checkStatus == 1 || taskStatus == 3) {
                    Tip.showTip(uploadMaterialsActivity, "当前状态不可添加文件")
                    return@setOnClickListener
                }
                // The listener receives this row's id with action code 1 before any picker opens.
                listener.onItemClick(item.id, 1)
                // Image materials, where materialType is 1, open album selection. Every other type
                // goes to pickFile's system chooser.
                if (item.materialType != null && item.materialType == 1) {
                    ImagePrickerUtil.AlbumSelection(
                        uploadMaterialsActivity,
                        1,
                        -1,
                        100
                    )
                } else {
                    uploadMaterialsActivity?.let { pickFile(it) }
                }
            }
        // The remarks screen receives the current remark, the row id and all three statuses, and
        // is started for result with code 102.
        holder.getView<View>(R.id.tv_remarks).setOnClickListener {
            val intent = Intent(uploadMaterialsActivity, FileRemakeActivity::class.java)
            intent.putExtra("remake", item.uploadRemark)
            intent.putExtra("id", item.id)
            intent.putExtra("checkStatus", item.checkStatus)
            intent.putExtra("upStatus", upStatus)
            intent.putExtra("taskStatus", taskStatus)
            uploadMaterialsActivity?.startActivityForResult(intent, 102)
        }
        holder.setText(
            R.id.tv_documentation_requirement,
            if (TextUtils.isEmpty(item.remark)) "暂无要求" else item.remark
        )
        // Status 0 and status 3 hide the badge and the reason. Status 1 shows a blue "审核通过" badge.
        // Status 2 shows a red "审核未通过" badge plus a reason, which falls back to "暂无原因". Any other
        // value leaves these views as a recycled row left them.
        when (item.checkStatus) {
            0 -> {
                holder.setGone(R.id.item_rtv_review_status, true)
                holder.setGone(R.id.item_ll_check_reason, true)
            }
            1 -> {
                holder.setText(R.id.item_rtv_review_status, "审核通过")
                holder.setTextColor(
                    R.id.item_rtv_review_status,
                    context.resources.getColor(R.color.color_FF1261FF)
                )
                holder.setBackgroundColor(
                    R.id.item_rtv_review_status,
                    context.resources.getColor(R.color.color_FFEDF4FE)
                )
                holder.setVisible(R.id.item_rtv_review_status, true)
                holder.setGone(R.id.item_ll_check_reason, true)
            }
            2 -> {
                holder.setText(R.id.item_rtv_review_status, "审核未通过")
                holder.setText(
                    R.id.item_tv_check_reason,
                    "审核不通过原因: " + (if (TextUtils.isEmpty(item.checkReason)) "暂无原因" else item.checkReason)
                )
                holder.setTextColor(
                    R.id.item_rtv_review_status,
                    context.resources.getColor(R.color.color_ffe63027)
                )
                holder.setBackgroundColor(
                    R.id.item_rtv_review_status,
                    context.resources.getColor(R.color.color_FFECEC)
                )
                holder.setVisible(R.id.item_rtv_review_status, true)
                holder.setGone(R.id.item_ll_check_reason, false)
            }
            3->{
                holder.setGone(R.id.item_rtv_review_status, true)
                holder.setGone(R.id.item_ll_check_reason, true)
            }
        }
    }

    /**
     * maxUploadType 1 allows a single file: the button shows only while customerFiles is empty.
     * Type 2 caps the count at maxUploadNum: with a cap of 3, two files show the button and three
     * hide it. Every other type always shows the button.
     */
    private fun showOrHideAddImageButton(
        holder: RecyclerView.ViewHolder,
        item: MaterialDetailListBean
    ) {
        val imgAdd = holder.itemView.findViewById<ImageView>(R.id.img_add)
        when (item.maxUploadType) {
            1 -> imgAdd.visibility = if (item.customerFiles.isEmpty()) View.VISIBLE else View.GONE
            2 -> {
                val uploadedFilesCount = item.customerFiles.size
                val maxUploadNum = item.maxUploadNum
                imgAdd.visibility =
                    if (uploadedFilesCount >= maxUploadNum) View.GONE else View.VISIBLE
            }
            else ->                     // 默认情况下显示上传按钮
                imgAdd.visibility = View.VISIBLE
        }
    }

    /**
     * Opens PhotoShowDialog over the given URLs, starting at index 0.
     */
    fun LookImg(img_list: List<String?>) {
        val urlDialog = PhotoShowDialog(context, img_list, 0, 1)
        urlDialog.show()
    }

    fun pickFile(activity: UploadMaterialsActivity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("*/*") // 选择所有类型的文件进行上传

        activity.startActivityForResult(intent, 100)
    }
}
