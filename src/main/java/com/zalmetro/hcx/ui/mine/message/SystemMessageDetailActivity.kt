/*
 * Shows one system notice. initView reads the notice id from the "noticeId" extra and asks the
 * presenter for that notice's detail, and the setSystemMessageDetail callback fills the title,
 * content and time views from the response. The list and error callbacks of the shared view
 * interface have no body here, so a failed request shows nothing on this screen.
 */
package com.zalmetro.hcx.ui.mine.message

import android.view.View

import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.user.MessagesDetailBean
import com.zalmetro.hcx.bean.user.ResnoticesListBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.SystemMessagePresenter
import com.zalmetro.hcx.mvp.view.SystemMessageView
import kotlinx.android.synthetic.main.activity_system_message_detail.*

class SystemMessageDetailActivity :KTBaseActivity<SystemMessagePresenter>() , SystemMessageView{
    override fun createPresenter(): SystemMessagePresenter {
        return SystemMessagePresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_system_message_detail, null);
    }

    override fun initView() {
        setTranslucentStatus(true)
        if (intent!=null){
            var bundle=intent.extras;
            // Expects the extras bundle that SystemMessageActivity attaches, where the id arrives
            // as a string under "noticeId", and the !! throws if the intent has no extras.
            var getString=bundle!!.getString("noticeId").toString()
            presenter.setSystemMessageDetail(getString)

        }
    }

    override fun setSystemMessageDetail(messagesDetailBean: MessagesDetailBean) {
        tvTitle.text = messagesDetailBean.data.noticeName
        tvMessageDetail.text = messagesDetailBean.data.noticeContent
        tvTime.text = messagesDetailBean.data.createTime
    }

    override fun getNewsData() {
    }

    override fun setSystemMessage(resnoticesListBean: ResnoticesListBean) {
    }

    override fun getErrorMsg(msg: String) {
    }
}
