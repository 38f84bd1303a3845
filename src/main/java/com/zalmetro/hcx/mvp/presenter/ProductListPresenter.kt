/*
 * Requests the product list for the list screen. It hands the result to
 * ProductListView.setProductList, or the error text to getErrorMsg. setAppAddLog sends a JSON log
 * body and ignores the reply.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.ProductListModel
import com.zalmetro.hcx.mvp.view.ProductListView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils

class ProductListPresenter(baseView: ProductListView) : BasePresenter<ProductListView>(baseView) {
    //产品列表
    fun setProductList(body: HashMap<String, Any>) {
        LogUtils.debug("MMM", Gson().toJson(body).toString())
        // The filter map goes to getProductList unconverted; only the debug log serializes it.
        addDisposable(retrofitService.getProductList(body), object : BaseObserver<ProductListModel>(baseView) {
            override fun onSuccess(bean: ProductListModel) {
                baseView.setProductList(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun setAppAddLog(body: HashMap<String, Any>) {
        LogUtils.debug("MMM-List", Gson().toJson(body).toString())
        addDisposable(retrofitService.appAddLog(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<MsgCode>(baseView) {
            // Empty handlers, so a failed log request is never shown on the list screen.
            override fun onSuccess(bean: MsgCode) {

            }

            override fun onError(msg: String) {

            }
        })
    }
}
