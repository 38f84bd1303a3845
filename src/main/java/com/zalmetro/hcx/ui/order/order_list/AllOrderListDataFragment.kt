/*
 * Shows the user's orders as a paged list, requesting 10 rows per page through
 * MineOrderListPresenter, which answers through setUserOrderData, getCancelOrder or getErrorMsg.
 * The shared pageNum ties the requests to the result handler: page 1 replaces the list and later
 * pages are appended. Reloads go through loadNetData, which runs only after initView has run and
 * while the fragment is visible. Tapping a row or one of its buttons opens a payment, detail,
 * reorder or progress screen. Cancelling asks for confirmation first, and a successful cancel or a
 * LiveEventBus event with content "success" reloads page 1.
 */
package com.zalmetro.hcx.ui.order.order_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineAllOrderListAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.LiveEventBusModel
import com.zalmetro.hcx.model.OrderListModel
import com.zalmetro.hcx.mvp.presenter.MineOrderListPresenter
import com.zalmetro.hcx.mvp.view.AllOrderListView
import com.zalmetro.hcx.ui.order.new_order.OrderDataDetailActivity
import com.zalmetro.hcx.ui.order.new_order.OrderServiceProgressActivity
import com.zalmetro.hcx.ui.pay.WaitPayDetailActivity
import com.zalmetro.hcx.ui.project_detail.ImmigrantProjectDetailActivity
import com.zalmetro.hcx.utils.BaseDialog
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragment_order_list.*

class AllOrderListDataFragment : KTBaseFragment<MineOrderListPresenter>(), AllOrderListView {
    override fun getNewsData() {}

    // Set in initView; together with isFragmentVisibles it gates every reload in loadNetData.
    private var isActivityPrepareds: Boolean = false
    private var isFragmentVisibles: Boolean = false
    private var orderStatus: Int = 0
    private val allOrderListAdapter: MineAllOrderListAdapter by lazy { MineAllOrderListAdapter() }
    // Page last requested: pre-incremented for load-more, decremented again on a failed load-more,
    // reset to 1 on refresh.
    private var pageNum: Int = 1

    // Reused across child clicks, so each click overwrites the keys left by the previous one.
    val bundle1: Bundle by lazy { Bundle() }
    private val bundle: Bundle by lazy { Bundle() }

    override fun getLayout(): Int {
        return R.layout.fragment_order_list
    }

