/*
 * Declares callbacks for password login that receive the login result and an image code bean, with
 * failures reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.ImgCodeBean
import com.zalmetro.hcx.model.VerifcationCodeLoginModel

interface PassWordLoginView : BaseView {

    fun getErrorMsg(msg: String)

    fun getPassWordLogin(passWordLoginBean: VerifcationCodeLoginModel)

    fun getImgNumber(imgCodeBean: ImgCodeBean)
}
