/*
 * Presenter for payment: starts WeChat and Alipay payments, fetches the payment status for each,
 * and fetches a log entry, all through retrofitService. Every method passes its request and a
 * BaseObserver built on the view to addDisposable. Success calls the matching view method, and any
 * failure goes to getErrorMsg, so that callback alone doesn't show which call failed.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.pay.AliPayBean
import com.zalmetro.hcx.bean.pay.PayStatusBean
import com.zalmetro.hcx.bean.pay.WXPayBean
import com.zalmetro.hcx.mvp.view.PayView

class PayPresenter(baseView: PayView) : BasePresenter<PayView>(baseView) {
    //调支付微信
    fun setWxPay(orderNum: String) {
        addDisposable(retrofitService.getWxPay(orderNum), object : BaseObserver<WXPayBean>(baseView) {
            override fun onSuccess(bean: WXPayBean) {
                baseView.getWxPay(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    //拿微信支付状态
    fun setPayType(orderNum: String) {
        addDisposable(retrofitService.getPayType(orderNum), object : BaseObserver<PayStatusBean>(baseView) {
            override fun onSuccess(bean: PayStatusBean) {
                baseView.getPayType(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    //阿里支付
    fun setALiPay(paySerialNumber: String) {
        addDisposable(retrofitService.getAliPay(paySerialNumber), object : BaseObserver<AliPayBean>(baseView) {
            override fun onSuccess(bean: AliPayBean) {
                baseView.getAliPay(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    //拿阿里支付状态
    fun setAliPayType(orderNum: String) {
        // The Alipay status comes from getALiPayType and goes to getAliPayType, apart from the
        // WeChat path in setPayType, though both use PayStatusBean.
        addDisposable(retrofitService.getALiPayType(orderNum), object : BaseObserver<PayStatusBean>(baseView) {
            override fun onSuccess(bean: PayStatusBean) {
                baseView.getAliPayType(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun getLog() {
        // The three arguments are fixed, so every call sends the same request, and the result goes
        // to getLog on the view.
        addDisposable(retrofitService.getLog("2","11",""), object : BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
                baseView.getLog(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
