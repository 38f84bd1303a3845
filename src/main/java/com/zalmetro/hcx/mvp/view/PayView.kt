/*
 * Declares callbacks that deliver payment status, per-channel payment payloads and a MsgCode
 * result to an implementing view.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.pay.AliPayBean
import com.zalmetro.hcx.bean.pay.PayStatusBean
import com.zalmetro.hcx.bean.pay.WXPayBean

interface PayView : BaseView {
    fun getPayType(payStatusBean: PayStatusBean)
    /**
     * msg is nullable here, unlike most other views, so implementations must handle a null
     * message.
     */
    fun getErrorMsg(msg: String?)

    /*微信支付*/
    fun getWxPay(wxPayBean: WXPayBean)

    /*阿里支付*/
    fun getAliPay(aliPayBean: AliPayBean)

    fun getLog(msgCode: MsgCode)

    /*查询流程服务 阿里支付*/
    fun getAliPayType(payStatusBean: PayStatusBean)
}
