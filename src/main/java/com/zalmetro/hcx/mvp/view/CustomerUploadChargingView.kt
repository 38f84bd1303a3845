/*
 * Adds to BaseView callbacks for an error string, a DictionariesBean from getType, and three
 * distinct result types.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderTaskCostCustomerAppBean
import com.zalmetro.hcx.model.CustomerUploadChargingModel
import com.zalmetro.hcx.model.CustomerUploadMaterialDataModel

interface CustomerUploadChargingView : BaseView {

    fun getErrorMsg(msg : String)

    fun getType(loginBean: DictionariesBean)

    /**
     * getCustomerUploadChargingData and getCustomerUploadMaterialData take different model types,
     * so neither result can be passed to the other callback.
     */
    fun getCustomerUploadChargingData(loginBean: CustomerUploadChargingModel)

    fun getOrderTaskCostCustomerAppBean(loginBean: OrderTaskCostCustomerAppBean)

    fun getCustomerUploadMaterialData(loginBean: CustomerUploadMaterialDataModel)
}
