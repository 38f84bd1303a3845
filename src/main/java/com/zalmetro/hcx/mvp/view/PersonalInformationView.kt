/*
 * Declares callbacks for personal information: loaded user data, the data update result and the
 * avatar upload result, with failures reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.UpUserAvatarModel
import com.zalmetro.hcx.model.UserDataModel

interface PersonalInformationView : BaseView {
    //获取数据
    fun getUserData(mineUserDataBean: UserDataModel)

    //更新数据 接口
    fun setUserDta(msgCode: MsgCode)

    //头像 接口
    fun upUserFile(imgBean: UpUserAvatarModel)
    fun getErrorMsg(msg: String)
}
