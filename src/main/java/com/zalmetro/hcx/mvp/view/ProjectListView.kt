/*
 * Declares callbacks for a project list view that receive label dictionaries, country project
 * lists and the country list, plus callbacks for a MsgCode result and for errors.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.country.CountryListDataBean
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode

interface ProjectListView : BaseView {

    /**
     * 标签接口数据
     */
    fun getLabData(dictionariesBean: DictionariesBean)

    /**
     * 找移民列表数据
     */
    fun getCountryProjectData(countryProjectListBean: CountryProjectListBean)

    /**
     * 国家列表数据
     */
    fun getCountryListData(countryListDataBean: CountryListDataBean)

    /**
     * Unlike the ProjectDetailView version, getLog here takes only the MsgCode, with no Int type.
     */
    fun getLog(msgCode: MsgCode)

    fun getErrorMsg(msg: String)

}
