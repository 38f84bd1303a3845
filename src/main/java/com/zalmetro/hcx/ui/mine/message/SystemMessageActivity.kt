/*
 * Lists system notices in a RecyclerView. getNewsData asks the presenter for one page, and the
 * presenter's setSystemMessage callback puts the returned notices into the adapter. Tapping a row
 * opens SystemMessageDetailActivity and passes that row's id under the key "noticeId", which is
 * the key the detail screen reads. Errors from the presenter are shown as a tip, and the detail
 * callback has no body on this screen.
 */
package com.zalmetro.hcx.ui.mine.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.SystemMessageAdapter
import com.zalmetro.hcx.bean.user.MessagesDetailBean
import com.zalmetro.hcx.bean.user.ResnoticesListBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.SystemMessagePresenter
import com.zalmetro.hcx.mvp.view.SystemMessageView
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_null.view.*
import kotlinx.android.synthetic.main.activity_system_message.*

class SystemMessageActivity : KTBaseActivity<SystemMessagePresenter>(), SystemMessageView {
    private val systemMessageAdapter = SystemMessageAdapter()
    override fun createPresenter(): SystemMessagePresenter {
        return SystemMessagePresenter(this)
    }

    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_system_message, null);
    }

    override fun initView() {
        setTranslucentStatus(true)
        rv_system_message.adapter = systemMessageAdapter
        val view2 = LayoutInflater.from(this).inflate(R.layout.activity_null, null)
        view2.tvNullTip.text="空空如也"
        // When the list has no items, the adapter shows this inflated placeholder, with the tip
        // text set above, in place of rows.
        systemMessageAdapter.setEmptyView(view2)
        rv_system_message.layoutManager = LinearLayoutManager(this)
        systemMessageAdapter.setOnItemClickListener { adapter, view, position ->
            var bundles=Bundle()
            // The id is sent as a string under "noticeId", and SystemMessageDetailActivity reads
            // the same key, so both sides must change together.
            bundles.putString("noticeId",systemMessageAdapter.data[position].id.toString())
            IntentUtils.skip(this,SystemMessageDetailActivity().javaClass,false,bundles)
        }
    }

    override fun getNewsData() {
        var map = HashMap<String,Any>()
        // Only the first page is requested, with a page size of 100, and nothing here asks for
        // later pages.
        map["pageNum"]=1
        map["pageSize"]=100
        presenter.setSystemMessage(map)
    }
    override fun setSystemMessage(resnoticesListBean: ResnoticesListBean) {
        // setList replaces the adapter's whole list on each response rather than appending to it.
        systemMessageAdapter.setList(resnoticesListBean.data.list)
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this,msg)
    }

    override fun setSystemMessageDetail(messagesDetailBean: MessagesDetailBean) {
    }

}
