/*
 * Declares callbacks for a refund success view that receive order detail, the order deletion
 * result, pay type, WeChat and Alipay payloads, dictionary data, currency conversion and service
 * cost, with errors reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.pay.AliPayBean
import com.zalmetro.hcx.bean.pay.WXPayBean
import com.zalmetro.hcx.model.OrderDetailModel
import com.zalmetro.hcx.model.OrderPayTypeModel
import com.zalmetro.hcx.model.ServiceCostDetailModel

interface RefundSuccessView : BaseView {
    // 获取订单详情信息
    fun getOrderDetail(orderDetailBean: OrderDetailModel)

    fun getDelOrder(msgCode: MsgCode)
    fun getWxPay(wxPayBean: WXPayBean)
    fun getPayType(orderPayTypeModel: OrderPayTypeModel)
    fun getAliPay(aliPayBean: AliPayBean)
    fun setDictionariesDataModel(dictionariesBean: DictionariesBean)
    fun setCostData(currencyConverterBean: CurrencyConverterBean)
    /**
     * setServiceCost takes the same ServiceCostDetailModel as ProductSellDetailView, so one model
     * type serves both views.
     */
    fun setServiceCost(serviceCostDetailModel: ServiceCostDetailModel)

    fun getErrorMsg(msg: String)
}
