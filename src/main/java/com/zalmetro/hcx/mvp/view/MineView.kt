/*
 * Adds to BaseView callbacks for an error string through getErroMsg, an OrderAgreementModel, an
 * OrderNumBean, a UserDataModel, and two MsgCode results from getLog and setScanTheCodeLogin.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.OrderNumBean
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.UserDataModel

interface MineView : BaseView {

    fun getErroMsg(msg : String)

    fun setOrderAgreementModel(loginBean : OrderAgreementModel)
    fun getOrderNum(orderNumBean : OrderNumBean)

    fun getLog(loginBean: MsgCode)

    fun getUserData(mineUserDataBean : UserDataModel)

    fun setScanTheCodeLogin(loginBean: MsgCode)

}
