/*
 * Fetches, saves and submits one detail table of a writer task by passing each Retrofit call, with
 * its observer, to addDisposable from BasePresenter. Each request sends its result to its own view
 * callback, so the view can tell a loaded model, a save result and a submit result apart. Every
 * failure goes to the single getErrorMsg callback.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class EB1ATaskTableDetailPresenter(baseView: EB1ATaskTableDetailView) :
    BasePresenter<EB1ATaskTableDetailView>(baseView) {


    //获取数据
    fun setEB1ATaskTable(writerTaskId: Int, detailTableId: Int) {
        // Both ids go to getDetailTabData unchanged, and the resulting TaskTableDetailModel
        // reaches the view through setTaskTableDetailModel.
        addDisposable(retrofitService.getDetailTabData(writerTaskId, detailTableId),
            object : BaseObserver<TaskTableDetailModel>(baseView) {
                override fun onSuccess(bean: TaskTableDetailModel) {
                    baseView.setTaskTableDetailModel(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    //保存数据
    fun setSaveDetailTabDataApp(body: String) {
        // Gson writes the String as a JSON string literal, so the log shows it quoted and escaped,
        // while the request carries body unchanged.
        LogUtils.debug("SavaData", Gson().toJson(body))
        addDisposable(
            retrofitService.saveDetailTabDataApp(AppUtils.convertToRequestJsonBody(body)),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.saveDetailTabDataApp(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    //提交写作任务
    fun setAccomplishDetailTabDataApp(id: String) {
        addDisposable(retrofitService.getAccomplishDetailTabDataApp(id),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    // A successful submit goes to saveData, not saveDetailTabDataApp, which keeps
                    // it separate from a plain save.
                    baseView.saveData(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }
}
