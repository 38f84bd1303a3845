/*
 * Feeds a project list screen from four independent requests: the country list, dictionary entries
 * of a given type, a filtered project list and a log entry. Each result goes straight to its own
 * ProjectListView callback, and every failure goes to getErrorMsg. The presenter keeps no state
 * between calls, so they may run in any order and the view combines their results.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.country.CountryListDataBean
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.ProjectListView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils
import java.util.HashMap

class ProjectListPresenter(baseView: ProjectListView) : BasePresenter<ProjectListView>(baseView) {

    fun getCountryData() {
        addDisposable(retrofitService.getCountryListData(),
                object : BaseObserver<CountryListDataBean>(baseView) {

                    override fun onSuccess(bean: CountryListDataBean) {
                        baseView.getCountryListData(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }

                })
    }

    /**
     * dictType is forwarded unchanged, and the DictionariesBean reply is delivered to getLabData.
     */
    fun getImmigrantType(dictType: String) {
        addDisposable(retrofitService.getDictionariesData(dictType),
                object : BaseObserver<DictionariesBean>(baseView) {

                    override fun onSuccess(bean: DictionariesBean) {
                        baseView.getLabData(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

    fun getProjectList(body: HashMap<String, Any>) {
        // The filter map is serialized once for this debug line under the tag "ssss". It is
        // serialized again below for the request, so both strings come from the same map contents.
        LogUtils.debug("ssss", Gson().toJson(body).toString())
        addDisposable(retrofitService.getCountryProjectData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<CountryProjectListBean>(baseView) {
                    override fun onSuccess(bean: CountryProjectListBean) {
                        baseView.getCountryProjectData(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }

                })
    }

    /**
     * Sends fixed arguments "2" and "4" with an empty id; unlike the detail screen's log calls,
     * this view's getLog takes only the bean.
     */
    fun getLog() {
        addDisposable(retrofitService.getLog("2", "4", ""),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.getLog(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }

                })
    }

}
