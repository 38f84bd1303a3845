/*
 * Declares callbacks for a project cost detail view: the created flow cost order, the order pay
 * type and WeChat or Alipay payment payloads, with errors reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.order.CreateFlowCostOrderAppBean
import com.zalmetro.hcx.bean.pay.AliPayBean
import com.zalmetro.hcx.bean.pay.WXPayBean
import com.zalmetro.hcx.model.OrderPayTypeModel

interface ProjectCostDetailView : BaseView {
    fun getErrorMsg(msg: String)

    fun setTaskDetailTableData(createFlowCostOrderAppBean: CreateFlowCostOrderAppBean)

    fun getPayType(orderPayTypeModel: OrderPayTypeModel)

    fun getWxPay(wxPayBean: WXPayBean)

    fun getAliPay(aliPayBean: AliPayBean)
}
