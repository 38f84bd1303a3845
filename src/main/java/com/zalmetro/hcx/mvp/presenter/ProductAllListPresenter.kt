/*
 * Fetches the product list, the continent list and the product tag list for the all-products
 * screen. Each result goes to the matching ProductAllListView callback, and failures go to
 * getErrorMsg. Each method starts its own request through retrofitService and registers it with
 * addDisposable, so the calls need no fixed order and results may arrive in any order.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.ContinentModel
import com.zalmetro.hcx.model.ProductListModel
import com.zalmetro.hcx.model.ProductTagListModel
import com.zalmetro.hcx.mvp.view.ProductAllListView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class ProductAllListPresenter(baseView: ProductAllListView) : BasePresenter<ProductAllListView>(baseView) {
    //产品列表
    fun setProductList(body: HashMap<String, Any>) {
        // The filter map is turned into JSON only for this debug log; the request below receives
        // the map unconverted.
        LogUtils.debug("MMM", Gson().toJson(body).toString())
        addDisposable(retrofitService.getProductList(body), object : BaseObserver<ProductListModel>(baseView) {
            override fun onSuccess(bean: ProductListModel) {
                baseView.getProductList(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    //洲
    fun setContinentModel() {
        // Takes no arguments, so the continent list is always requested without filters.
        addDisposable(retrofitService.continentModel, object : BaseObserver<ContinentModel>(baseView) {
            override fun onSuccess(bean: ContinentModel) {
                baseView.getContinentList(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun setProductTagListModel() {
        addDisposable(retrofitService.productTagListModel, object : BaseObserver<ProductTagListModel>(baseView) {
            override fun onSuccess(bean: ProductTagListModel) {
                baseView.getProductTagListModel(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun setAppAddLog(body: HashMap<String, Any>) {
        LogUtils.debug("MMM-ALL", Gson().toJson(body).toString())
        // Unlike setProductList, the map is serialized into a JSON request body before sending;
        // the "MMM-ALL" tag marks log entries from this screen.
        addDisposable(retrofitService.appAddLog(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<MsgCode>(baseView) {
            // Both handlers are empty, so the view learns of neither success nor failure of the
            // log call.
            override fun onSuccess(bean: MsgCode) {

            }

            override fun onError(msg: String) {

            }
        })
    }
}
