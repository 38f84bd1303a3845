/*
 * Backs a country detail screen with three independent requests, each keyed by a country id:
 * loading the detail bean, a getLog call and a like action. Each goes through addDisposable with
 * its own BaseObserver and reports to the matching CountryDetailView method. Every failure is sent
 * to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.country.CountryDetailBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.CountryDetailView

class CountryDetailPresenter(baseView: CountryDetailView) :
    BasePresenter<CountryDetailView>(baseView) {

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

    fun getLog(id: String) {
        // Sends two fixed string literals ahead of id, so only id varies between calls. The
        // MsgCode reply is passed to the view without inspection.
        addDisposable(retrofitService.getLog("2", "7", id), object :
            BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
                baseView.getLog(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun getLike(id: String) {
        // Sends one setCountryLike request per call. Repeated calls send repeated requests, since
        // nothing here tracks a pending like.
        addDisposable(retrofitService.setCountryLike(id), object :
            BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
                baseView.getLike(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })

    }
}
