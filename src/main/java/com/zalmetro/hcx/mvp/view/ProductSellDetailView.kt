/*
 * Declares callbacks for a product sale detail view: sale detail, service cost, order placement
 * detail, order agreement and accompanying-person search results, each as one model.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.model.OrderAgreementModel
import com.zalmetro.hcx.model.PlaceOrderDetailModel
import com.zalmetro.hcx.model.ProductSellDetailModel
import com.zalmetro.hcx.model.SearchForAccompanyingPersonsModel
import com.zalmetro.hcx.model.ServiceCostDetailModel

interface ProductSellDetailView : BaseView {
    fun getErrorMsg(msg: String)
    fun setProductSellDetail(productSellDetailModel: ProductSellDetailModel)
    fun setServiceCost(serviceCostDetailModel: ServiceCostDetailModel)
    fun setPlaceOrderDetailModel(placeOrderDetailModel: PlaceOrderDetailModel)
    fun setOrderAgreementModel(orderAgreementModel: OrderAgreementModel)

    /**
     * This has the same signature as the one in ProductDetailView, so one model type serves the
     * accompanying-person searches of both views.
     */
    fun setSearchForAccompanyingPersonsModel(searchForAccompanyingPersonsModel: SearchForAccompanyingPersonsModel)
}
