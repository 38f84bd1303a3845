/*
 * Declares callbacks for verification code login that receive the login result, a registration
 * code, user data and an order agreement.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.GetRegisterCodeBean
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.UserDataModel
import com.zalmetro.hcx.model.VerifcationCodeLoginModel

interface VerificationCodeView : BaseView {
    /**
     * This shares VerifcationCodeLoginModel with PassWordLoginView, so both login paths deliver
     * the same result type.
     */
    fun getVerificationCodeLogin(verifcationCodeLoginBean: VerifcationCodeLoginModel)
    fun getErroMsg(msg: String)
    fun getRegisterCode(getRegisterCodeBean: GetRegisterCodeBean)
    //获取用户信息
    fun getUserData(userDataModel: UserDataModel)

    fun setOrderAgreementModel(orderAgreementModel: OrderAgreementModel)
}
