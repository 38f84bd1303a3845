/*
 * Shows a paged list of orders, ten rows per page and always requested with order status 3,
 * through MineOrderListPresenter, which answers with setUserOrderData or getErrorMsg. initView
 * wires the adapter, load-more paging, item clicks that open the detail or service-progress
 * screens, and both event buses. The pageNum field is shared between requests and responses, so
 * each response is read against the page last requested. Refreshes reset to page one and run only
 * after initView has run while the fragment is visible to the user.
 */
package com.zalmetro.hcx.ui.order.order_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineAllOrderListAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.pay.MessageEvent
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.LiveEventBusModel
import com.zalmetro.hcx.model.OrderListModel
import com.zalmetro.hcx.mvp.presenter.MineOrderListPresenter
import com.zalmetro.hcx.mvp.view.AllOrderListView
import com.zalmetro.hcx.ui.order.new_order.OrderDataDetailActivity
import com.zalmetro.hcx.ui.order.new_order.OrderServiceProgressActivity
import com.zalmetro.hcx.utils.EventBusMsgType
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragment_order_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InProgressOrderListFragment : KTBaseFragment<MineOrderListPresenter>(), AllOrderListView {

    /**
     * Set by setUserVisibleHint; together with isActivityPrepareds it gates every refresh in
     * loadNetData.
     */
    private var isFragmentVisibles = false
    private var isActivityPrepareds = false

    private var orderStatus = 0
    fun setStatus(status: Int) {
        this.orderStatus = status
    }

    override fun createPresenter() = MineOrderListPresenter(this)

    override fun getNewsData() {
    }

    private val allOrderListAdapter = MineAllOrderListAdapter()

    /**
     * Advanced before each load-more request, reset to 1 on refresh, and stepped back when a
     * request fails.
     */
    private var pageNum = 1

    override fun initView(root: View) {
        isActivityPrepareds = true
        // The check avoids registering twice if initView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        pageNum = 1
        getData(pageNum)

        rvOrder.adapter = allOrderListAdapter
        rvOrder.layoutManager = LinearLayoutManager(activity)

        //设置无数据默认内容
        val view2 = LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        // The empty view is kept, but its tip text is hidden.
        view2.findViewById<View>(R.id.tvNullTip).visibility = View.GONE
        allOrderListAdapter.setEmptyView(view2)
        allOrderListAdapter.loadMoreModule.setOnLoadMoreListener {
            // Pre-increment, so setUserOrderData sees the new page: with page 1 shown, reaching
            // the end requests page 2.
            getData(++pageNum)
        }

        allOrderListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_order_service_progress -> {
                    val bundle1 = Bundle()
                    bundle1.putString("orderNum", allOrderListAdapter.data[position].orderNo)
                    bundle1.putString("title", allOrderListAdapter.data[position].productName)
                    bundle1.putString("sellName", allOrderListAdapter.getItem(position).sellName)
                    JumpUtils.skip(this@InProgressOrderListFragment.activity, OrderServiceProgressActivity::class.java, false, bundle1)
                }
                else -> {
                }
            }
        }
        // Reuses the single bundle field, overwriting the same four keys on every click.
        allOrderListAdapter.setOnItemClickListener { adapter, view, position ->
            bundle.putString("orderNum", allOrderListAdapter.getItem(position).orderNo)
            bundle.putString("sellId", allOrderListAdapter.getItem(position).sellId.toString())
            bundle.putInt("type", allOrderListAdapter.getItem(position).orderSource)
            bundle.putBoolean("isShowImg", true)
            JumpUtils.skip(this@InProgressOrderListFragment.activity, OrderDataDetailActivity::class.java, false, bundle)
        }

        LiveEventBus
            .get(LiveEventBusModel::class.java)
            .observe(this) { t ->
                if (t.content == "success") {
                    loadNetData()
                }
            }
    }

    private val bundle = Bundle()

    override fun setUserOrderData(orderListBean: OrderListModel) {
        allOrderListAdapter.notifyDataSetChanged()
        allOrderListAdapter.loadMoreModule.isEnableLoadMore = true

        // Page one replaces the list. Fewer than 10 rows, or none, means no further page, so
        // loading ends at once.
        if (pageNum == 1) {
            if (orderListBean.data!!.rows != null && orderListBean.data!!.rows!!.isNotEmpty()) {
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
            // If more rows came back than the reported total, loading ends and nothing is
            // appended.
            if ((orderListBean.data!!.rows?.size ?: 0) > orderListBean.data!!.total!!) {
                allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                // Later pages are appended. Example: page 3 returns 4 rows, which are added and
                // loading ends. Exactly 10 rows call loadMoreComplete, which allows another
                // request.
                if (orderListBean.data!!.rows != null && orderListBean.data!!.rows!!.isNotEmpty()) {
                    orderListBean.data!!.rows?.let { allOrderListAdapter.addData(it) }
                    if (orderListBean.data!!.rows!!.size < 10) {
                        allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        allOrderListAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
                    Tip.showTip(this.activity, "暂无更多")
                }
            }
        }
    }

    override fun getCancelOrder(msgCode: MsgCode) {
        // Only code 200 shows the message and reloads. Other codes are ignored.
        if (msgCode.code == 200) {
            Tip.showTip(this.activity, msgCode.msg)
            loadNetData()
        }
    }

    fun getData(pageNum: Int) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["pageNum"] = pageNum
        // The page size of 10 matches the under-10-rows end test in setUserOrderData.
        hashMap["pageSize"] = 10
        hashMap["orderStatus"] = 3
        presenter.getUserOrderData(hashMap)
    }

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
        // A visibility call that comes before initView does nothing here. initView's own first
        // request covers that case.
        if (isActivityPrepareds && isFragmentVisibles) {
            pageNum = 1
            getData(pageNum)
        }
    }

    override fun getLayout() = R.layout.fragment_order_list

    override fun getErrorMsg(msg: String) {
        // On a failed later page the counter rolls back, so the next scroll retries it. Example:
        // page 3 fails, pageNum returns to 2, and the next scroll requests page 3 again. A failed
        // first page changes nothing.
        if (pageNum > 1) {
            pageNum--
            allOrderListAdapter.loadMoreModule.loadMoreFail()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxData(messageEvent: MessageEvent) {
        // Only the payment-success event type triggers a reload.
        if (messageEvent.eventType == EventBusMsgType.msgPaySuccess) {
            loadNetData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
