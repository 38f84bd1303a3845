/*
 * Shows one page-by-page order list that is always queried with orderStatus 2, using the shared
 * order presenter. Page 1 is requested when the view is built, again each time the fragment
 * becomes visible after setup, and again when a payment-success event arrives. Load-more scrolling
 * asks for the next page, and setUserOrderData either replaces or appends rows. The pageNum field
 * is moved forward before each request and moved back in getErrorMsg when a later page fails.
 */
package com.zalmetro.hcx.ui.order.order_list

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
import com.zalmetro.hcx.model.OrderListModel.DataBean.RowsBean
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

class TransferringCaseOrderListFragment : KTBaseFragment<MineOrderListPresenter>(), AllOrderListView {
    override fun initView(root: View) {
        pageNum = 1
        getData(1)
        isActivityPrepareds = true
        // The check keeps a rebuilt view from registering twice; onDestroy removes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        rvOrder!!.adapter = allOrderListAdapter
        rvOrder.layoutManager = LinearLayoutManager(activity)
        // The empty view keeps its tip text hidden, so an empty list shows only the rest of that
        // layout.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        emptyView.findViewById<TextView>(R.id.tvNullTip).visibility = View.GONE
        allOrderListAdapter.setEmptyView(emptyView)
        // pageNum is raised before the request, so a failure must lower it again in getErrorMsg.
        allOrderListAdapter.loadMoreModule.setOnLoadMoreListener { getData(++pageNum) }
        allOrderListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_order_service_progress) {
                val bundle = Bundle()
                bundle.putString("orderNum", allOrderListAdapter.data[position].orderNo)
                bundle.putString("title", allOrderListAdapter.data[position].productName)
                bundle.putString("sellName", allOrderListAdapter.getItem(position).sellName)
                JumpUtils.skip(activity, OrderServiceProgressActivity::class.java, false, bundle)
            }
        }

        allOrderListAdapter.setOnItemClickListener { adapter, view, position ->
            val orderSource: Int = allOrderListAdapter.getItem(position).orderSource
            bundle.putString("orderNum", allOrderListAdapter.getItem(position).orderNo)
            bundle.putString("sellId", allOrderListAdapter.getItem(position).sellId.toString())
            bundle.putInt("type", orderSource)
            bundle.putBoolean("isShowImg", true)
            JumpUtils.skip(activity, OrderDataDetailActivity::class.java, false, bundle)
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_order_list
    }

    override fun getNewsData() {

    }

    override fun createPresenter(): MineOrderListPresenter = MineOrderListPresenter(this)

    private var isFragmentVisibles = false

    private var isActivityPrepareds = false

    private var orderStatus = 0

    private val allOrderListAdapter: MineAllOrderListAdapter by lazy {
        MineAllOrderListAdapter()
    }

    private var pageNum = 1

    /**
     * The cut-off of 10 matches pageSize in getData, so a short page is read as the last one. For
     * example, page 1 with 4 rows fills the list and ends load-more with its footer hidden. Page 2
     * with 10 rows is added and load-more stays open, so the next scroll asks for page 3.
     */
    override fun setUserOrderData(orderListBean: OrderListModel) {
        allOrderListAdapter.notifyDataSetChanged()
        allOrderListAdapter.loadMoreModule.isEnableLoadMore = true
        if (pageNum == 1) {
            // When there are no rows, setList(null) clears the list so the empty view appears.
            if (orderListBean.data!!.rows == null || orderListBean.data!!.rows!!.isEmpty()) {
                allOrderListAdapter.setList(null)
                allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                allOrderListAdapter.setList(orderListBean.data!!.rows)
                if (orderListBean.data!!.rows!!.size < 10) {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    allOrderListAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else {
            // A later page that has more rows than the reported total stops load-more without
            // adding those rows.
            if ((orderListBean.data!!.rows?.size ?: 0) > orderListBean.data!!.total!!) {
                allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                if (orderListBean.data!!.rows == null || orderListBean.data!!.rows!!.isEmpty()) {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
                    Tip.showTip(activity, "暂无更多")
                } else {
                    orderListBean.data!!.rows?.let { allOrderListAdapter.addData(it) }
                    if (orderListBean.data!!.rows!!.size < 10) {
                        allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        allOrderListAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
    }

    override fun getCancelOrder(msgCode: MsgCode) {

    }

    private val bundle = Bundle()


    /**
     * 获取数据
     */
    fun getData(pageNum: Int) {
        val map = HashMap<String, Any>()
        map["pageNum"] = pageNum
        map["pageSize"] = 10
        // Page size and status are fixed, so every page comes from the same query.
        map["orderStatus"] = 2
        presenter.getUserOrderData(map)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isFragmentVisibles = true
            //在这里调用加载数据的放法
            loadNetData()
        } else {
            isFragmentVisibles = false
        }
    }

    private fun loadNetData() {
        // Both flags must be set, so visibility that comes before initView starts no request.
        // initView loads page 1 itself in that case.
        if (isActivityPrepareds && isFragmentVisibles) {
            //处理网络数据加载操作
            pageNum = 1
            getData(1)
        }
    }

    override fun getErrorMsg(msg: String) {
        // Only load-more failures undo the early increment. A page-1 failure leaves pageNum at 1
        // and the list as it was.
        if (pageNum > 1) {
            pageNum--
            allOrderListAdapter.loadMoreModule.loadMoreFail()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxData(messageEvent: MessageEvent) {
        // A successful payment reloads from page 1, but only when the fragment is set up and
        // visible.
        if (messageEvent.eventType == EventBusMsgType.msgPaySuccess) {
            loadNetData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


}
