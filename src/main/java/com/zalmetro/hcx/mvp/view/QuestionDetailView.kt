/*
 * Declares callbacks for a question detail view: the question detail, plus favourite status, add
 * and cancel results, each carried in IsCollectionBean, with errors reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.qa.QuestionDetailBean
import com.zalmetro.hcx.bean.user.IsCollectionBean

interface QuestionDetailView : BaseView {
    /**
     * 问答详情
     */
    fun getQuestionDetailData(questionDetailBean: QuestionDetailBean)

    /**
     * 查询是否收藏
     */
    fun getWhetherCollect(isCollectionBean: IsCollectionBean)

    /**
     * 添加收藏接口
     */
    fun setPutCollection(isCollectionBean: IsCollectionBean)

    /**
     * 取消收藏接口
     */
    fun setCancelCollection(isCollectionBean: IsCollectionBean)
    fun getErrorMsg(msg: String)
}
