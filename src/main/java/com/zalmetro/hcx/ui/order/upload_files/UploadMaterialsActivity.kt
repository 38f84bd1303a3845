package com.zalmetro.hcx.ui.order.upload_files

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dmcbig.mediapicker.PickerConfig
import com.dmcbig.mediapicker.entity.Media
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MaterialTypeDetailAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.FilesListDetailModel
import com.zalmetro.hcx.model.LiveEventBusModel
import com.zalmetro.hcx.mvp.presenter.MaterialTypeDetailPresenter
import com.zalmetro.hcx.mvp.view.MaterialTypeDetailView
import com.zalmetro.hcx.service.OnItemClickListener
import com.zalmetro.hcx.utils.ImagePrickerUtil
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip
import com.zalmetro.hcx.utils.Uri2PathUtil

/**
 * One material type: its stages and materials, with upload, removal, remarks and finishing the
 * upload. Started by FilesDetailFragment with "materialTypeId" and "taskStatus".
 */
class UploadMaterialsActivity : KTBaseActivity<MaterialTypeDetailPresenter>(),
    MaterialTypeDetailView, View.OnClickListener, OnItemClickListener {
    private val TAG = "UploadMaterialsActivity"

    private var materialTypeId = -1
    private var taskStatus = -1

    // The material whose add button was tapped last; the picked file is uploaded to it.
    private var typeDetailId = -1

    // Upload, removal and finishing all answer through getCustomerUploadMaterial.
    private var isOverUpload = false

    private val materialTypeDetailAdapter by lazy { MaterialTypeDetailAdapter(this) }

    override fun createPresenter(): MaterialTypeDetailPresenter {
        return MaterialTypeDetailPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_upload_materials, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        materialTypeId = intent.getIntExtra("materialTypeId", -1)
        taskStatus = intent.getIntExtra("taskStatus", -1)

        findViewById<RecyclerView>(R.id.rv_material_detail).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_material_detail).adapter = materialTypeDetailAdapter
        materialTypeDetailAdapter.setActivity(this, taskStatus)

        findViewById<TextView>(R.id.btn_over_upload).setOnClickListener(this)
        // A finished task (status 3) takes no more changes.
        if (taskStatus == 3) {
            findViewById<TextView>(R.id.btn_over_upload).visibility = View.GONE
        }
    }

    override fun getNewsData() {
        presenter.setMaterialTypeDetail(materialTypeId)
    }

    override fun setMaterialTypeDetail(materialDataModel: FilesListDetailModel) {
        materialTypeDetailAdapter.setStatus(materialDataModel.data?.uploadStatus ?: -1)
        materialTypeDetailAdapter.setList(materialDataModel.data?.centerWriterTaskMaterialTypeStageList)
        // A submitted type (uploadStatus 1) takes no more changes either.
        if (materialDataModel.data?.uploadStatus == 1) {
            findViewById<TextView>(R.id.btn_over_upload).visibility = View.GONE
        }
    }

    /**
     * On success the order's material list is told to reload; finishing closes this screen, an
     * upload or removal reloads it.
     */
    override fun getCustomerUploadMaterial(addOpinionData: MsgCode) {
        Tip.showTip(this, addOpinionData.msg)
        if (addOpinionData.code == 200) {
            LiveEventBus.get(LiveEventBusModel::class.java).post(LiveEventBusModel("success"))
            if (isOverUpload) {
                finish()
            } else {
                presenter.setMaterialTypeDetail(materialTypeId)
            }
        }
        isOverUpload = false
    }

    override fun getOverUploadMaterial(addOpinionData: MsgCode) {
        isOverUpload = true
        getCustomerUploadMaterial(addOpinionData)
    }

    override fun getErrorMsg(msg: String) {
        isOverUpload = false
        Tip.showTip(this, msg)
    }

    /**
     * From MaterialDetailFilesTwoAdapter: type 1 is the material id before a picker opens, type 2
     * the id of a file to remove.
     */
    override fun onItemClick(data: Int, type: Int) {
        when (type) {
            1 -> typeDetailId = data
            2 -> presenter.setRemoveUploadFile(data)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_over_upload -> {
                isOverUpload = true
                val body = HashMap<String, Any>()
                body["materialTypeId"] = materialTypeId
                presenter.setOverUploadMaterial(body)
            }
        }
    }

    /**
     * Request 102 is shared: the album picker answers PickerConfig.RESULT_CODE, the remarks
     * screen RESULT_OK. Request 100 is the file pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImagePrickerUtil.REQUEST_ALBUM && resultCode == PickerConfig.RESULT_CODE) {
            val select = data?.getParcelableArrayListExtra<Media>("select_result")
            if (!select.isNullOrEmpty()) {
                upload(select[0].path)
            }
        } else if (requestCode == ImagePrickerUtil.REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            presenter.setMaterialTypeDetail(materialTypeId)
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            upload(Uri2PathUtil.getFileAbsolutePath(this, data?.data))
        }
    }

    private fun upload(path: String?) {
        LogUtils.debug(TAG, "upload $path to $typeDetailId")
        if (path.isNullOrEmpty() || typeDetailId == -1) {
            Tip.showTip(this, "文件读取失败")
            return
        }
        presenter.setCustomerUploadMaterial(path, typeDetailId)
    }
}
