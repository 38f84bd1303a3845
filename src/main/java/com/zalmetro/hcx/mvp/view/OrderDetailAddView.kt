/*
 * Adds to BaseView callbacks for an error string, the MsgCode from setAdd, and a DictionariesBean
 * from getType.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode

interface OrderDetailAddView : BaseView {

    fun getErrorMsg(msg : String)

    fun setAdd( loginBean: MsgCode)
    fun getType( loginBean: DictionariesBean)

}
