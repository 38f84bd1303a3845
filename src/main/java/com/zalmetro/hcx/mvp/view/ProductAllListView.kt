/*
 * Declares callbacks that fill a full product list with product, tag and continent data, each
 * delivered as a whole model, with errors reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.model.ContinentModel
import com.zalmetro.hcx.model.ProductListModel
import com.zalmetro.hcx.model.ProductTagListModel

interface ProductAllListView : BaseView {
    fun getErrorMsg(msg: String)
    fun getProductList(productListModel: ProductListModel)
    fun getProductTagListModel(productTagListModel: ProductTagListModel)
    fun getContinentList(continentModel: ContinentModel)
}
