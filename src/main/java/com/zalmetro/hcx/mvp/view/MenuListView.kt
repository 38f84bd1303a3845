/*
 * Adds to BaseView callbacks delivering an error string, a FormMenuListModel, two MsgCode results
 * (saveData and getSaveDetailTabDataCommonPc), and an XinBiaoGeModel.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.FormMenuListModel
import com.zalmetro.hcx.model.XinBiaoGeModel

interface MenuListView : BaseView {

    fun getErrorMsg(msg : String)

    fun getFromMenuListData(materialTypeListData: FormMenuListModel)

    fun saveData(addOpinionData : MsgCode)

    fun getSaveDetailTabDataCommonPc(upFileBean : MsgCode)
    fun getXinBiaoGeModel(addOpinionData : XinBiaoGeModel)
}
