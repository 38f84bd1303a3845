/*
 * Shows a paged list of completed orders, requesting 10 at a time with order status 4 through the
 * presenter, which answers through setUserOrderData or getErrorMsg. pageNum is the shared state:
 * initView, a visible tab and a pay-success event reset it to 1, each load-more raises it, and a
 * failed later page lowers it again. Reloads through loadNetData run only once initView has set
 * the prepared flag and the fragment is marked visible. The fragment registers with EventBus in
 * initView and unregisters in onDestroy.
 */
package com.zalmetro.hcx.ui.order.order_list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineAllOrderListAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.pay.MessageEvent
import com.zalmetro.hcx.ktbase.KTBaseFragment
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

/**
 * 我的订单列表内部frag  已完成订单
 */
class CompletedOrderListFragment : KTBaseFragment<MineOrderListPresenter>(), AllOrderListView {
    /**
     * 标志位，文件是否已经初始化完成。
     */
    private var isActivityPrepareds: Boolean = false

    /**
     * 标志位，是否对用户可见
     */
    private var isFragmentVisibles: Boolean = false
    /**
     * 订单状态
     */
    private var orderStatus: Int = 0

    fun setStatus(orderStatus:Int){
        this.orderStatus = orderStatus
    }

    override fun getLayout(): Int = R.layout.fragment_order_list

    /**
     * One adapter instance is shared by the list, both click listeners and the data callbacks.
     */
    private val allOrderListAdapter by lazy {
        MineAllOrderListAdapter()
    }

    override fun createPresenter(): MineOrderListPresenter {
        return MineOrderListPresenter(this)
    }

    /**
     * 1-based number of the page last requested; setUserOrderData reads it to tell a first page
     * from a later one.
     */
    private var pageNum = 1
    /**
     * This bundle is reused on every item click, so each click overwrites the previous values for
     * the same keys.
     */
    private val bundle = Bundle()

    @SuppressLint("InflateParams")
    override fun initView(root: View) {
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // initView running again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // Set before any visibility change can call loadNetData, which needs this flag to be true.
        isActivityPrepareds = true

        pageNum = 1
        // The request goes out before the adapter is attached; the rows arrive later in
        // setUserOrderData.
        getData(pageNum)

        rvOrder.adapter = allOrderListAdapter
        rvOrder.layoutManager = LinearLayoutManager(activity)

        // Inflated with no parent, which is why InflateParams is suppressed; the tip text is
        // hidden.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        emptyView.findViewById<TextView>(R.id.tvNullTip).visibility = View.GONE
        allOrderListAdapter.setEmptyView(emptyView)

        allOrderListAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page number rises before the request; getErrorMsg takes it back down if that
            // request fails.
            getData(++pageNum)
        }
        allOrderListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.getId()) {
                R.id.item_order_service_progress//服务进度
                -> {
                    // A new bundle is built here, so the service-progress screen gets none of the
                    // shared bundle's keys.
                    val builder = Bundle()
                    builder.putString("orderNum", allOrderListAdapter.data[position].orderNo)
                    builder.putString("title", allOrderListAdapter.data[position].productName)
                    builder.putString("sellName",allOrderListAdapter.getItem(position).sellName)
                    JumpUtils.skip(activity, OrderServiceProgressActivity::class.java, false, builder)
                }
            }
        }
        allOrderListAdapter.setOnItemClickListener { adapter, view, position ->
            bundle.putString("orderNum", allOrderListAdapter.getItem(position).orderNo)
            bundle.putString("sellId", allOrderListAdapter.getItem(position).sellId.toString())
            val type = allOrderListAdapter.getItem(position).orderSource
            bundle.putInt("type", type)
            bundle.putBoolean("isShowImg",true)
            JumpUtils.skip(activity, OrderDataDetailActivity::class.java,false,bundle)
        }
    }

    override fun setUserOrderData(orderListBean: OrderListModel) {
        allOrderListAdapter.notifyDataSetChanged()
        allOrderListAdapter.loadMoreModule.isEnableLoadMore = true

        // On the first page, 7 rows fill the list and end paging with the footer hidden, while a
        // full 10 rows allows another load.
        if (pageNum == 1) {
            //第一页如果不够一页就不显示加载更多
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
            // On a later page, paging ends when the returned row count exceeds the reported total.
            if ((orderListBean.data!!.rows?.size ?: 0) > orderListBean.data!!.total!!) {
                allOrderListAdapter.loadMoreModule.loadMoreEnd()
            } else {
                if (orderListBean.data!!.rows == null || orderListBean.data!!.rows!!.isEmpty()) {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd()
                    Tip.showTip(activity, "暂无更多")
                } else {
                    orderListBean.data!!.rows?.let { allOrderListAdapter.addData(it) }
                    // A later page with fewer than 10 rows is treated as the last one.
                    if (orderListBean.data!!.rows!!.size < 10) {
                        allOrderListAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        allOrderListAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
    }

    fun getData(pageNum: Int) {
        val mapParams = HashMap<String, Any>()
        mapParams["pageNum"] = pageNum
        mapParams["pageSize"] = 10
        // Every request asks for status 4, whatever value setStatus has stored.
        mapParams["orderStatus"] = 4//本页面所有数据是4：已完成的数据
        presenter.getUserOrderData(mapParams)
    }

    override fun getNewsData() {
        //do nothing
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the tab becomes visible, the list reloads from page 1, but only after initView
        // has run.
        if (isVisibleToUser) {
            isFragmentVisibles = true
            loadNetData()
        } else {
            isFragmentVisibles = false
        }
    }

    private fun loadNetData() {
        // Both flags must be true, so neither an early visibility call nor a payment event can
        // send a request before the view exists.
        if (isActivityPrepareds && isFragmentVisibles) {
            pageNum = 1
            getData(pageNum)
        }
    }

    /**
     * Runs on the main thread because loadNetData leads to adapter updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxData(messageEvent: MessageEvent) {
        // 1001: 需要刷新订单列表的事件
        if (messageEvent.eventType == EventBusMsgType.msgPaySuccess){
            loadNetData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getErrorMsg(msg: String) {
        // On a failed first page, only the tip is shown, because pageNum is already 1.
        if (pageNum > 1) {
            pageNum--
            allOrderListAdapter.loadMoreModule.loadMoreFail()
        }
        Tip.showTip(activity, msg)
    }

    override fun getCancelOrder(msgCode: MsgCode) {
        //do nothing
    }
}
