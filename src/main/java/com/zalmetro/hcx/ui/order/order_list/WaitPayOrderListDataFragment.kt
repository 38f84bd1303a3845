/*
 * Shows a paged list of orders, ten per page, and lets the user open an order's detail screen or
 * cancel an order. Pages are requested through getData, and the presenter answers through
 * setUserOrderData, which replaces the list on page one and appends on later pages. Failures come
 * back through getErrorMsg. Reloads of page one are triggered by becoming visible, by a
 * LiveEventBus event whose content is "success", or by a successful cancel. Each reload goes
 * through loadNetData, which only acts once initView has run and the fragment is visible.
 */
package com.zalmetro.hcx.ui.order.order_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MineAllOrderListAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.LiveEventBusModel
import com.zalmetro.hcx.model.OrderListModel
import com.zalmetro.hcx.mvp.presenter.MineOrderListPresenter
import com.zalmetro.hcx.mvp.view.AllOrderListView
import com.zalmetro.hcx.ui.pay.WaitPayDetailActivity
import com.zalmetro.hcx.utils.BaseDialog
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

class WaitPayOrderListDataFragment : KTBaseFragment<MineOrderListPresenter>(), AllOrderListView {
    /**
     * Set in initView and checked with isFragmentVisibles in loadNetData, so a visibility change
     * that comes before the view exists requests nothing.
     */
    private var isActivityPrepareds = false
    private var isFragmentVisibles = false
    private var orderStatus = 0
    fun setStatus(orderStatus: Int) {
        this.orderStatus = orderStatus
    }

    override fun initView(root: View) {
        isActivityPrepareds = true
        // Resetting pageNum makes setUserOrderData treat the coming response as page one and
        // replace the list.
        pageNum = 1
        getData(1)
        requireView().findViewById<RecyclerView>(R.id.rvOrder).adapter = allOrderListAdapter
        requireView().findViewById<RecyclerView>(R.id.rvOrder).layoutManager = LinearLayoutManager(activity)
        //data为null的空布局
        var view: View? = null
        view = LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        view.findViewById<TextView>(R.id.tvNullTip).visibility= View.GONE
        // This empty view is what appears after setList(null) when page one has no rows.
        allOrderListAdapter.setEmptyView(view)
        //上拉加载监听
        allOrderListAdapter.loadMoreModule.setOnLoadMoreListener {
            // The pre-increment keeps pageNum equal to the page just requested, for example 1
            // becomes 2 and page 2 is fetched. If that load fails, getErrorMsg steps pageNum back
            // to 1.
            val page = ++pageNum
            getData(page)
        }
        allOrderListAdapter.setOnItemChildClickListener {  adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("orderNum", allOrderListAdapter.getItem(position).orderNo)
            bundle.putBoolean("isShowImg",true )
            when (view.id) {
                R.id.item_order_pay_tv -> JumpUtils.skip(activity,WaitPayDetailActivity::class.java,false, bundle)
                R.id.item_order_cancel_tv -> {
                    LogUtils.debug("www","点击了")
                    val orderNo = allOrderListAdapter.data[position].orderNo
                    // The cancel request is only sent from the dialog's right button, so
                    // dismissing leaves the order untouched.
                    showDialog(1, orderNo, "取消订单", "取消后无法恢复，是否确认取消"
                            , "暂不取消", "确定取消")
                }
            }
        }
        allOrderListAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("orderNum", allOrderListAdapter.getItem(position).orderNo)
            // Unlike the pay button, a tap on the row itself also passes sellId, as a string.
            bundle.putString("sellId", allOrderListAdapter.getItem(position).sellId.toString())
            bundle.putBoolean("isShowImg",true )
            JumpUtils.skip(activity, WaitPayDetailActivity::class.java,false,bundle)
        }

        // Observed with the fragment as lifecycle owner. Events with any content other than
        // "success" are ignored.
        LiveEventBus.get(LiveEventBusModel::class.java).observe(this
        ) { liveEventBusModel ->
            if (liveEventBusModel.content == "success") {
                loadNetData()
            }
        }
    }

    override fun createPresenter(): MineOrderListPresenter {
        return MineOrderListPresenter(this)
    }


    override fun getNewsData() {
    }

    //设置订单数据
    override fun setUserOrderData(orderListBean: OrderListModel) {

        requireView().findViewById<RecyclerView>(R.id.rvOrder).isFocusable = true
        requireView().findViewById<RecyclerView>(R.id.rvOrder).isFocusableInTouchMode = true
        allOrderListAdapter.notifyDataSetChanged()
        allOrderListAdapter.loadMoreModule.isEnableLoadMore =true
        // On page one, fewer than ten rows, for example 7, means there is no next page, so loading
        // more is ended at once. Page one passes true to loadMoreEnd, while later pages pass
        // false.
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
            // When the returned rows outnumber the reported total, for example 12 rows against a
            // total of 10, nothing is appended and loading more ends.
            if ((orderListBean.data!!.rows?.size ?: 0) > orderListBean.data!!.total!!) {
                 allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                if (orderListBean.data!!.rows != null && orderListBean.data!!.rows!!.isNotEmpty()) {
                    orderListBean.data!!.rows?.let{allOrderListAdapter.addData(it)}
                    if (orderListBean.data!!.rows!!.size < 10) {
                         allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                         allOrderListAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                     allOrderListAdapter.loadMoreModule.loadMoreEnd(false)
                    // An empty later page ends paging and also tells the user there is nothing
                    // more.
                    Tip.showTip(activity, "暂无更多")
                }
            }
        }
    }

    override fun getCancelOrder(msgCode: MsgCode) {
        // Only code 200 shows the server message and reloads page one. Any other code is dropped
        // without feedback.
        if (msgCode.code == 200) {
            Tip.showTip(activity, msgCode.msg)
            loadNetData()
        }
    }

    override fun getErrorMsg(msg: String) {
        // The page is rolled back only when a load-more request is in progress. A failed page-one
        // load just shows the message.
        if (allOrderListAdapter.loadMoreModule.isLoading) {
            pageNum--
            allOrderListAdapter.loadMoreModule.loadMoreFail()
        }
        Tip.showTip(activity, msg)
    }

    /**
     * Lazy, so initView, the callbacks and the listeners all share one adapter instance.
     */
    private val allOrderListAdapter by lazy { MineAllOrderListAdapter() }
    private var pageNum = 1
    override fun getLayout(): Int {
        return R.layout.fragment_order_list
    }

    fun getData(page: Int) {
        val map = HashMap<String, Any>()
        map["pageNum"] = page
        // Must stay in step with the size < 10 checks in setUserOrderData, which decide whether
        // another page exists.
        map["pageSize"] = 10
        map["orderStatus"] = 0
        presenter.getUserOrderData(map)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can run before initView. In that case loadNetData does nothing, and initView's own
        // getData(1) does the first load.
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
            getData(1)
        }
    }

    private fun showDialog(type: Int, orderNumber: String, title: String?, body: String?, leftTitle: String?, rightTitle: String?) {
        // The right button sends the cancel request, and its result arrives in getCancelOrder.
        val dialog = BaseDialog(requireActivity(), title, body, leftTitle, rightTitle,0)
        dialog.setCancel(false)
        // 设置你 左边 view 的点击事件
        dialog.setOnClickLeftListener { dialog.dismiss() }
        // 设置你 右边 view 的点击事件
        dialog.setOnClickRightListener {
            presenter.getCancelOrder(orderNumber)
            dialog.dismiss()
        }
        // 显示 dialog
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
