/*
 * Gathers data for a country cost screen from four independent requests. These are a currency
 * conversion for an amount, dictionary entries by type, agreement data by location, and a project
 * money breakdown built from a map. Each call subscribes its own BaseObserver through
 * addDisposable and forwards the reply to one CountryCostView setter, so replies can arrive in any
 * order and the view must handle each separately. Every failure goes to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.project.ProjectMoneyDetailBean
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.mvp.view.CountryCostView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class CountryCostPresenter(baseView: CountryCostView) : BasePresenter<CountryCostView>(baseView) {

    /**
     * Forwards dictRemark and amount to getCurrencyRate as unparsed strings, so any number
     * formatting is the caller's job.
     */
    fun getCostData(dictRemark: String, amount: String) {
        addDisposable(retrofitService.getCurrencyRate(dictRemark, amount), object :
            BaseObserver<CurrencyConverterBean>(baseView) {
            override fun onSuccess(bean: CurrencyConverterBean) {
                baseView.setCostData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * Fetches the dictionary entries for dictType and hands them to baseView.getType; nothing is
     * stored on the presenter.
     */
    fun setType(dictType: String) {
        addDisposable(retrofitService.getDictionariesData(dictType), object :
            BaseObserver<DictionariesBean>(baseView) {
            override fun onSuccess(bean: DictionariesBean) {
                baseView.getType(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun getAgreementData(location: String) {
        addDisposable(retrofitService.getAgreementData(location), object :
            BaseObserver<AgreementBean>(baseView) {
            override fun onSuccess(bean: AgreementBean) {
                baseView.setAgreementBean(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun getProjectMoneyDetail(body: HashMap<String, Any>) {
        // Logs the same JSON that the next statement serializes again for the request body, so the
        // log shows what is sent.
        LogUtils.debug("MMM", Gson().toJson(body))
        addDisposable(retrofitService.getProjectMoneyDetail(
            AppUtils.convertToRequestJsonBody(
                Gson().toJson(body)
            )
        ), object :
            BaseObserver<ProjectMoneyDetailBean>(baseView) {
            override fun onSuccess(bean: ProjectMoneyDetailBean) {
                baseView.setProjectMoneyData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
