/*
 * Serializes the caller-built map of request fields to JSON with Gson and posts it as a request
 * body to the collected-project list endpoint. It then relays the outcome to the view: the parsed
 * project list bean on success, or the error text on failure.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.mvp.view.MineCollectionProjectView
import com.zalmetro.hcx.utils.AppUtils

import java.util.HashMap

class MineCollectionProjectPresenter constructor(baseView: MineCollectionProjectView):BasePresenter<MineCollectionProjectView>(baseView){

    fun setMineCollectionProjectData(body :HashMap<String,Any>){
        // A new Gson instance is created on each call, and each map entry becomes one member of
        // the JSON object that is sent.
        addDisposable(retrofitService.getMineProjectList(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object :
            BaseObserver<CountryProjectListBean>(baseView){
            override fun onSuccess(bean: CountryProjectListBean) {
                baseView.getMineCollectionProjectData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
