/*
 * Handles the bank-transfer steps of an order: fetching transfer account info for a cost id,
 * uploading a customer file as multipart form data, and submitting a transaction voucher as a JSON
 * body. Each method builds one retrofitService request and registers it through addDisposable with
 * a BaseObserver built with the view. Success goes to its own BankCardView callback and failure to
 * getErrorMsg, and nothing is kept between calls.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CenterTransferAccountInfoAppBean
import com.zalmetro.hcx.bean.order.UpFileBean
import com.zalmetro.hcx.mvp.view.BankCardView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 订单
 */
class BankCardPresenter( baseView: BankCardView):BasePresenter<BankCardView>(baseView){
    fun getCenterTransferAccountInfoAppData(costId:Int){
        val centerTransferAccountInfoAppData = retrofitService.getCenterTransferAccountInfoAppData(costId)
        addDisposable(centerTransferAccountInfoAppData,object : BaseObserver<CenterTransferAccountInfoAppBean>(baseView){
            override fun onSuccess(bean: CenterTransferAccountInfoAppBean) {
                baseView.setCenterTransferAccountInfoAppType(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    /**
     * 客户资料上传
     */
    fun setCustomerUploadMaterial(imgPath: String,orderNo:String){
        // The path is wrapped as a File and sent under the form field file, with the file's own
        // name as the filename. For example, /sdcard/a.jpg becomes part file with filename a.jpg.
        val file = File(imgPath)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val photo = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // This uses the same service method name as getCenterTransferAccountInfoAppData, but with
        // the file part and orderNo, and its reply is read as UpFileBean.
        val centerTransferAccountInfoAppData = retrofitService.getCenterTransferAccountInfoAppData(photo,orderNo)
        addDisposable(centerTransferAccountInfoAppData,object : BaseObserver<UpFileBean>(baseView){
            override fun onSuccess(bean: UpFileBean) {
                baseView.getCustomerUploadMaterial(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    /**
     * 上传交易凭证接口
     */
    fun setUploadVoucherAppData(body:String){
        // The raw body string is logged before AppUtils.convertToRequestJsonBody turns it into the
        // request body.
        LogUtils.debug("ggg",body)
        val uploadVoucherAppData = retrofitService.uploadVoucherAppData(AppUtils.convertToRequestJsonBody(body))
        addDisposable(uploadVoucherAppData,object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getUploadVoucherAppData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
