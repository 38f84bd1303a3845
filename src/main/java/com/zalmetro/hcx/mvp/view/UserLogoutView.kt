/*
 * Declares callbacks that receive user data, logout and user-time MsgCode results and an order
 * agreement, with error messages reported through getErroMsg.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.UserDataModel

interface UserLogoutView : BaseView {
    //获取用户信息
    fun getUserData(mineUserDataBean: UserDataModel)

    fun getUserLogout(msgCode: MsgCode)
    fun getUserTime(msgCode: MsgCode)
    fun getLog(msgCode: MsgCode)

    fun getErroMsg(msg: String)

    fun setOrderAgreementModel(orderAgreementModel: OrderAgreementModel)
}
