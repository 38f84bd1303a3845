/*
 * Sends a cost detail screen's order and payment requests and returns each reply to the
 * ProjectCostDetailView given to the constructor. Every method builds one Observable from
 * retrofitService and passes it to addDisposable with an anonymous BaseObserver. That observer
 * sends a success to one view callback and any failure message to getErrorMsg. The methods share
 * no fields of their own, so each request and its reply are independent of the others.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.order.CreateFlowCostOrderAppBean
import com.zalmetro.hcx.bean.pay.AliPayBean
import com.zalmetro.hcx.bean.pay.WXPayBean
import com.zalmetro.hcx.model.OrderPayTypeModel
import com.zalmetro.hcx.mvp.view.ProjectCostDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils
import io.reactivex.Observable

class ProjectCostDetailPresenter(baseView: ProjectCostDetailView) : BasePresenter<ProjectCostDetailView>(baseView) {

    /**
     * The body is expected to be a ready JSON string. It is logged under the tag "ggg" and wrapped
     * by AppUtils.convertToRequestJsonBody without being parsed here.
     */
    fun setCreateFlowCostOrderApp(body: String) {
        LogUtils.debug("ggg", body)
        val observable: Observable<CreateFlowCostOrderAppBean> =
            retrofitService.createFlowCostOrderAppData(AppUtils.convertToRequestJsonBody(body))
        addDisposable(observable, object : BaseObserver<CreateFlowCostOrderAppBean>(baseView) {
            override fun onSuccess(bean: CreateFlowCostOrderAppBean) {
                baseView.setTaskDetailTableData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun setAliPay(orderNum: String) {
        val observable: Observable<AliPayBean> = retrofitService.geTaskALiPayData(orderNum)
        addDisposable(observable, object : BaseObserver<AliPayBean>(baseView) {
            override fun onSuccess(bean: AliPayBean) {
                baseView.getAliPay(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * Both this method and setPayType report through getPayType, so the view gets the same
     * callback for the Alipay and the WeChat pay-type reply.
     */
    fun setAliPayType(orderNum: String) {
        val taskAliPayType: Observable<OrderPayTypeModel> = retrofitService.getTaskAliPayType(orderNum)
        addDisposable(taskAliPayType, object : BaseObserver<OrderPayTypeModel>(baseView) {
            override fun onSuccess(bean: OrderPayTypeModel) {
                baseView.getPayType(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun setWxPay(orderNum: String) {
        val taskWxPayData = retrofitService.getTaskWxPayData(orderNum)
        addDisposable(taskWxPayData, object : BaseObserver<WXPayBean>(baseView) {
            override fun onSuccess(bean: WXPayBean) {
                baseView.getWxPay(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }


    /**
     * This queries the WeChat pay type through getTaskWxPayType; setAliPayType does the same for
     * Alipay.
     */
    fun setPayType(orderNum: String) {
        val taskWxPayType = retrofitService.getTaskWxPayType(orderNum)
        addDisposable(taskWxPayType, object : BaseObserver<OrderPayTypeModel>(baseView) {
            override fun onSuccess(bean: OrderPayTypeModel) {
                baseView.getPayType(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }



}
