/*
 * Adds to BaseView an error-string callback and getData, which receives a MineHistoryListBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.user.MineHistoryListBean

interface MineNewsHistoryView : BaseView {

    fun getErrorMsg(msg : String)


    fun getData(getCollectionNews: MineHistoryListBean)
}
