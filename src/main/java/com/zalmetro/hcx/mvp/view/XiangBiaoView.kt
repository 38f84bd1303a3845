/*
 * Declares callbacks that receive an XinBiaoGeModel and a save result as a MsgCode, plus error
 * messages.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.XinBiaoGeModel

interface XiangBiaoView : BaseView {
    fun getErrorMsg(msg: String)
    fun getXinBiaoGeModel(xinBiaoGeModel: XinBiaoGeModel)
    fun getSaveDetailTabDataCommonPc(msgCode: MsgCode)
}
