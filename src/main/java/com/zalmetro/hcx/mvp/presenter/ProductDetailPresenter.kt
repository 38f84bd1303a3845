/*
 * Loads the data a product detail screen needs: service details, a dictionary category,
 * accompanying persons for a sell ID, a cost list and the product detail itself. Every fetch
 * method sends one request through retrofitService and registers it with addDisposable. It then
 * passes the parsed model to the matching ProductDetailView setter, or the error text to
 * getErrorMsg. The methods share no state here, so the view may call them in any order, and
 * replies may arrive in any order.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.ProductCostListModel
import com.zalmetro.hcx.model.ProductDetailModel
import com.zalmetro.hcx.model.ProductServiceDetailModel
import com.zalmetro.hcx.model.SearchForAccompanyingPersonsModel
import com.zalmetro.hcx.mvp.view.ProductDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class ProductDetailPresenter(baseView: ProductDetailView) : BasePresenter<ProductDetailView>(baseView) {
    /**
     * productId is a String here but an Int in getProductDetailModel; each value is passed to its
     * retrofitService call as given.
     */
    fun getProductServiceDetail(productId: String) {
        addDisposable(retrofitService.getProductServiceDetail(productId), object : BaseObserver<ProductServiceDetailModel>(baseView) {
            override fun onSuccess(bean: ProductServiceDetailModel) {
                baseView.setProductServiceDetail(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }


    /**
     * Every reply goes to setDictionariesDataModel whatever category was asked for. If several
     * categories are requested at once, the callback alone does not say which request a result
     * answers.
     */
    fun getDictionariesBeanData(category: String) {
        addDisposable(retrofitService.getDictionariesDataModel(category), object : BaseObserver<DictionariesBean>(baseView) {
            override fun onSuccess(bean: DictionariesBean) {
                baseView.setDictionariesDataModel(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun getSearchForAccompanyingPersonsModel(sellId: Int) {
        addDisposable(retrofitService.getSearchForAccompanyingPersonsModel(sellId), object : BaseObserver<SearchForAccompanyingPersonsModel>(baseView) {
            override fun onSuccess(bean: SearchForAccompanyingPersonsModel) {
                baseView.setSearchForAccompanyingPersonsModel(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun getProductCostListModel(body: HashMap<String, Any>) {
        LogUtils.debug("MMM", Gson().toJson(body))
        // The cost filter map is serialized into a JSON request body, while the other fetches here
        // pass plain arguments.
        addDisposable(retrofitService.getProductCostListModel(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<ProductCostListModel>(baseView) {
            override fun onSuccess(bean: ProductCostListModel) {
                baseView.setProductCostListModel(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun getProductDetailModel(productId: Int) {
        addDisposable(retrofitService.getProductDetailModel(productId), object : BaseObserver<ProductDetailModel>(baseView) {
            override fun onSuccess(bean: ProductDetailModel) {
                baseView.setProductDetail(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun setAppAddLog(body: HashMap<String, Any>) {
        // The "MMM-Product" tag marks log entries sent from the detail screen.
        LogUtils.debug("MMM-Product", Gson().toJson(body).toString())
        addDisposable(retrofitService.appAddLog(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<MsgCode>(baseView) {
            // Both handlers are empty, so neither outcome of the log call reaches the view.
            override fun onSuccess(bean: MsgCode) {

            }

            override fun onError(msg: String) {

            }
        })
    }
}
