/*
 * Adds to BaseView callbacks delivering an error string, an OrderListModel, and the MsgCode from
 * getCancelOrder.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderListModel

interface AllOrderListView : BaseView {

    fun getErrorMsg(msg : String)

    fun setUserOrderData(orderList: OrderListModel)

    fun getCancelOrder(msgBean: MsgCode)


}
