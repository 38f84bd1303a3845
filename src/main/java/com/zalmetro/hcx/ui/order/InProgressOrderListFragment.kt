/*
 * Shows a paged list of orders filtered by one status value, asking OrderListPresenter for ten
 * orders per request and showing the results in AllOrderListAdapter. A reload starts again from
 * page 1, but only once initView has run and the fragment is visible. Reloads also follow a
 * successful cancel, a MessageEvent of type 1001 and any "cancelApply" LiveEventBus event.
 * Scrolling to the end raises pageNum and asks for the next page. setUserOrderData replaces the
 * list on page 1 and appends on later pages, and getErrorMsg steps pageNum back when a load-more
 * request fails. setStatus has to be called before initView for the first request to use that
 * status.
 */
package com.zalmetro.hcx.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import b.m.a.e.d0

import com.jeremyliao.liveeventbus.LiveEventBus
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
import com.zalmetro.hcx.ui.refund.RefundDetailActivity
import com.zalmetro.hcx.utils.IntentUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InProgressOrderListFragment : KTBaseFragment<OrderListPresenter>(), OrderListView {

    /**
     * Set by initView and checked together with isFragmentVisibles, so loadNetData does nothing
     * until the view exists and the fragment is shown.
     */
    private var isActivityPrepareds = false
    private var isFragmentVisibles = false
    private var orderStatus = 0
    /**
     * Private and never reassigned, so it is always 0 and getData always sends the filter under
     * "orderStatus".
     */
    private var type = 0
    private val allOrderListAdapter = AllOrderListAdapter()
    /**
     * The current page, counting from 1; every reload sets it back to 1.
     */
    private var pageNum = 1
    override fun getLayout(): Int {
        return 2131427466
    }

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter(this)
    }

    private fun loadNetData() {
        if (isActivityPrepareds && isFragmentVisibles) {
            pageNum = 1
            getData(1, orderStatus, type)
        }
    }

    override fun getCurrencyData(dictionariesBean: DictionariesBean) {

    }

    /**
     * Only code 200 counts as success; any other code leaves the list as it is.
     */
    override fun getCancelOrder(msgCode: MsgCode) {
        if (msgCode.code == 200) {
            d0.b(activity, msgCode.msg)
            loadNetData()
        }
    }

    /**
     * Builds the request from pageNum, a fixed pageSize of 10 and reqData holding one filter key.
     * For example, type 2 with status 3 gives reqData {refundStatus=3}. A type outside 0..3 sends
     * an empty reqData.
     */
    fun getData(pageNum: Int, orderStatus: Int, type: Int) {
        // type selects which request field carries the status filter
        val stringObjectHashMap = HashMap<String, Any>()
        when (type) {
            0 -> {
                stringObjectHashMap["orderStatus"] = orderStatus
            }
            1 -> {
                stringObjectHashMap["flowId"] = orderStatus
            }
            2 -> {
                stringObjectHashMap["refundStatus"] = orderStatus
            }
            3 -> {
                stringObjectHashMap["status"] = orderStatus
            }
        }
        val objectObjectHashMap = HashMap<String, Any>()
        objectObjectHashMap["pageNum"] = pageNum
        objectObjectHashMap["pageSize"] = 10
        objectObjectHashMap["reqData"] = stringObjectHashMap
        presenter.getUserOrderData(objectObjectHashMap)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxData(messageEvent: MessageEvent) {
        if (messageEvent.eventType == 1001) {
            loadNetData()
        }
    }

    override fun initView(root: View) {
        isActivityPrepareds = true
        // The check stops a second registration when the view is rebuilt while the fragment lives
        // on; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        pageNum = 1
        getData(1, orderStatus, type)
        val rvOrder = view!!.findViewById<RecyclerView>(R.id.rvOrder)
        rvOrder.adapter = allOrderListAdapter
        rvOrder.layoutManager = LinearLayoutManager(activity)
        // The empty view's tip text is hidden, so an empty result shows the layout with no
        // message.
        val emptyview = LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        val empty = emptyview.findViewById<TextView>(R.id.tvNullTip)
        empty.visibility = View.GONE
        allOrderListAdapter.setEmptyView(emptyview)
        allOrderListAdapter.loadMoreModule.setOnLoadMoreListener {
            // Increments before the request; getErrorMsg undoes this if the request fails.
            pageNum++
            getData(pageNum, orderStatus, type)
        }
        LiveEventBus.get("cancelApply", String::class.java).observe(viewLifecycleOwner) {
            loadNetData()
        }
        allOrderListAdapter.setOnItemClickListener { adapter, view1, position ->
            val objectObjectHashMap = Bundle()
            // A refundStatus of 0 or 4 opens the order detail with key "orderNumber". Any other
            // value, null included, since ?.toInt() then yields null, opens the refund detail with
            // key "orderNum".
            if (allOrderListAdapter.data[position].refundStatus?.toInt() == 0 || allOrderListAdapter.data[position].refundStatus?.toInt() == 4) {
                objectObjectHashMap.putString("orderNumber", allOrderListAdapter.data[position].orderNumber)
                activity?.let {
                    IntentUtils.skip(it, OrderDetailActivity::class.java, false, objectObjectHashMap)

                }
            } else {
                objectObjectHashMap.putString("orderNum", allOrderListAdapter.data[position].orderNumber)
                activity?.let {
                    IntentUtils.skip(it, RefundDetailActivity::class.java, false, objectObjectHashMap)

                }
            }
        }
        allOrderListAdapter.setOnItemChildClickListener { adapter, view1, position ->
            when (view1.id) {
                R.id.RLPayCancel -> {
                    presenter.getCancelApply(allOrderListAdapter.data[position].orderNumber)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun setStatus(orderStatus: Int) {
        this.orderStatus = orderStatus
    }

    override fun setUserOrderData(orderListBean: OrderListBean) {
        // Load-more is turned back on with each response, so paging resumes after a reload.
        allOrderListAdapter.loadMoreModule.setEnableLoadMore(true)
        if (pageNum == 1) {
            if (orderListBean.data!!.list != null && orderListBean.data!!.list!!.isNotEmpty()) {

                allOrderListAdapter.setList(orderListBean.data!!.list)
                // A page shorter than 10 is taken as the last one; exactly 10 leaves load-more
                // open for another request.
                if (orderListBean.data!!.list!!.size < 10) {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    allOrderListAdapter.loadMoreModule.loadMoreComplete()
                }
            }else {
                // A null or empty first page clears any orders shown before.
                allOrderListAdapter.setList(null)
                allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
            }

        } else {

            if ((orderListBean.data!!.list?.size ?: 0) > orderListBean.data!!.total!!) {
                allOrderListAdapter.loadMoreModule.loadMoreEnd()
            } else if (orderListBean.data!!.list != null && orderListBean.data!!.list!!.isNotEmpty()) {

                // Later pages are appended, and the same under-10 rule ends paging.
                orderListBean.data!!.list?.let { allOrderListAdapter.addData(it) }
                if (orderListBean.data!!.list!!.size < 10) {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    allOrderListAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                // An empty later page ends paging.
                allOrderListAdapter.loadMoreModule.loadMoreEnd()
                d0.b(activity, "暂无更多")
            }
        }
    }

    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {

    }

    override fun getNewsData() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Each time the fragment becomes visible, page 1 is fetched again, provided initView has
        // already run.
        if (isVisibleToUser) {
            isFragmentVisibles = true
            loadNetData()
        } else {
            isFragmentVisibles = false

        }
    }

    /**
     * Only a failed load-more is rolled back. For example, if page 3 fails, pageNum returns to 2
     * and the next scroll asks for page 3 again. A failed page-1 load leaves pageNum unchanged.
     */
    override fun getErrorMsg(msg: String) {
        if (allOrderListAdapter.loadMoreModule.isLoading) {
            pageNum--
            allOrderListAdapter.loadMoreModule.loadMoreFail()
        }
    }

}
