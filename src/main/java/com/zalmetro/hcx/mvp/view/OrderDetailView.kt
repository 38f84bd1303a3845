/*
 * Adds to BaseView nine one-way callbacks: an error string, an OrderDetailModel, an
 * OrderContractBean, a DictionariesBean, an AgreementBean, a CurrencyConverterBean, an UpImgsBean
 * and two MsgCode results.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.order.OrderContractBean
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.bean.user.UpImgsBean
import com.zalmetro.hcx.model.OrderDetailModel

interface OrderDetailView : BaseView {

    fun getErrorMsg(msg : String)

    fun setOrderDetail( loginBean: OrderDetailModel)

    fun setOrderDetailContract(loginBean: OrderContractBean)

    /**
     * setFlowStates and upImgData both take MsgCode, so only which method is called separates
     * these two results.
     */
    fun setFlowStates(loginBean: MsgCode)

    fun getCurrencyData(loginBean: DictionariesBean)

    fun setAgreementBean(loginBean: AgreementBean)

    fun setCostData(loginBean: CurrencyConverterBean)

    fun upUserFile(loginBean: UpImgsBean)

    fun upImgData(addOpinionData : MsgCode)
}
