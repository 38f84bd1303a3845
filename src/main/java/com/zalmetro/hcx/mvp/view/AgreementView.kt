/*
 * Adds to BaseView callbacks for an error string, an AgreementBean and an OrderAgreementModel;
 * each returns nothing, so results only flow inward.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.model.OrderAgreementModel

interface AgreementView : BaseView {

    fun getErrorMsg(msg : String)

    fun getAgreementData(loginBean : AgreementBean)

    fun setOrderAgreementModel(loginBean : OrderAgreementModel)
}
