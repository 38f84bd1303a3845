/*
 * Adds to BaseView callbacks for an error string, an OrderListBean, the MsgCode from
 * getCancelOrder, a DictionariesBean through getCurrencyData, and a CurrencyConverterBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.order.OrderListBean

interface OrderListView : BaseView {

    fun getErrorMsg(msg : String)

    fun setUserOrderData(orderList: OrderListBean)

    fun getCancelOrder(msgBean: MsgCode)

    fun getCurrencyData(loginBean: DictionariesBean)

    fun setCostData(loginBean: CurrencyConverterBean)

}
