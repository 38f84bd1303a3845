/*
 * Adds to BaseView callbacks for an error string, a CountryDetailBean, and two separate MsgCode
 * results, getLike and getLog.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.country.CountryDetailBean
import com.zalmetro.hcx.bean.login.MsgCode

interface CountryDetailView : BaseView {

    fun getErrorMsg(msg : String)

    fun getCountryDetail(loginBean: CountryDetailBean)

    fun getLike(loginBean: MsgCode)

    fun getLog(loginBean: MsgCode)
}
