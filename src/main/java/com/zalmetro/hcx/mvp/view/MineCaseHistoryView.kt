/*
 * Adds to BaseView an error-string callback and getData, which receives a MineCaseHistoryBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.user.MineCaseHistoryBean

interface MineCaseHistoryView : BaseView {

    fun getErrorMsg(msg : String)


    fun getData(getCollectionNews: MineCaseHistoryBean)
}
