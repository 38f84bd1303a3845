/*
 * Loads success-case list data. getProjectCaseData turns the query map into a JSON body with Gson
 * and sends it through retrofitService. It then gives the SuccessCaseListBean to the view's
 * getProjectCase, or the error text to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.mvp.view.ProjectCaseView
import com.zalmetro.hcx.utils.AppUtils

import java.util.HashMap

/**
 * 成功案例
 */
class ProjectCasePresenter (baseView:ProjectCaseView):BasePresenter<ProjectCaseView>(baseView){

    /**
     * 获取成功案例数据
     */
    fun getProjectCaseData(body:HashMap<String,Any>){
        // The keys and values in the map become the fields of the JSON request body.
        addDisposable(retrofitService.getSuccessCaseData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),object :BaseObserver<SuccessCaseListBean>(baseView){
            override fun onSuccess(bean: SuccessCaseListBean) {
                baseView.getProjectCase(bean)
            }
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
