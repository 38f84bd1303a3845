/*
 * Declares callbacks for a question list view that receive label dictionaries, country project
 * lists, question country data and the question and answer list, with errors reported as a message
 * string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.qa.QuestionAndAnswersListBean
import com.zalmetro.hcx.bean.qa.QuestionCountryListBean

/**
 * getCountryProjectData has the same signature as in ProjectListView, so both views take
 * CountryProjectListBean whole.
 */
interface QuestionListView : BaseView {

    /**
     * 标签数据
     */
    fun setLabel(dictionariesBean: DictionariesBean)

    /**
     * 找移民列表数据
     */
    fun getCountryProjectData(countryProjectListBean: CountryProjectListBean)

    /**
     * 咨询管理
     */
    fun getQuestionCountryData(questionCountryListBean: QuestionCountryListBean)

    /**
     * 问答列表
     */
    fun getQuestionListData(questionAndAnswersListBean: QuestionAndAnswersListBean)

    fun getErrorMsg(msg: String)
}
