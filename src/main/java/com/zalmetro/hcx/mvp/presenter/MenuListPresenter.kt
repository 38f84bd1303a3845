/*
 * Loads and saves the data of a detail form for a writer task: its menu list, its field data,
 * saving edited data and marking the form complete. Every call is registered with addDisposable.
 * Each success goes to its own view method, and every failure message goes to getErrorMsg. The
 * view therefore decides when to load, save or finish.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.FormMenuListModel
import com.zalmetro.hcx.model.XinBiaoGeModel
import com.zalmetro.hcx.mvp.view.MenuListView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class MenuListPresenter(baseView: MenuListView) : BasePresenter<MenuListView>(baseView) {

    fun setDetailFormMenuList(detailFormMenuId: String, writerTaskId: String){
        // The third argument is always the literal 1; only the form menu id and the writer task id
        // vary between calls.
        addDisposable(retrofitService.getDetailFormMenuList(detailFormMenuId, writerTaskId, 1),object : BaseObserver<FormMenuListModel>(baseView){
            override fun onSuccess(bean: FormMenuListModel) {
                baseView.getFromMenuListData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    fun setDetailFormDetailData(detailFormMenuId: String, writerTaskId: String){
        addDisposable(retrofitService.getDetailFormDetailData(detailFormMenuId, writerTaskId),object : BaseObserver<XinBiaoGeModel>(baseView){
            override fun onSuccess(bean: XinBiaoGeModel) {
                baseView.getXinBiaoGeModel(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    /**
     * The body must already be JSON text, because unlike the map-based methods nothing is
     * serialized here before it is wrapped as the request body.
     */
    fun setSaveDetailTabDataCommonPc(body: String){
        LogUtils.debug("SavaData", Gson().toJson(body))
        addDisposable(retrofitService.saveDetailTabDataCommonPc(AppUtils.convertToRequestJsonBody(body)),object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                baseView.getSaveDetailTabDataCommonPc(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    fun setAccomplishDetailTabDataApp(writerTaskId: String){
        addDisposable(retrofitService.getAccomplishDetailTabDataApp(writerTaskId),object : BaseObserver<MsgCode>(baseView){
            override fun onSuccess(bean: MsgCode) {
                // Completion reports through saveData rather than getSaveDetailTabDataCommonPc, so
                // the view can tell finishing the task apart from an intermediate save.
                baseView.saveData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
