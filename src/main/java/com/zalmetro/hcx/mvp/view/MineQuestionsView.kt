/*
 * Adds to BaseView an error-string callback and getCollectionQuestions, which receives a
 * MineCollectionQuestionsBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.qa.MineCollectionQuestionsBean

interface MineQuestionsView : BaseView {

    fun getErrorMsg(msg : String)


    fun getCollectionQuestions(getCollectionNews: MineCollectionQuestionsBean)
}
