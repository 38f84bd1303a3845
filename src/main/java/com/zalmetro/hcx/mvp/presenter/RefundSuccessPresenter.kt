/*
 * Sends the refund screen's order, payment, service-cost, dictionary and logging requests, and
 * passes each outcome to RefundSuccessView. Every method follows the same path. It builds one
 * retrofitService request, hands it with a BaseObserver to addDisposable, and routes the parsed
 * bean to a matching view method. Error text goes to getErrorMsg. The log request is the one
 * exception, because it reports nothing back to the view.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.pay.AliPayBean
import com.zalmetro.hcx.bean.pay.WXPayBean
import com.zalmetro.hcx.model.OrderDetailModel
import com.zalmetro.hcx.model.OrderPayTypeModel
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.mvp.view.RefundSuccessView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

/**
 * The presenter keeps no state of its own. Any number of these calls may be in flight at once, and
 * the view receives their callbacks in whatever order the responses arrive.
 */
class RefundSuccessPresenter constructor(baseView: RefundSuccessView) : BasePresenter<RefundSuccessView>(baseView) {

    /**
     * The order number and type go to the request unchanged. The result reaches the view through
     * getOrderDetail.
     */
    fun getOrderDetail(orderNum: String, type: Int) {
        addDisposable(retrofitService.getOrderDetail(orderNum, type),
                object : BaseObserver<OrderDetailModel>(baseView) {
                    override fun onSuccess(bean: OrderDetailModel) {
                        baseView.getOrderDetail(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

    /**
     * The map is serialized with Gson, so an empty map becomes the JSON object {}.
     * AppUtils.convertToRequestJsonBody then wraps it as the request body. A successful
     * cancellation is reported through getDelOrder.
     */
    fun getCancelOrder(body: HashMap<String, Any>) {
        addDisposable(retrofitService.getCancelOrder(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.getDelOrder(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

    /**
     * Unlike the cancel and log calls, this map is passed to retrofitService as it is, with no
     * JSON conversion here. How it is sent therefore depends on that service method.
     */
    fun getServiceCost(body: HashMap<String, Any>) {
        addDisposable(retrofitService.getOrderServiceCost(body),
                object : BaseObserver<ServiceCostDetailModel>(baseView) {
                    override fun onSuccess(bean: ServiceCostDetailModel) {
                        baseView.setServiceCost(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

    /**
     * The category string picks which dictionary entries are fetched. They are delivered through
     * setDictionariesDataModel.
     */
    fun getDictionariesBeanData(category: String) {
        addDisposable(retrofitService.getDictionariesDataModel(category),
                object : BaseObserver<DictionariesBean>(baseView) {
                    override fun onSuccess(bean: DictionariesBean) {
                        baseView.setDictionariesDataModel(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

    /**
     * Fetches the WeChat payment parameters for the order and hands them to getWxPay.
     */
    fun setWxPay(orderNum: String) {
        addDisposable(retrofitService.getWxPayData(orderNum),
                object : BaseObserver<WXPayBean>(baseView) {
                    override fun onSuccess(bean: WXPayBean) {
                        baseView.getWxPay(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }


    /**
     * Both this method and setAliPayType report through getPayType. The view cannot tell from the
     * callback alone which request answered.
     */
    fun setPayType(orderNum: String) {
        addDisposable(retrofitService.getWxPayType(orderNum),
                object : BaseObserver<OrderPayTypeModel>(baseView) {
                    override fun onSuccess(bean: OrderPayTypeModel) {
                        baseView.getPayType(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

    /**
     * Fetches the Alipay payment data for the order and hands it to getAliPay.
     */
    fun setAliPay(orderNum: String) {
        addDisposable(retrofitService.getALiPayData(orderNum),
                object : BaseObserver<AliPayBean>(baseView) {
                    override fun onSuccess(bean: AliPayBean) {
                        baseView.getAliPay(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }


    fun setAliPayType(orderNum: String) {
        addDisposable(retrofitService.getAliPayType(orderNum),
                object : BaseObserver<OrderPayTypeModel>(baseView) {
                    override fun onSuccess(bean: OrderPayTypeModel) {
                        baseView.getPayType(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

    fun setAppAddLog(body: HashMap<String, Any>) {
        // The map is serialized once for this debug line and again for the request. Calling
        // toString on the Gson output returns the same string.
        LogUtils.debug("MMM-Main", Gson().toJson(body).toString())
        addDisposable(retrofitService.appAddLog(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<MsgCode>(baseView) {
            // Both handlers are empty. Neither a successful log write nor a failed one reaches the
            // view, and getErrorMsg is never called for this request.
            override fun onSuccess(bean: MsgCode) {
            }

            override fun onError(msg: String) {
            }
        })
    }
}
