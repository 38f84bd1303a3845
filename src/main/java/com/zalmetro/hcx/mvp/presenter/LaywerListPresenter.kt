/*
 * Fetches lawyer data for a LaywerListView. The caller's map is serialized with Gson, wrapped with
 * AppUtils.convertToRequestJsonBody and sent through getLawyerData; success goes to getLaywerList
 * and failure goes to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.home.HomelaywerListBean
import com.zalmetro.hcx.mvp.view.LaywerListView
import com.zalmetro.hcx.utils.AppUtils

import java.util.HashMap

/**
 * The class also declares LoadMoreModule from the adapter library, but no member of it is
 * referenced in this class.
 */
class LaywerListPresenter(baseView: LaywerListView) : BasePresenter<LaywerListView>(baseView), LoadMoreModule {

    fun getLaywerListData(body: HashMap<String, Any>) {
        addDisposable(retrofitService.getLawyerData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<HomelaywerListBean>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: HomelaywerListBean) {
                baseView.getLaywerList(bean)
            }
        })
    }
}
