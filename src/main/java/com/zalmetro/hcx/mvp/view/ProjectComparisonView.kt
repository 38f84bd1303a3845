/*
 * Declares callbacks that receive immigrant-type dictionary data and a project detail bean, with
 * errors reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.project.ProjectDetailBean

interface ProjectComparisonView : BaseView {
    fun getImmigrantType(dictionariesBean: DictionariesBean)

    fun setProjectDetailData(projectDetailBean: ProjectDetailBean)

    fun getErrorMsg(msg: String)
}
