/*
 * Sends a project search built from a map as a JSON body and hands the returned project list to
 * SearchProjectView. Error text goes to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.mvp.view.SearchProjectView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class SearchProjectPresenter constructor(baseView: SearchProjectView) :
    BasePresenter<SearchProjectView>(baseView) {

    fun getProjectData(body: HashMap<String, Any>) {
        // The same map is serialized twice, once for this debug log and once for the request. Both
        // strings come from the same map contents.
        LogUtils.debug("MMM",  Gson().toJson(body).toString())
        addDisposable(retrofitService.getCountryProjectData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
            object : BaseObserver<CountryProjectListBean>(baseView) {
                override fun onSuccess(bean: CountryProjectListBean) {
                    baseView.getProjectData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

}
