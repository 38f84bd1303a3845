/*
 * Adds to BaseView callbacks for an error string, a NewsDetailBean, a MsgCode from setNewsLike,
 * and three IsCollectionBean results.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.anli.NewsDetailBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.user.IsCollectionBean

interface NewsDetailView : BaseView {

    fun getErrorMsg(msg : String)

    fun getNewsDetailData(homeHostCountryBean : NewsDetailBean)

    /**
     * getWhetherCollect, setCancelCollection and setPutCollection share IsCollectionBean, so the
     * method called is what tells the three results apart.
     */
    fun getWhetherCollect(loginBean: IsCollectionBean)

    fun setCancelCollection(loginBean: IsCollectionBean)

    fun setPutCollection(loginBean: IsCollectionBean)

    fun setNewsLike(addOpinionData : MsgCode)
}
