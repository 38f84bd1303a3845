/*
 * Loads each block of the home screen from the backend and hands the result to the HomeView. Every
 * method follows the same path: it builds a call on retrofitService and registers it through
 * addDisposable with a BaseObserver tied to the view. Success goes to one view callback per data
 * type, and failure goes to getErrorMsg. Methods that take a HashMap serialize it with Gson into a
 * JSON string and wrap it with AppUtils.convertToRequestJsonBody, so the map's keys become the
 * request fields. The methods share no state and need no call order.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.adviser.AdviserListBean
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.home.HomeBannerDataBean
import com.zalmetro.hcx.bean.home.HomeHostCountryBean
import com.zalmetro.hcx.bean.home.HomelaywerListBean
import com.zalmetro.hcx.bean.home.StartupPageBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.news.NewsListBean
import com.zalmetro.hcx.mvp.view.HomeView
import com.zalmetro.hcx.utils.AppUtils

import java.util.HashMap

class HomePresenter(baseView: HomeView) : BasePresenter<HomeView>(baseView) {

    // 获取东道国
    fun getHostCountry() {
        // This request has no body, and the HomeHostCountryBean is passed to getHostCountry
        // without being changed.
        addDisposable(retrofitService.getHomeHostCountry(), object : BaseObserver<HomeHostCountryBean>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: HomeHostCountryBean) {
                baseView.getHostCountry(bean)
            }
        })
    }

    // 获取首页新闻
    fun getNewsData(body: HashMap<String, Any>) {
        // A new Gson instance serializes the caller's map on each call; for example, a map holding
        // page = 1 becomes the JSON text {"page":1} before it is wrapped as the request body.
        addDisposable(retrofitService.getNewsData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<NewsListBean>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: NewsListBean) {
                baseView.getNewData(bean)
            }
        })
    }

    // 获取首页顾问
    fun getAdviserData(body: HashMap<String, Any>) {
        addDisposable(retrofitService.getAdviserListData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<AdviserListBean>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: AdviserListBean) {
                baseView.getAdviserData(bean)
            }
        })
    }

    // 获取首页成功案例
    fun getSuccessCase(body: HashMap<String, Any>) {
        addDisposable(retrofitService.getSuccessCaseData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<SuccessCaseListBean>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: SuccessCaseListBean) {
                baseView.getSuccessCase(bean)
            }
        })
    }

    // 获取首页律师
    fun getLaywerList(body: HashMap<String, Any>) {
        // This uses the same getLawyerData endpoint and HomelaywerListBean as LaywerListPresenter,
        // so both screens receive lawyer lists of the same shape.
        addDisposable(retrofitService.getLawyerData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<HomelaywerListBean>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: HomelaywerListBean) {
                baseView.getLaywerList(bean)
            }
        })
    }

    // 获取国家项目列表
    fun getProjectList(body: HashMap<String, Any>) {
        // The result is delivered to getCountryProjectData, not to a callback named after this
        // method.
        addDisposable(retrofitService.getCountryProjectData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<CountryProjectListBean>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: CountryProjectListBean) {
                baseView.getCountryProjectData(bean)
            }
        })
    }

    // 获取首页轮播图
    fun getBannerData() {
        // The fixed string "app" is the only argument of the banner request, and the response goes
        // to getHomeBanner.
        addDisposable(retrofitService.getHomeBannerData("app"), object : BaseObserver<HomeBannerDataBean>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: HomeBannerDataBean) {
                baseView.getHomeBanner(bean)
            }
        })
    }

    // 提交log日志
    fun getLog(focusId: Int) {
        // focusId is passed straight to getNum. On success the MsgCode is dropped, so the view
        // only learns of a failure, through getErrorMsg.
        addDisposable(retrofitService.getNum(focusId), object : BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    // 获取首页图像
    fun getDialogImg() {
        // The request always sends the constant 0, and the StartupPageBean is delivered to getImg.
        addDisposable(retrofitService.getHomeDialogImg(0), object : BaseObserver<StartupPageBean>(baseView) {
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }

            override fun onSuccess(bean: StartupPageBean) {
                baseView.getImg(bean)
            }
        })
    }
}
