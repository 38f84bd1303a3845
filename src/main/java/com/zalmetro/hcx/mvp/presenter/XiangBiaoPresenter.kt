/*
 * Presenter for a detail table screen that loads table data and saves edits, sending results to
 * XiangBiaoView. The load uses a menu id and a task id, and the save takes a body that is already
 * a string. Each call is registered through addDisposable, and both errors go to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.XinBiaoGeModel
import com.zalmetro.hcx.mvp.view.XiangBiaoView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class XiangBiaoPresenter(baseView: XiangBiaoView) : BasePresenter<XiangBiaoView>(baseView) {
    //获得详情表格详情
     fun setDetailFormDetailData(detailFormMenuId: String, writerTaskId: String) {
        // Both ids are passed unchanged as arguments to the service call.
        addDisposable(retrofitService.getDetailFormDetailData(detailFormMenuId, writerTaskId),
            object : BaseObserver<XinBiaoGeModel>(baseView) {
                override fun onSuccess(bean: XinBiaoGeModel) {
                    baseView.getXinBiaoGeModel(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }


    fun setSaveDetailTabDataCommonPc(body: String) {//保存修改数据
        // Body is already a String, so Gson's toJson logs it as a quoted and escaped JSON string
        // literal, not as the raw text.
        LogUtils.debug("SavaData",Gson().toJson(body))
        // The body is sent as given, without Gson serialization, so the caller must pass valid
        // JSON text.
        addDisposable(retrofitService.saveDetailTabDataCommonPc(AppUtils.convertToRequestJsonBody(body)),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.getSaveDetailTabDataCommonPc(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }

            })
    }


}
