/*
 * Adds to BaseView callbacks for an error string, a FilesListDetailModel, and two MsgCode results,
 * getOverUploadMaterial and getCustomerUploadMaterial, told apart only by the method called.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.FilesListDetailModel

interface MaterialTypeDetailView : BaseView {

    fun getErrorMsg(msg : String)

    fun setMaterialTypeDetail(materialDataModel : FilesListDetailModel)

    fun getOverUploadMaterial(addOpinionData : MsgCode)

    fun getCustomerUploadMaterial(addOpinionData : MsgCode)
}
