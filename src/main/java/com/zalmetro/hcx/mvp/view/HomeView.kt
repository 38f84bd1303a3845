/*
 * Adds to BaseView one-way callbacks that each receive a single result: an error string, a
 * HomeBannerDataBean, a HomeHostCountryBean, a HomelaywerListBean, three list beans, a
 * CountryProjectListBean, a StartupPageBean and a MsgCode from getLog.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.adviser.AdviserListBean
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.home.HomeBannerDataBean
import com.zalmetro.hcx.bean.home.HomeHostCountryBean
import com.zalmetro.hcx.bean.home.HomelaywerListBean
import com.zalmetro.hcx.bean.home.StartupPageBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.news.NewsListBean

interface HomeView : BaseView {

    fun getErrorMsg(msg : String)

    fun getHomeBanner(homeBannerBean : HomeBannerDataBean)

    fun getHostCountry(homeHostCountryBean : HomeHostCountryBean)


    fun getLaywerList(homeLawyerlist : HomelaywerListBean)


    /**
     * getAdviserData, getNewData and getSuccessCase share the parameter name
     * countryProjectListBean but take AdviserListBean, NewsListBean and SuccessCaseListBean, so
     * the type, not the name, says what arrives.
     */
    fun getAdviserData(countryProjectListBean: AdviserListBean)

    fun getNewData(countryProjectListBean: NewsListBean)

    fun getSuccessCase(countryProjectListBean: SuccessCaseListBean)

    fun getCountryProjectData(countryProjectListBean: CountryProjectListBean)

    fun getImg(startupPageBean : StartupPageBean)

    fun getLog(loginBean: MsgCode)

}
