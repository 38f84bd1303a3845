/*
 * Runs two independent requests for the comparison screen: project detail by sub-project id and
 * dictionary entries by type. Each result goes to its setter on the view, and each failure goes to
 * getErrorMsg. Neither call depends on the other.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.mvp.view.ProjectComparisonView

/**
 * 项目对比
 */
class ProjectComparisonPresenter (baseView:ProjectComparisonView):BasePresenter<ProjectComparisonView>(baseView){

    /**
     * 获取项目详情
     */
    fun getProjectDetailData(subProjectId:String){
        // The subProjectId string is forwarded unchanged, and the bean is handed to
        // setProjectDetailData.
        addDisposable(retrofitService.getProjectDetailData(subProjectId),object :BaseObserver<ProjectDetailBean>(baseView){
            override fun onSuccess(bean: ProjectDetailBean) {
                baseView.setProjectDetailData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }

    /**
     * 获取移民类型数据
     */
    fun getImmigrantType(dictType: String) {
        // The dictType the caller supplies chooses which dictionary entries are fetched, and any
        // value is forwarded as given.
        addDisposable(retrofitService.getDictionariesData(dictType), object : BaseObserver<DictionariesBean>(baseView) {
            override fun onSuccess(bean: DictionariesBean) {
                baseView.getImmigrantType(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

        })
    }
}
