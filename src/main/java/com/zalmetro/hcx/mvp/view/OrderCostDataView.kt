/*
 * Adds to BaseView an error-string callback and one that receives a ServiceCostDetailModel.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.model.ServiceCostDetailModel

interface OrderCostDataView : BaseView {

    fun getErrorMsg(msg : String)

    fun setServiceCostDetailModel(loginBean: ServiceCostDetailModel)

}
