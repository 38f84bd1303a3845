/*
 * Adds to BaseView one-way callbacks delivering an error string, a ProjectMoneyDetailBean, a
 * CurrencyConverterBean, a DictionariesBean from getType, and an AgreementBean; none returns a
 * value.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.project.ProjectMoneyDetailBean
import com.zalmetro.hcx.bean.user.AgreementBean

interface CountryCostView : BaseView {

    fun getErrorMsg(msg : String)

    fun setProjectMoneyData(loginBean: ProjectMoneyDetailBean)

    fun setCostData(loginBean: CurrencyConverterBean)

    fun getType(loginBean: DictionariesBean)

    fun setAgreementBean(loginBean: AgreementBean)
}
