/*
 * Lists the user's orders page by page in a lazily loaded tab. initView registers with EventBus
 * and loads page 1, and setUserVisibleHint reloads page 1 whenever the tab becomes visible once
 * the view exists. Payment-success events and successful cancellations reload the list the same
 * way. Each request asks MineOrderListPresenter for ten orders, and setUserOrderData either
 * replaces or appends rows and tells the adapter's load-more module whether more pages remain.
 * pageNum is shared by all these paths: loadNetData resets it, load-more increments it, and
 * getErrorMsg rolls it back after a failed load-more.
 */
package com.zalmetro.hcx.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineAllOrderListAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.pay.MessageEvent
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.OrderListModel
import com.zalmetro.hcx.mvp.presenter.MineOrderListPresenter
import com.zalmetro.hcx.mvp.view.AllOrderListView
import com.zalmetro.hcx.ui.project_detail.ImmigrantProjectDetailActivity
import com.zalmetro.hcx.utils.BaseDialog
import com.zalmetro.hcx.utils.EventBusMsgType
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.Tip
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CancelOrderListFragment : KTBaseFragment<MineOrderListPresenter>(), AllOrderListView {
    /**
     * Set in initView. Together with isFragmentVisibles it gates loadNetData, so no reload happens
     * before the view exists or while the tab is hidden.
     */
    private var isActivityPrepareds = false
    private var isFragmentVisibles = false
    private var orderStatus: Int = 0
    fun setStatus(isStatus: Int) {
        orderStatus = isStatus
    }

    override fun initView(root: View) {
        isActivityPrepareds = true
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        pageNum = 1
        getData(1)

        requireView().findViewById<RecyclerView>(R.id.rvOrder).adapter = allOrderListAdapter
        requireView().findViewById<RecyclerView>(R.id.rvOrder).layoutManager = LinearLayoutManager(activity)
        val emEmptyView = LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        emEmptyView.findViewById<TextView>(R.id.tvNullTip).visibility = View.GONE
        // The empty view appears when setUserOrderData passes null for an empty first page.
        allOrderListAdapter.setEmptyView(emEmptyView)

        allOrderListAdapter.loadMoreModule.setOnLoadMoreListener {
            getData(++pageNum)
        }
        allOrderListAdapter.setOnItemChildClickListener { adapter, view, position ->
            bundle1.putString("orderNum", allOrderListAdapter.getItem(position).orderNo)
            bundle1.putString("sellId", allOrderListAdapter.getItem(position).sellId.toString())
            bundle1.putBoolean("isShowImg", true)
            when (view.id) {
                R.id.item_order_reorder -> {
                    val bundle = Bundle()
                    val productId = allOrderListAdapter.data[position].productId
                    // A null productId throws here.
                    bundle.putInt("productId", productId!!)
                    JumpUtils.skip(activity, ImmigrantProjectDetailActivity::class.java, false, bundle)
                }
            }
        }
    }

    private val allOrderListAdapter by lazy { MineAllOrderListAdapter() }
    private var pageNum = 1
    override fun createPresenter(): MineOrderListPresenter {
        return MineOrderListPresenter(this)
    }

    override fun getNewsData() {
    }

    override fun setUserOrderData(orderListBean: OrderListModel) {
        allOrderListAdapter.notifyDataSetChanged()//通知列表刷新
        allOrderListAdapter.loadMoreModule.isEnableLoadMore = true
        // Page 1 replaces the list. A first page with fewer than ten rows is also the last, and
        // loadMoreEnd(true) hides the end-of-list footer: for example, 7 rows fill the list and
        // end paging.
        if (pageNum == 1) {
            if (orderListBean.data!!.rows!= null && orderListBean.data!!.rows!!.isNotEmpty()) {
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
            // Later pages are appended, and paging ends with the footer shown when a page holds
            // fewer than ten rows, holds more rows than total, or is empty. With 23 orders, pages
            // 2 and 3 bring 10 and 3 rows, so page 3 ends paging.
            if (orderListBean.data!!.rows != null && orderListBean.data!!.total != null && orderListBean.data!!.rows!!.size > orderListBean.data!!.total!!) {
                allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                if (orderListBean.data!!.rows != null && orderListBean.data!!.rows!!.isNotEmpty()) {
                    orderListBean.data!!.rows?.let { allOrderListAdapter.addData(it) }
                    if (orderListBean.data!!.rows!!.size < 10) {
                        allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        allOrderListAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
                    Tip.showTip(activity, "暂无更多")
                }
            }

        }
    }

    override fun getCancelOrder(msgCode: MsgCode) {
        // Only code 200 shows the message and reloads. Other codes are ignored here.
        if (msgCode.code == 200) {
            Tip.showTip(activity, msgCode.msg)
            loadNetData()
        }
    }

    override fun getErrorMsg(msg: String) {
        // Stepping back after a failed load-more makes the retry, which pre-increments, ask for
        // the same page. If page 3 fails, pageNum returns to 2 and the retry requests 3 again.
        if (allOrderListAdapter.loadMoreModule.isLoading) {
            pageNum--
            allOrderListAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * The parameter shadows the field. Every request sends pageSize 10 and orderStatus 1, and the
     * ten matches the size checks in setUserOrderData.
     */
    fun getData(pageNum: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["pageNum"] = pageNum
        map["pageSize"] = 10
        map["orderStatus"] = 1
        presenter.getUserOrderData(map)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_order_list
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
        if (!isActivityPrepareds || !isFragmentVisibles) {
            return
        }
        // Resetting pageNum to 1 means load-more, which pre-increments, continues from page 2.
        pageNum = 1
        getData(1)
    }

    private fun showDialog(type: Int, orderNumber: String, title: String, body: String, leftTitle: String, rightTitle: String) {
        val activity2 = activity!!
        val mDialog = BaseDialog(activity2, title, body, leftTitle, rightTitle, 0)

        //是否点击空白消失
        mDialog.setCancel(false)

        //左侧按钮被点击
        mDialog.setOnClickLeftListener { mDialog.dismiss() }

        //右侧按钮被点击
        mDialog.setOnClickRightListener {
            val map: HashMap<String, Any> = HashMap()
            if (type == 1) {
                map["orderStatus"] = 1
            } else {
                map["status"] = 1
            }
            map["orderNumber"] = orderNumber
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Runs on the main thread. Only msgPaySuccess events reload the list, and only while the tab
     * is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxData(messageEvent: MessageEvent) {
        if (messageEvent.eventType == EventBusMsgType.msgPaySuccess) {
            loadNetData()
        }
    }

    private var bundle1 = Bundle()
    private var type = 0
    /**
     * Matches the registration in initView, so the bus stops delivering events to this fragment
     * once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //反注册EventBus
        EventBus.getDefault().unregister(this)
    }

}
