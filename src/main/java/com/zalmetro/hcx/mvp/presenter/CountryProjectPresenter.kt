/*
 * Serves the country project archive screen with three requests: immigration types from the
 * dictionary, project conditions matched by name, and a project list built from a map the caller
 * supplies. Each method starts one retrofitService request, hands it to addDisposable with a
 * BaseObserver, and routes the returned bean to its own view callback. All three send failures to
 * getErrorMsg. None of the methods uses another's result here, so they can be called in any order.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.dictionaries.CountryTypeSearchBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.mvp.view.CountryProjectView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

import java.util.HashMap

/**
 *
 *国家项目档案p
 */
class CountryProjectPresenter(baseView: CountryProjectView) : BasePresenter<CountryProjectView>(baseView) {
    //移民类型
    fun getImmigrantType(dictType: String) {
        val observable =retrofitService.getDictionariesData(dictType)
        addDisposable(observable, object : BaseObserver<DictionariesBean>(baseView) {
            override fun onSuccess(bean: DictionariesBean) {
                baseView.getImmigrantType(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    //搜索项目
    fun getProjectConditionByName(type: String) {
        val observable = retrofitService.getProjectConditionByName(type)
        addDisposable(observable, object : BaseObserver<CountryTypeSearchBean>(baseView) {
            override fun onSuccess(bean: CountryTypeSearchBean) {
                baseView.getProjectConditionByName(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
    /**
     * Gson turns the map's keys and values into the JSON request body as they stand, so the caller
     * decides the field names and their types.
     */
    fun getProjectList(body: HashMap<String,Any>){
        // Logs the serialized body under the tag MMM before the request is built.
        LogUtils.debug("MMM",Gson().toJson(body).toString())
        val observable =retrofitService.getCountryProjectData(AppUtils.convertToRequestJsonBody(Gson().toJson(body)))
        addDisposable(observable, object : BaseObserver<CountryProjectListBean>(baseView) {
            override fun onSuccess(bean: CountryProjectListBean) {
                baseView.getCountryProjectData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

}
