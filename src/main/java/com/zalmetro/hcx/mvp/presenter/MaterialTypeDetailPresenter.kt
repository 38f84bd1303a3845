/*
 * Drives the backend side of a material-type screen: loading a type's detail, uploading a local
 * file, deleting an uploaded file and submitting the finished uploads. Each method builds a call
 * on retrofitService and registers it with addDisposable. Results go to a view method, and failure
 * messages go to getErrorMsg. The view chooses the order, for example uploading files before it
 * submits them.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.FilesListDetailModel
import com.zalmetro.hcx.mvp.view.MaterialTypeDetailView
import com.zalmetro.hcx.utils.AppUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class MaterialTypeDetailPresenter(baseView: MaterialTypeDetailView) : BasePresenter<MaterialTypeDetailView>(baseView) {

    fun setMaterialTypeDetail(materialTypeId: Int){
        addDisposable(retrofitService.getMaterialTypeDetail(materialTypeId),object : BaseObserver<FilesListDetailModel>(baseView){
            override fun onSuccess(bean: FilesListDetailModel) {
                baseView.setMaterialTypeDetail(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    fun setCustomerUploadMaterial(imgPath: String, typeDetailId: Int){
        val file = File(imgPath)
        // OkHttp reads the file only when the request body is written, so a missing or unreadable
        // path is not detected here but once the request is sent.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The part is named "file" and carries only the last path segment, so "/sdcard/dcim/a.jpg"
        // is sent with the filename "a.jpg".
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        addDisposable(retrofitService.customerUploadMaterial(body,typeDetailId),object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getCustomerUploadMaterial(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    fun setRemoveUploadFile(id: Int){
        addDisposable(retrofitService.removeUploadFile(id),object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                // A successful removal reuses getCustomerUploadMaterial, so the view handles a
                // delete result the same way as an upload result.
                baseView.getCustomerUploadMaterial(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    fun setOverUploadMaterial(body: HashMap<String, Any>){
        // The map is turned into JSON text with Gson before wrapping, so an entry "id" to 3 is
        // posted as {"id":3}; HashMap gives the keys no fixed order.
        addDisposable(retrofitService.overUploadMaterial(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getCustomerUploadMaterial(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
