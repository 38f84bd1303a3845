/*
 * Adds to BaseView one-way callbacks for an error string, an AdviserListBean, and two separate
 * MsgCode results, getLog and getSelectData.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.adviser.AdviserListBean
import com.zalmetro.hcx.bean.login.MsgCode

interface AdviserListView : BaseView {

    fun getErrorMsg(msg : String)


    fun getLog(loginBean: MsgCode)

    fun getAdviserListData(loginBean: AdviserListBean)

    fun getSelectData(loginBean: MsgCode)
}
