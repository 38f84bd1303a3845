/*
 * Adds to BaseView callbacks for an error string, a MsgCode from getUploadVoucherAppData, an
 * UpFileBean from getCustomerUploadMaterial, and a CenterTransferAccountInfoAppBean.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CenterTransferAccountInfoAppBean
import com.zalmetro.hcx.bean.order.UpFileBean

interface BankCardView : BaseView {

    fun getErrorMsg(msg : String)

    fun getUploadVoucherAppData(addOpinionData : MsgCode)

    fun getCustomerUploadMaterial(addOpinionData : UpFileBean)
    fun setCenterTransferAccountInfoAppType(into: CenterTransferAccountInfoAppBean)


}
