/*
 * Adds to BaseView an error-string callback and getLaywerList, which receives a
 * HomelaywerListBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.home.HomelaywerListBean

interface LaywerListView : BaseView {

    fun getErrorMsg(msg : String)


    fun getLaywerList(homeLawyerlist : HomelaywerListBean)
}
