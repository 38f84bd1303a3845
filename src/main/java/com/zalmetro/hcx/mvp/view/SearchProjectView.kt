/*
 * Declares the project search result callback, which reuses CountryProjectListBean, and a callback
 * for error messages.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.country.CountryProjectListBean

interface SearchProjectView : BaseView {
    fun getProjectData(countryProjectListBean: CountryProjectListBean)

    fun getErrorMsg(msg: String)
}
