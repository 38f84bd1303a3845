/*
 * Turns each project-detail screen action into one request on the presenter's retrofitService and
 * registers it through addDisposable. Each method pairs its call with a BaseObserver built on the
 * same view. On success, the parsed bean goes to a matching ProjectDetailView callback. On error,
 * only the message text goes to getErrorMsg. Favouriting uses three calls that all answer with
 * IsCollectionBean: whetherCollect reads the state, setPutCollection adds the item and
 * setCancelCollection removes it. The two logging methods share one endpoint and one view
 * callback, and a trailing 0 or 1 tells them apart.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.bean.user.IsCollectionBean
import com.zalmetro.hcx.mvp.view.ProjectDetailView
import com.zalmetro.hcx.utils.AppUtils
import java.util.HashMap

class ProjectDetailPresenter(baseView: ProjectDetailView) : BasePresenter<ProjectDetailView>(baseView) {

    /**
     * Fetches one sub-project by its id and hands the bean to setProjectDetailData unchanged.
     */
    fun getProjectDetailData(subProjectId: String) {
        addDisposable(retrofitService.getProjectDetailData(subProjectId),
                object : BaseObserver<ProjectDetailBean>(baseView) {

                    override fun onSuccess(bean: ProjectDetailBean) {
                        baseView.setProjectDetailData(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }

                })
    }

    /**
     * 是否收藏
     */
    fun whetherCollect(id: String, typeId: String) {
        // Both id and typeId are forwarded as given, and the reply reaches the view through
        // getWhetherCollect.
        addDisposable(retrofitService.getWhetherCollect(id, typeId),
                object : BaseObserver<IsCollectionBean>(baseView) {

                    override fun onSuccess(bean: IsCollectionBean) {
                        baseView.getWhetherCollect(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }

                })
    }

    /**
     * 提交收藏项目
     */
    fun setPutCollection(body: HashMap<String, Any>) {
        // The map is serialized by a fresh Gson into a JSON string, which
        // AppUtils.convertToRequestJsonBody wraps as the request body; no keys are checked here,
        // so the caller must supply what the endpoint expects.
        addDisposable(retrofitService.setPutCollect(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<IsCollectionBean>(baseView) {
                    override fun onSuccess(bean: IsCollectionBean) {
                        baseView.setPutCollection(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }

                })
    }

    /**
     * 取消收藏
     */
    fun setCancelCollection(body: HashMap<String, Any>) {
        // Built the same way as setPutCollection, but the reply goes to setCancelCollection so the
        // view can tell a removal from an addition.
        addDisposable(retrofitService.setCancelCollection(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
                object : BaseObserver<IsCollectionBean>(baseView) {
                    override fun onSuccess(bean: IsCollectionBean) {
                        baseView.setCancelCollection(bean)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }


    /**
     * 提交电话和邮箱日志
     */
    fun getLog(id: String, businessType: String) {
        // The first argument is always "2" and the id goes last; the 0 passed to getLog marks the
        // reply as coming from this method rather than getPhoneNumber.
        addDisposable(retrofitService.getLog("2", businessType, id),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.getLog(bean, 0)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

    /**
     * 提交获取所有电话号码日志
     */
    fun getPhoneNumber() {
        // Uses the same log request with businessType "17" and an empty id; the 1 passed to getLog
        // lets the view tell this reply from the one sent by getLog.
        addDisposable(retrofitService.getLog("2", "17", ""),
                object : BaseObserver<MsgCode>(baseView) {
                    override fun onSuccess(bean: MsgCode) {
                        baseView.getLog(bean, 1)
                    }

                    override fun onError(msg: String) {
                        baseView.getErrorMsg(msg)
                    }
                })
    }

}
