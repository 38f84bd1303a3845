/*
 * Loads data for a country comparison screen. getCountryContrast fetches the comparison bean and
 * getCountryDetail fetches one country by id. Each forwards its result to the like-named
 * CountryContrastView method and sends failures to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.country.CountryContrastBean
import com.zalmetro.hcx.bean.country.CountryDetailBean
import com.zalmetro.hcx.mvp.view.CountryContrastView

class CountryContrastPresenter(baseView: CountryContrastView) :
    BasePresenter<CountryContrastView>(baseView) {

    /**
     * Needs no input; the whole comparison comes back as one CountryContrastBean.
     */
    fun getCountryContrast() {
        addDisposable(retrofitService.countryContrast, object :
            BaseObserver<CountryContrastBean>(baseView) {
            override fun onSuccess(bean: CountryContrastBean) {
                baseView.getCountryContrast(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * Issues the same getCountryDetailData request as CountryDetailPresenter.getCountryDetail. The
     * id is not checked here, so an empty id is still sent and the outcome surfaces through
     * onSuccess or onError.
     */
    fun getCountryDetail(id: String) {
        addDisposable(retrofitService.getCountryDetailData(id), object :
            BaseObserver<CountryDetailBean>(baseView) {
            override fun onSuccess(bean: CountryDetailBean) {
                baseView.getCountryDetail(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
