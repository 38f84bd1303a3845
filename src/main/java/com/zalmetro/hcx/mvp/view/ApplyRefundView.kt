/*
 * Adds to BaseView callbacks for an error string, two DictionariesBean results, an
 * OrderDetailModel and two MsgCode results.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderDetailModel

interface ApplyRefundView : BaseView {

    fun getErrorMsg(msg : String)

    /**
     * getRefundReason and getRefund both take a DictionariesBean, so only the method called tells
     * the two results apart.
     */
    fun getRefundReason(refundReason: DictionariesBean)
    fun getRefund(refund: DictionariesBean)
    fun getOrderDetail(orderDetailData: OrderDetailModel)

    fun getCancelApplyRefund(cancelApplyRefund: MsgCode)
    fun getApplyRefund(applyRefund: MsgCode)
}
