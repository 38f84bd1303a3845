/*
 * Adds to BaseView an error-string callback and one that receives a CountryProjectListBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.country.CountryProjectListBean

interface MineCollectionProjectView : BaseView {

    fun getErrorMsg(msg : String)

    fun getMineCollectionProjectData(loginBean: CountryProjectListBean)

}
