/*
 * Adds to BaseView an error-string callback and getLawyerForCountry, which receives a
 * CountryLawyerBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.country.CountryLawyerBean

interface CountryLawyerView : BaseView {

    fun getErrorMsg(msg : String)


    fun getLawyerForCountry(homeLawyerlist : CountryLawyerBean)
}
