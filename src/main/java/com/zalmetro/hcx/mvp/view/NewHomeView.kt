/*
 * Adds to BaseView an error-string callback and getDictionariesBean, which receives a
 * DictionariesBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean

interface NewHomeView : BaseView {

    fun getErrorMsg(msg : String)


    fun getDictionariesBean(homeHostCountryBean : DictionariesBean)
}
