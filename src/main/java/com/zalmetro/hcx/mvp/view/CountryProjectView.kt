/*
 * Adds to BaseView one-way callbacks delivering an error string, a DictionariesBean from
 * getImmigrantType, a CountryTypeSearchBean and a CountryProjectListBean; all return Unit.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.dictionaries.CountryTypeSearchBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean

interface CountryProjectView : BaseView {

    fun getErrorMsg(msg : String)

    fun getImmigrantType(loginBean: DictionariesBean)

    fun getProjectConditionByName(loginBean: CountryTypeSearchBean)


    fun getCountryProjectData(loginBean: CountryProjectListBean)
}
