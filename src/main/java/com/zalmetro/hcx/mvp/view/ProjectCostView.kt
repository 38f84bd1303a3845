/*
 * Declares callbacks for a project cost view that cover cost data, consultation and service
 * dictionaries, order creation, currency conversion, an agreement and a MeiYuanBean result.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.order.PlaceOrderBean
import com.zalmetro.hcx.bean.pay.MeiYuanBean
import com.zalmetro.hcx.bean.project.ProjectMoneyBean
import com.zalmetro.hcx.bean.user.AgreementBean

interface ProjectCostView : BaseView {

    /**
     * 获取项目费用数据
     */
    fun getProjectMoneyData(projectMoneyBean: ProjectMoneyBean)

    /**
     * 获取项目咨询和服务数据
     */
    fun getCurrencyData(dictionariesBean: DictionariesBean)

    /**
     * 创建订单
     */
    fun getPlaceOrderData(laceOrderBean: PlaceOrderBean)

    /**
     * 查询货币兑换
     */
    fun setCostData(currencyConverterBean: CurrencyConverterBean)

    /**
     * getLog takes a MsgCode plus an Int type, so one method can stand for several kinds of
     * MsgCode result.
     */
    fun getLog(msgCode: MsgCode, type: Int)

    /**
     * Failures arrive only as a plain message string, with no code or type alongside it.
     */
    fun getErrorMsg(msg: String)
    fun setAgreementBean(agreementBean: AgreementBean)
    fun setMeiYuan(meiYuanBean: MeiYuanBean)
}
