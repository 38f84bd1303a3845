/*
 * Adds to BaseView an error-string callback and getOrderCustomerInfoByOrderNo, which receives a
 * BasicInformationListModel.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.model.BasicInformationListModel

interface BasicInformationView : BaseView {

    fun getErrorMsg(msg : String)

    fun getOrderCustomerInfoByOrderNo(materialDataModel : BasicInformationListModel)


}
