/*
 * Adds to BaseView callbacks for an error string, an APPVersionCodeModel, and two distinct MsgCode
 * results, getUserTime and getLog.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.APPVersionCodeModel

interface AppVerView : BaseView{

    fun getErrorMsg(msg : String)

    fun setAppVersionNumber( isCollectionBean: APPVersionCodeModel)

    fun getUserTime( loginBean: MsgCode)


    fun getLog(loginBean: MsgCode)


}
