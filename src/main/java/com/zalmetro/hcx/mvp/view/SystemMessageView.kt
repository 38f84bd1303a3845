/*
 * Declares callbacks that receive a system message list and the detail of a single message, with
 * errors reported as a message string.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.user.MessagesDetailBean
import com.zalmetro.hcx.bean.user.ResnoticesListBean

interface SystemMessageView : BaseView {
    fun setSystemMessage(resnoticesListBean: ResnoticesListBean)
    fun setSystemMessageDetail(messagesDetailBean: MessagesDetailBean)

    fun getErrorMsg(msg: String)
}
