/*
 * Declares callbacks through which a product detail view receives the product, its cost list, its
 * service detail and accompanying-person search results, each as one model.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.model.ProductCostListModel
import com.zalmetro.hcx.model.ProductDetailModel
import com.zalmetro.hcx.model.ProductServiceDetailModel
import com.zalmetro.hcx.model.SearchForAccompanyingPersonsModel

interface ProductDetailView : BaseView {
    fun getErrorMsg(msg: String)
    fun setProductDetail(productDetailModel: ProductDetailModel)
    fun setProductCostListModel(productCostListModel: ProductCostListModel)
    /**
     * Dictionary data arrives as DictionariesBean from the bean package, while every other result
     * in this interface is a model type.
     */
    fun setDictionariesDataModel(dictionariesBean: DictionariesBean)
    fun setProductServiceDetail(productServiceDetailModel: ProductServiceDetailModel)

    fun setSearchForAccompanyingPersonsModel(searchForAccompanyingPersonsModel: SearchForAccompanyingPersonsModel)
}
