/*
 * Lists refund orders in a paged RecyclerView, ten rows per page. Every refresh goes through
 * loadNetData, which resets to page 1 only after initView has run and while the fragment is
 * visible. Refreshes come from the visibility hint, a "cancelApply" LiveEventBus event, a
 * pay-success EventBus message and a successful cancel response. Results arrive in
 * setUserOrderData, which replaces the list for page 1, appends for later pages and sets the
 * adapter's load-more state. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.zalmetro.hcx.ui.order

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineAllOrderListAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.pay.MessageEvent
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.OrderListModel
import com.zalmetro.hcx.mvp.presenter.MineOrderListPresenter
import com.zalmetro.hcx.mvp.view.AllOrderListView
import com.zalmetro.hcx.utils.EventBusMsgType
import com.zalmetro.hcx.utils.Tip
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RefundOrderListFragment: KTBaseFragment<MineOrderListPresenter>() , AllOrderListView {
    private val allOrderListAdapter : MineAllOrderListAdapter by lazy { MineAllOrderListAdapter() }
    private var orderStatus: Int = 0
    fun setStatus(orderStatus : Int) {
        this.orderStatus = orderStatus
    }

    /**
     * 1-based page index: load-more increments it, every refresh resets it to 1, and
     * setUserOrderData reads it to choose between replacing and appending.
     */
    private var pageNum : Int = 1

    override fun getLayout() = R.layout.fragment_order_list

    override fun initView(root: View) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Marks the view as ready so loadNetData may proceed; the visibility hint can arrive
        // before this point.
        isActivityPrepareds = true
        pageNum = 1
        getData(pageNum)
        requireView().findViewById<RecyclerView>(R.id.rvOrder).adapter = allOrderListAdapter
        requireView().findViewById<RecyclerView>(R.id.rvOrder).layoutManager = LinearLayoutManager(activity)
        // Inflated once and handed to the adapter, which shows it whenever the list is empty, for
        // example after setList(null).
        val emptyView =  LayoutInflater.from(activity).inflate(R.layout.fragment_null,null)
        emptyView.findViewById<TextView>(R.id.tvNullTip).visibility = View.GONE
        allOrderListAdapter.setEmptyView(emptyView)
        allOrderListAdapter.loadMoreModule.setOnLoadMoreListener {
            // The pre-increment asks for the next page, e.g. with page 1 shown this calls
            // getData(2).
            getData(++pageNum)
        }
        //取消申请
        LiveEventBus.get("cancelApply", String::class.java)
            .observe(viewLifecycleOwner) {
                loadNetData()
            }
    }

    override fun setUserOrderData(orderListBean: OrderListModel) {
        allOrderListAdapter.notifyDataSetChanged()
        allOrderListAdapter.loadMoreModule.isEnableLoadMore = true
        // Page 1 replaces the list: 10 rows leave load-more open, 7 rows end it, and a null or
        // empty result clears the list so the empty view shows.
        if (pageNum == 1) {
            if (orderListBean.data!!.rows != null && orderListBean.data!!.rows!!.size != 0){
                allOrderListAdapter.setList(orderListBean.data!!.rows)
                if (orderListBean.data!!.rows!!.size < 10) {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    allOrderListAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                allOrderListAdapter.setList(null)
                allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            // On later pages, a page holding more rows than the reported total ends paging, and an
            // empty page ends it with a "no more" tip. Otherwise the rows are appended, and fewer
            // than 10 marks the last page.
            if (orderListBean.data!!.rows != null && orderListBean.data!!.rows!!.size > orderListBean.data!!.total!!) {
                allOrderListAdapter.loadMoreModule.loadMoreEnd()
            } else {
                if (orderListBean.data!!.rows == null || orderListBean.data!!.rows!!.size == 0){
                    allOrderListAdapter.loadMoreModule.loadMoreEnd()
                    Tip.showTip(activity,"暂无更多")
                } else {
                    orderListBean.data!!.rows?.let {
                        allOrderListAdapter.addData(it)
                    }
                    if (orderListBean.data!!.rows!!.size < 10) {
                        allOrderListAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        allOrderListAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
    }

    override fun getErrorMsg(msg: String) {

    }

    override fun createPresenter() = MineOrderListPresenter(this)

    override fun getCancelOrder(msgCode: MsgCode) {
        if (msgCode.code == 200) {
            Tip.showTip(activity,msgCode.msg)
            loadNetData()
        }
    }

    fun getData(pageNum : Int) {
        // pageSize 10 is the same figure setUserOrderData uses to detect a short last page.
        var requestParam = HashMap<String,Any>()
        requestParam["pageNum"] = pageNum
        requestParam["pageSize"] = 10
        requestParam["orderStatus"] = 4
    }

    private var isActivityPrepareds: Boolean = false
    private var isFragmentVisibles: Boolean = false


    /**
     * Tracks visibility as set by a pager; becoming visible refreshes, subject to the readiness
     * check in loadNetData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isFragmentVisibles = true
            loadNetData()
        } else {
            isFragmentVisibles = false
        }
    }


    private fun loadNetData() {
        if (isActivityPrepareds && isFragmentVisibles){
            pageNum = 1
            getData(pageNum)
        }
    }

    /**
     * Delivered on the main thread; only pay-success messages trigger a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxData(messageEvent: MessageEvent) {
        if (messageEvent.eventType == EventBusMsgType.msgPaySuccess){
            loadNetData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getNewsData() {

    }

}
