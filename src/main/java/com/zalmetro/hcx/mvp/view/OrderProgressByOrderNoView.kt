/*
 * Declares the callbacks a view must implement, on top of BaseView, for results looked up by order
 * number. Each callback takes one result model, and failures arrive as a plain string through
 * getErrorMsg.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.model.OrderDetailBodyModel
import com.zalmetro.hcx.model.OrderPayTypeModel
import com.zalmetro.hcx.model.OrderProgressNumModel
import com.zalmetro.hcx.model.ServiceCostDetailModel

interface OrderProgressByOrderNoView : BaseView {
    fun getErrorMsg(msg: String)

    fun setServiceCostDetailModel(serviceCostDetailModel: ServiceCostDetailModel)

    /**
     * 查询申请人数
     */
    fun setOrderApplicantCountByOrderNoApp(orderPayTypeModel: OrderPayTypeModel)

    /**
     * 根据订单号查询订单流程进度
     */
    fun setOrderProgressByOrderNoAppData(orderProgressNumModel: OrderProgressNumModel)

    /**
     * 根据订单号查询订单详情
     */
    fun getOrderDetailByOrderNoApp(orderDetailBodyModel: OrderDetailBodyModel)
}
