/*
 * Backs the country list screen with two independent requests. Each is sent through
 * retrofitService and registered with addDisposable, and its result goes to the view's matching
 * callback. Failures from either request reach the same getErrorMsg, so that callback alone does
 * not show which request failed.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.country.CountryListDataBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.CountryListView

/**
 *
 *国籍列表页面
 */
class CountryListPresenter(baseView: CountryListView) : BasePresenter<CountryListView>(baseView) {
    fun getCountryList() {
        val observable = retrofitService.countryListData
        addDisposable(observable, object : BaseObserver<CountryListDataBean>(baseView) {
            override fun onSuccess(bean: CountryListDataBean) {
                baseView.getCountryListData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    fun getLog() {
        // The three arguments are fixed, so every call sends the same request.
        val observable = retrofitService.getLog("2","3","")
        addDisposable(observable, object : BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
                baseView.getLog(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
