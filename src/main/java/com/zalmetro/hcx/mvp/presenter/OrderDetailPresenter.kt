/*
 * Drives the order detail screen. Each method starts one retrofitService request, registers it
 * through addDisposable, and hands the decoded bean to one OrderDetailView callback, or the error
 * text to getErrorMsg. The requests load the order, its contract, the currency dictionary and
 * conversion, flow status and agreement text, upload or remove images, and write a log entry. JSON
 * bodies are built with Gson from maps the caller supplies, while file upload builds a multipart
 * list instead. The presenter keeps no state of its own, so the methods can be called in any
 * order, and each call is a separate request.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.order.OrderContractBean
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.bean.user.UpImgsBean
import com.zalmetro.hcx.model.OrderDetailModel
import com.zalmetro.hcx.mvp.view.OrderDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OrderDetailPresenter(baseView: OrderDetailView) : BasePresenter<OrderDetailView>(baseView) {
    /**
     * 获取订单信息
     */
    fun getOrderDetail(orderNum: String) {
        // orderNum is passed as given, with the literal 1 as the second argument on every call.
        addDisposable(
            retrofitService.getOrderDetail(orderNum, 1),
            object : BaseObserver<OrderDetailModel>(baseView) {
                override fun onSuccess(bean: OrderDetailModel) {
                    baseView.setOrderDetail(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    /**
     * 获取合同信息
     */
    fun getContract(body: HashMap<String, Any?>) {
        // Logs the same JSON that is about to be sent, under the tag SSS, before the request
        // starts.
        LogUtils.debug("SSS",Gson().toJson(body))
        // Gson's default settings drop null map values, so {type=1, sign=null} is sent as
        // {"type":1}.
        addDisposable(
            retrofitService.getOrderDetailContract(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
            object : BaseObserver<OrderContractBean>(baseView) {
                override fun onSuccess(bean: OrderContractBean) {
                    baseView.setOrderDetailContract(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }


            })
    }


    /**
     * 上传图片
     */
    fun upImgData(body: HashMap<String, Any?>) {
        addDisposable(
            retrofitService.getUpDataImg(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.upImgData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    /**
     * 上传图片-file
     */
    fun upFiles(photo: ArrayList<Photo>) {
        // Each Photo contributes only its path, wrapped as a File. Nothing here checks that the
        // file exists, and OkHttp reads the contents only when it writes the request body.
        val list = ArrayList<File>()
        for (i in photo.indices) {
            list.add(File(photo[i].path))
        }
        val requestBody: MutableList<MultipartBody.Part> = ArrayList(list.size)
        for (file in list) {
            val requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
            )

            // Every part uses the same form field name, files, along with the file's own name. Two
            // photos give two parts, both under files, and an empty photo list sends a request
            // with no parts.
            val body = MultipartBody.Part.createFormData("files", file.name, requestFile)
            requestBody.add(body)
        }

        addDisposable(
            retrofitService.upFiles(requestBody), object : BaseObserver<UpImgsBean>(baseView) {
                override fun onSuccess(bean: UpImgsBean) {
                    baseView.upUserFile(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    /**
     * 删除图片
     */
    fun removeImgData(body: HashMap<String, Any?>) {
        // The delete result reaches the view through upImgData, the same callback that the JSON
        // upload in upImgData uses.
        addDisposable(
            retrofitService.getRemoveImg(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.upImgData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            }
        )
    }

    /**
     * 获取币种信息
     */
    fun getCurrencyData(dictType: String) {
        // Loads the dictionary for dictType from the same endpoint that setType in
        // OrderDetailAddPresenter calls, but delivers the result to getCurrencyData.
        addDisposable(
            retrofitService.getDictionariesData(dictType),
            object : BaseObserver<DictionariesBean>(baseView) {
                override fun onSuccess(bean: DictionariesBean) {
                    baseView.getCurrencyData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }
    /**
     * 获取价格信息
     */
    fun getCostData(dictRemark: String, amount: String) {
        // dictRemark and amount are passed through as strings, and nothing here parses or checks
        // the amount.
        addDisposable(
            retrofitService.getRealTimeCurrencyRate(dictRemark, amount),
            object : BaseObserver<CurrencyConverterBean>(baseView) {
                override fun onSuccess(bean: CurrencyConverterBean) {
                    baseView.setCostData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    fun getFlowStatus(orderFlowId: Int) {
        // The flow id is sent together with the fixed string "1", and the reply arrives at
        // setFlowStates.
        addDisposable(
            retrofitService.getFlowStatus(orderFlowId, "1"),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.setFlowStates(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }


    fun getAgreementData(location: String) {
        // location is sent as given, and the AgreementBean goes to setAgreementBean.
        addDisposable(
            retrofitService.getAgreementData(location),
            object : BaseObserver<AgreementBean>(baseView) {
                override fun onSuccess(bean: AgreementBean) {
                    baseView.setAgreementBean(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }


    /**
     * 系统留痕
     */
    fun getLog(businessId: String) {
        // The two fixed strings and businessId are sent in the order shown, and only businessId
        // varies between calls. Failures reach getErrorMsg, while a successful reply is not
        // forwarded to the view.
        addDisposable(
            retrofitService.getLog("2", "28", businessId),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }

                override fun onSuccess(bean: MsgCode) {

                }
            })

    }
}
