/*
 * Loads the lawyers for one country: getLawyerForCountry sends the id through retrofitService and
 * registers the request with addDisposable.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.country.CountryLawyerBean
import com.zalmetro.hcx.mvp.view.CountryLawyerView

/**
 *

 *国籍律师页面p
 */
class CountryLawyerPresenter(baseView: CountryLawyerView) : BasePresenter<CountryLawyerView>(baseView) {
    fun getLawyerForCountry(countyId: String) {
        val observable = retrofitService.getCountryLawyerData(countyId)
        // Both overrides only forward to the view, passing the bean to getLawyerForCountry and any
        // failure text to getErrorMsg, with no change to either.
        addDisposable(observable, object : BaseObserver<CountryLawyerBean>(baseView) {
            override fun onSuccess(bean: CountryLawyerBean) {
                baseView.getLawyerForCountry(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

}
