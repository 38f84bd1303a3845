/*
 * Adds to BaseView callbacks for an error string, a CountryContrastBean and a CountryDetailBean,
 * each passed in with no return value.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.country.CountryContrastBean
import com.zalmetro.hcx.bean.country.CountryDetailBean

interface CountryContrastView : BaseView {

    fun getErrorMsg(msg : String)


    fun getCountryContrast(countryList: CountryContrastBean)

    fun getCountryDetail(loginBean: CountryDetailBean)
}