    override fun initView(root: View) {
        isActivityPrepareds = true

        pageNum = 1
        // The first page is requested here directly, without the visibility check that loadNetData
        // applies.
        getData(1)
        rvOrder.adapter = allOrderListAdapter
        allOrderListAdapter.setOnItemChildClickListener { adapter,item, position ->
            //跳转待支付
            bundle1.putString("orderNum", allOrderListAdapter.getItem(position).orderNo)
            // Filled for every child click, but only the pay branch sends this field bundle.
            bundle1.putString("sellId", allOrderListAdapter.getItem(position).sellId.toString())
            bundle1.putBoolean("isShowImg", true)
            when (item.id) {
                R.id.item_order_cancel_tv -> {
                    val orderNo = allOrderListAdapter.data[position].orderNo
                    // Nothing is cancelled here; the presenter call happens only when the dialog's
                    // right button is pressed.
                    showDialog(1, orderNo, "取消订单", "取消后无法恢复，是否确认取消", "暂不取消", "确定取消")
                }
                R.id.item_order_pay_tv -> {
                    JumpUtils.skip(activity, WaitPayDetailActivity::class.java, false, bundle1)
                }
                R.id.item_order_reorder -> {    //再次下单
                    val bundle = Bundle()
                    val productId = allOrderListAdapter.data[position].productId
                    bundle.putInt("productId", productId)
                    JumpUtils.skip(activity, ImmigrantProjectDetailActivity::class.java, false, bundle)
                }
                R.id.item_order_service_progress -> {   //服务进度
                    // This local bundle hides the field bundle1 inside this branch.
                    val bundle1 = Bundle()
                    bundle1.putString("orderNum", allOrderListAdapter.data[position].orderNo)
                    bundle1.putString("title",allOrderListAdapter.data[position].productName)
                    bundle1.putString("sellName",allOrderListAdapter.getItem(position).sellName)
                    JumpUtils.skip(activity, OrderServiceProgressActivity::class.java, false, bundle1)
                }
            }
        }

        allOrderListAdapter.setOnItemClickListener { adapter, item, position ->
            bundle.putString("orderNum", allOrderListAdapter.getItem(position).orderNo)
            bundle.putString("sellId", allOrderListAdapter.getItem(position).sellId.toString())
            bundle.putInt("type", allOrderListAdapter.getItem(position).orderSource)
            bundle.putBoolean("isShowImg", true)
            // Source 1 is routed by status: 2, 3 or 4 open the detail page, 0 opens payment, and
            // any other status does nothing. Every other source opens the detail page.
            when (allOrderListAdapter.getItem(position).orderSource) {
                1 -> {
                    when (allOrderListAdapter.data[position].orderStatus) {
                        2, 3, 4-> {
                            //详情页
                            JumpUtils.skip(activity, OrderDataDetailActivity::class.java, false, bundle)
                        }
                        0 -> {
                            //待支付
                            JumpUtils.skip(activity, WaitPayDetailActivity::class.java, false, bundle)
                        }
                    }
                }
                else -> {
                    JumpUtils.skip(activity, OrderDataDetailActivity::class.java, false, bundle)
                }
            }
        }
        rvOrder.layoutManager = LinearLayoutManager(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        // The empty view is shown without its tip text.
        view.findViewById<TextView>(R.id.tvNullTip).visibility = View.GONE
        allOrderListAdapter.setEmptyView(view)
        allOrderListAdapter.loadMoreModule.setOnLoadMoreListener {
            // Pre-increment, so after page 1 the first load-more asks for page 2.
            getData(++pageNum)
        }
        // Bound to this fragment's lifecycle, and loadNetData still skips the reload unless the
        // fragment is prepared and visible.
        LiveEventBus.get(LiveEventBusModel::class.java).observe(this,
            Observer { model ->
                if (model.content == "success") {
                    loadNetData()
                }
            })
    }

    override fun createPresenter(): MineOrderListPresenter = MineOrderListPresenter(this)

    override fun setUserOrderData(orderListBean: OrderListModel) {
        allOrderListAdapter.notifyDataSetChanged()
        allOrderListAdapter.loadMoreModule.isEnableLoadMore = true
        if (pageNum == 1) {
            // An empty first page clears the list and ends paging with the end footer hidden.
            if (orderListBean.data!!.rows == null || orderListBean.data!!.rows!!.isEmpty()) {
                allOrderListAdapter.setList(null)
                allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
                return
            } else {
                allOrderListAdapter.setList(orderListBean.data!!.rows)
                // A page shorter than pageSize is the last one. For example, 7 rows ends paging,
                // while 10 rows keeps load-more on.
                if (orderListBean.data!!.rows!!.size < 10) {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    allOrderListAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else {
            // If a page holds more rows than the reported total, paging stops without appending.
            // For example, 10 rows with a total of 8 ends it.
            if ((orderListBean.data!!.rows?.size ?: 0) > orderListBean.data!!.total!!) {
                allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                // An empty later page ends paging with the footer shown and a "暂无更多" tip.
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

    // Only code 200 shows the message and reloads page 1; any other code is ignored without a
    // message.
    override fun getCancelOrder(msgCode: MsgCode) {
        if (msgCode.code == 200) {
            Tip.showTip(activity, msgCode.msg)
            loadNetData()
        }
    }

    // Rolls back a failed load-more so the retry asks for the same page. If page 3 fails, pageNum
    // returns to 2 and the next ++ requests 3 again.
    override fun getErrorMsg(msg: String) {
        if (allOrderListAdapter.loadMoreModule.isLoading) {
            pageNum--
            allOrderListAdapter.loadMoreModule.loadMoreFail()
        }
        Tip.showTip(activity, msg)
    }

    fun setStatus(orderStatus: Int) {
        this.orderStatus = orderStatus
    }

    // Sends only the page number and a fixed size of 10, which is the size setUserOrderData uses
    // to detect the last page.
    fun getData(pageNum: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["pageNum"] = pageNum
        map["pageSize"] = 10
        presenter.getUserOrderData(map)
    }

    // Becoming visible triggers a page-1 reload, but loadNetData blocks it if initView has not run
    // yet.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isFragmentVisibles = true
            loadNetData()
        } else {
            isFragmentVisibles = false
        }
    }

    // Needs both flags, so a visibility change before initView, or an event while hidden, requests
    // nothing.
    private fun loadNetData() {
        if (isActivityPrepareds && isFragmentVisibles) {
            pageNum = 1
            getData(1)
        }
    }

    // The right button sends the cancel request and closes the dialog; the result comes back in
    // getCancelOrder.
    private fun showDialog(type: Int, orderNumber: String, title: String, body: String, leftTitle: String, rightTitle: String) {
        val dialog = activity?.let { BaseDialog(it, title, body, leftTitle, rightTitle, 0) }
        dialog!!.setCancel(false)
        dialog.setOnClickLeftListener {
            dialog.dismiss()
        }
        dialog.setOnClickRightListener {
            presenter.getCancelOrder(orderNumber)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
