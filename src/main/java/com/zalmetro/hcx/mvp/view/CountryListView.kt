/*
 * Adds to BaseView callbacks for an error string, a MsgCode through getLog, and a
 * CountryListDataBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.country.CountryListDataBean
import com.zalmetro.hcx.bean.login.MsgCode

interface CountryListView : BaseView {

    fun getErrorMsg(msg : String)


    fun getLog(loginBean: MsgCode)

    fun getCountryListData(loginBean: CountryListDataBean)
}
