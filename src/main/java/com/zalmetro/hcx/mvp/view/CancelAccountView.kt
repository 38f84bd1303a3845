/*
 * Adds to BaseView callbacks for an error string, the MsgCode from setCancellation, and an
 * OrderAgreementModel.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderAgreementModel

interface CancelAccountView : BaseView {

    fun getErrorMsg(msg : String)

    fun setCancellation(loginBean: MsgCode)


    fun setOrderAgreementModel(loginBean : OrderAgreementModel)
}
