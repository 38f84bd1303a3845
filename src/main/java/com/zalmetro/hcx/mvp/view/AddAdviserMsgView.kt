/*
 * Extends BaseView with callbacks that hand an implementer an error string, a DictionariesBean, or
 * a MsgCode.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode

interface AddAdviserMsgView : BaseView {

    fun getErrorMsg(msg : String)

    fun setType(materialDataModel : DictionariesBean)


    fun setAddAdviserMsg(addOpinionData : MsgCode)
}
