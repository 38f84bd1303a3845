/*
 * Presenter for an adviser list screen with three separate requests: a list query posted as a JSON
 * body, an adviser selection for an order, and a log call with fixed arguments. Each result goes
 * to its own view callback and every failure to getErrorMsg. The class also implements
 * LoadMoreModule.
 */
package com.zalmetro.hcx.mvp.presenter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.adviser.AdviserListBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.AdviserListView
import com.zalmetro.hcx.utils.AppUtils

import java.util.HashMap

class AdviserListPresenter(baseView: AdviserListView) : BasePresenter<AdviserListView>(baseView),
        LoadMoreModule {
    /**
     * The map is Gson-serialized into the request body, and the AdviserListBean reply is handed
     * whole to the view's getAdviserListData.
     */
    fun getAdviserListData(body: HashMap<String, Any>) {
        addDisposable(
                retrofitService.getAdviserListData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<AdviserListBean>(baseView) {
                    override fun onSuccess(bean: AdviserListBean) {
                        baseView.getAdviserListData(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                }
        )
    }

    //选择顾问
    fun getSelectAdviser(adviserNo: String, orderNumber: String) {
        // Both identifiers go to the service as separate arguments, not inside a JSON body.
        addDisposable(
                retrofitService.getOrderSelectAdviser(adviserNo, orderNumber),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.getSelectData(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                }
        )
    }

    fun getLog() {
        // Sends fixed arguments with an empty third value, whereas the detail screen's log call
        // passes an id there.
        addDisposable(
                retrofitService.getLog("2", "5", ""),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.getLog(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                }
        )
    }

}
