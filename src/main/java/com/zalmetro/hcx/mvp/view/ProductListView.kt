/*
 * Declares the product list callback, plus a callback that reports errors as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.model.ProductListModel

interface ProductListView : BaseView {
    fun getErrorMsg(msg: String)
    fun setProductList(productListModel: ProductListModel)
}
