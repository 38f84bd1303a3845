/*
 * Shows a paged list of orders filtered by a status value. It requests pages of 10 through
 * OrderListPresenter and fills AllOrderListAdapter with the results. initView registers with
 * EventBus, requests page 1, and wires load-more and item clicks. The presenter answers through
 * setUserOrderData, which replaces the list on page 1 and appends on later pages, or through
 * getErrorMsg, which rolls the page back. setStatus must run before initView for the first request
 * to carry that status.
 */
package com.zalmetro.hcx.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b.m.a.e.ToastUtils
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.AllOrderListAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.order.OrderListBean
import com.zalmetro.hcx.bean.pay.MessageEvent
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.OrderListPresenter
import com.zalmetro.hcx.mvp.view.OrderListView
import com.zalmetro.hcx.utils.IntentUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompletedOrderListFragment : KTBaseFragment<OrderListPresenter>(), OrderListView {

    /**
     * Sent under the key that type selects in getData; stays 0 until setStatus is called.
     */
    private var orderStatus = 0
    private val allOrderListAdapter: AllOrderListAdapter
    /**
     * Tracks the last page requested: load-more raises it before each request and getErrorMsg
     * lowers it when a later page fails.
     */
    private var pageNum = 1
    /**
     * Fixed at 1, so getData always sends the status as "flowId" here.
     */
    private val type=1
    private var isFragmentVisibles = false//判断是否可见
    private var isActivityPrepareds = false//判断是否准备好

    init {
        allOrderListAdapter=AllOrderListAdapter()
    }

    //设置请求数据的状态
    fun setStatus(status: Int) {
        orderStatus = status
    }

    override fun getLayout(): Int {
        return 2131427466
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxData(messageEvent: MessageEvent){
        // Reloads from page 1 only when loadNetData finds both flags set; other event types are
        // ignored.
        if(messageEvent.eventType== 1001){
            loadNetData()
        }
    }
    override fun initView(root: View) {

        // The check avoids registering twice if initView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        isActivityPrepareds = true
        pageNum = 1
        getData(1, orderStatus, type)
        view!!.findViewById<RecyclerView>(R.id.rvOrder).adapter = allOrderListAdapter
        view!!.findViewById<RecyclerView>(R.id.rvOrder).layoutManager = LinearLayoutManager(activity)
        val emptyView =
            LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        val mEmptyTv = emptyView.findViewById<TextView>(R.id.tvNullTip)
        // The empty view is shown with its tip text hidden, so an empty result shows no message.
        mEmptyTv.visibility= View.GONE
        allOrderListAdapter.setEmptyView(emptyView)
        allOrderListAdapter.loadMoreModule.setOnLoadMoreListener {
            // Raised before the request so the result handler sees a page above 1 and appends
            // rather than replaces.
            pageNum++
            getData(pageNum, orderStatus, type)
        }
        allOrderListAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle= Bundle()
            // The cast assumes every adapter item is a ListBean; the order number is the only
            // value passed to the detail screen.
            bundle.putString("orderNumber",(allOrderListAdapter.data[position] as OrderListBean.DataBean.ListBean).orderNumber)
            activity?.let {
                IntentUtils.skip(it, OrderDetailActivity::class.java,false, bundle)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getNewsData() {

    }

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter(this)
    }

    override fun setUserOrderData(orderListBean: OrderListBean) {
        // Re-enabled on every response, since an earlier empty page may have ended load-more.
        allOrderListAdapter.loadMoreModule.isEnableLoadMore = true
        // A page holding fewer than the 10 items requested is treated as the last one. For
        // example, 7 items ends loading, while exactly 10 allows another request.
        if (pageNum == 1) {
            if (orderListBean.data!!.list == null || orderListBean.data?.list?.isEmpty() == true) {
                allOrderListAdapter.setList(null)
                allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
                return
            }
            allOrderListAdapter.setList(orderListBean.data?.list)
            if (orderListBean.data?.list!!.size < 10) {
                allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                allOrderListAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            if (orderListBean.data?.list != null && orderListBean.data?.total != null && orderListBean.data?.list!!.size > orderListBean.data?.total!!) {
                allOrderListAdapter.loadMoreModule.loadMoreEnd()
                return
            } else {
                // An empty later page ends load-more without adding anything to the list.
                if (orderListBean.data?.list == null || orderListBean.data?.list?.isEmpty() == true) {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd()
                    ToastUtils.b(activity, "暂无更多")
                } else {
                    orderListBean.data?.list?.let { allOrderListAdapter.addData(it) }
                    if (orderListBean.data?.list!!.size < 10) {
                        allOrderListAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        allOrderListAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
    }

    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {

    }

    override fun getCancelOrder(msgCode: MsgCode) {
        TODO("Not yet implemented")
    }

    override fun getErrorMsg(msg: String) {
        // Only later pages are rolled back, so the next load-more retries the same page; a failed
        // first page leaves the list and pageNum unchanged.
        if (pageNum > 1) {
            pageNum--
            allOrderListAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun getCurrencyData(dictionariesBean: DictionariesBean) {

    }

    //只有当frgment 对用户可见时才加载网络数据
    private fun loadNetData() {
        // isActivityPrepareds is set in initView and never cleared, so after that only visibility
        // gates the reload.
        if (isActivityPrepareds && isFragmentVisibles) {
            pageNum = 1
            getData(1, orderStatus, type)
        }
    }

    /**
     * type 决定状态字段：0-orderStatus，1-flowId，2-refundStatus，3-status
     * @param status Int
     */
    fun getData(pageNum: Int, status: Int, type: Int) {
        var reqData: MutableMap<String, Any> = HashMap()
        // A type outside 0 to 3 leaves reqData empty, so the request carries no status filter.
        when (type) {
            0 -> {
                reqData["orderStatus"] = status
            }
            1 -> {
                reqData["flowId"] = status
            }
            2 -> {
                reqData["refundStatus"] = status
            }
            3 -> {
                reqData["status"] = status

            }
        }
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        // This size is the 10 that setUserOrderData compares against to detect the last page.
        params["pageSize"] = 10
        params["reqData"] = reqData
        presenter.getUserOrderData(params)

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible triggers a first-page reload, but only after initView has run.
        if (isVisibleToUser) {
            isFragmentVisibles = true
            loadNetData()
        } else {
            isFragmentVisibles = false
        }
    }
}
