/*
 * Shows a paged list of orders filtered by one status value, fetching pages of ten through
 * OrderListPresenter and receiving the results through the OrderListView callbacks. initView sets
 * up the adapter, load-more and click handlers, and makes the first request. Reloads of page 1
 * come from visibility changes, payment-success and "cancelApply" events, and successful cancel or
 * delete calls, but only once both readiness flags are set. Orders whose first flow unit is 1 open
 * a screen directly. Other units first send getCostData, and setCostData then opens the screen
 * using the stored costType and position.
 */
package com.zalmetro.hcx.ui.order

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.zalmetro.hcx.ui.pay.PayActivity
import com.zalmetro.hcx.ui.pay.WaitPayDetailActivity
import com.zalmetro.hcx.utils.BaseDialog
import com.zalmetro.hcx.utils.EventBusMsgType
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip

import kotlinx.android.synthetic.main.fragment_order_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaitPayOrderListFragment : KTBaseFragment<OrderListPresenter>(), OrderListView {
    /**
     * Shared by every callback: setUserOrderData fills it, and the click handlers and setCostData
     * read items back by position.
     */
    private val allOrderListAdapter = AllOrderListAdapter()
    /**
     * Stays null until getCurrencyData runs, so clicks on orders with units other than 1 send no
     * request before then.
     */
    private var dictionariesDataBean: DictionariesBean? = null
    /**
     * Pay-button position saved for setCostData's costType 2 branch, because the conversion result
     * arrives after the click handler has returned.
     */
    private var payPosition = 0
    /**
     * Item position saved for setCostData's costType 1 branch.
     */
    private var adapterPosition = 0
    /**
     * Set by the latest click: 1 for an item click, which leads to the detail screen, and 2 for
     * the pay button, which leads to PayActivity; setCostData reads whatever value is current when
     * the result arrives.
     */
    private var costType = 0
    /**
     * Page last requested. setUserOrderData compares it with 1 to choose between replacing and
     * appending the list.
     */
    private var pageNum = 1
    /**
     * Both this and isActivityPrepareds must be true for loadNetData to send a request.
     */
    private var isFragmentVisibles = false
    private var isActivityPrepareds = false
    var mActivity: Activity? = null
    /**
     * Sent under the request key that type selects in getData.
     */
    private var orderStatus = 0;//订单状态
    /**
     * Private and never reassigned here, so getData always puts the status under the "orderStatus"
     * key.
     */
    private var type = 0


    /**
     * The first request in initView reads orderStatus, so this must be called before the view is
     * created to affect it.
     */
    fun setStatus(orderStatus:Int){
        this.orderStatus = orderStatus
    }

    override fun getLayout(): Int = R.layout.fragment_order_list


    override fun initView(root: View) {
        // EventBus throws if the same subscriber registers twice, so the check guards initView
        // running again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        isActivityPrepareds = true
        pageNum = 1
        // The first page is requested directly, without the visibility check that loadNetData
        // applies.
        getData(1,orderStatus,type)
        rvOrder.adapter = allOrderListAdapter
        rvOrder.layoutManager = LinearLayoutManager(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        view.findViewById<TextView>(R.id.tvNullTip).visibility = View.GONE
        allOrderListAdapter.setEmptyView(view)
        allOrderListAdapter.loadMoreModule.setOnLoadMoreListener {
            // The pre-increment makes the request ask for the next page and leaves pageNum equal
            // to the page whose result setUserOrderData will receive, e.g. 1 becomes 2.
            getData(++pageNum,orderStatus,type)

        }
        // Observed for the lifetime of the fragment's view. Each "cancelApply" event reloads
        // page 1 when visible.
        LiveEventBus.get("cancelApply", String::class.java)
            .observe(viewLifecycleOwner, Observer {
                loadNetData()
            })

        allOrderListAdapter.setOnItemClickListener { adapter, view, position ->
            costType = 1
            adapterPosition = position
            // Only the first flow entry's unit is consulted; unit 1 uses costAmount as the price
            // without conversion.
            if ((allOrderListAdapter.getItem(position).orderFlowVoList[0].unit==1)) {
                val bundle = Bundle()
                bundle.putString("projectId", allOrderListAdapter.getItem(position).subProjectId.toString())
                bundle.putString("orderNum", allOrderListAdapter.getItem(position).orderNumber)
                bundle.putString("time", allOrderListAdapter.getItem(position).orderTime)
                bundle.putString("price", allOrderListAdapter.getItem(position).orderFlowVoList[0].costAmount.toString())
                activity?.let { IntentUtils.skip(it, WaitPayDetailActivity().javaClass, false, bundle) }
            }else{
                // Units other than 1 need conversion: each dictionary entry whose dictValue equals
                // the unit as text sends its remark and the amount to getCostData.
                // Before getCurrencyData has set dictionariesDataBean, nothing is sent.
                for (index in 0..(dictionariesDataBean?.data?.size ?: 0) - 1) {
                    if (allOrderListAdapter.getItem(position).orderFlowVoList[0].unit.toString() == dictionariesDataBean!!.data[index].dictValue
                    ) {
                        presenter.getCostData(dictionariesDataBean!!.data[index].remark, allOrderListAdapter.getItem(position).orderFlowVoList[0].costAmount.toString())
                    }
                }

            }
        }

        // Handles buttons inside a row; the pay button follows the same unit-1-or-convert split as
        // the item click.
        allOrderListAdapter.setOnItemChildClickListener { adapter, view, position ->
            payPosition = position
            costType = 2
            when (view.id) {
                R.id.item_order_pay_tv -> {
                    if ((allOrderListAdapter.getItem(position).orderFlowVoList[0].unit==1)) {
                        val bundle = Bundle()
                        bundle.putString("price", allOrderListAdapter.getItem(position).orderFlowVoList[0].costAmount.toString())
                        bundle.putString("orderNum", allOrderListAdapter.getItem(position).orderNumber)
                        bundle.putString("paySerialNumber", allOrderListAdapter.getItem(position).orderFlowVoList[0].paySerialNumber)
                        bundle.putString("id", allOrderListAdapter.getItem(position).subProjectId.toString())
                        bundle.putInt("type", 2)
                        bundle.putString("time", allOrderListAdapter.getItem(position).orderTime)
                        activity?.let { IntentUtils.skip(it, PayActivity().javaClass, false, bundle) }
                    }else{
                        for (index in 0..(dictionariesDataBean?.data?.size ?: 0) - 1) {
                            if (allOrderListAdapter.getItem(position).orderFlowVoList[0].unit.toString() == dictionariesDataBean!!.data[index].dictValue
                            ) {
                                presenter.getCostData(dictionariesDataBean!!.data[index].remark, allOrderListAdapter.getItem(position).orderFlowVoList[0].costAmount.toString())
                            }
                        }

                    }

                }
                R.id.item_order_cancel_tk_tv -> {
                    presenter.getCancelApply(allOrderListAdapter.data[position].orderNumber)
                }
                R.id.item_order_cancel_tv -> {
                    // Type 1 makes showDialog send "orderStatus"=1 for this order.
                    showDialog(1,allOrderListAdapter.data[position].orderNumber,"取消订单","取消后无法恢复，是否确认取消","暂不取消","确定取消")
                }
                R.id.item_order_del_tv -> {
                    // Type 2 makes showDialog send "status"=1 instead.
                    showDialog(2,allOrderListAdapter.data[position].orderNumber,"删除订单","删除后无法恢复，是否确认删除","暂不删除","确定删除")
                }
            }

        }
    }

    override fun createPresenter(): OrderListPresenter = OrderListPresenter(this)


    /**
     * Page 1 replaces the list; later pages append. A page shorter than the page size of 10 ends
     * load-more, e.g. a first page of 7 calls setList then loadMoreEnd(true), while a full page of
     * 10 calls loadMoreComplete so that scrolling requests page 2.
     */
    override fun setUserOrderData(orderListBean: OrderListBean) {
        allOrderListAdapter.loadMoreModule.isEnableLoadMore = true
        if (pageNum == 1) {
            if (orderListBean.data!!.list != null && orderListBean.data!!.list!!.isNotEmpty()) {
                allOrderListAdapter.setList(orderListBean.data!!.list)

                if (orderListBean.data!!.list!!.size < 10) {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    allOrderListAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                // An empty or null first page clears the list, so the empty view set in initView
                // shows.
                allOrderListAdapter.setList(null)
                allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            // A later page reporting more items than total ends loading without adding them.
            if ((orderListBean.data!!.list?.size ?: 0) > orderListBean.data!!.total!!) {
                allOrderListAdapter.loadMoreModule.loadMoreEnd()
            } else {
                if (orderListBean.data!!.list != null && orderListBean.data!!.list!!.isNotEmpty()) {
                    orderListBean.data!!.list?.let {
                        allOrderListAdapter.addData(it)
                    }
                    if (orderListBean.data!!.list!!.size < 10) {
                        allOrderListAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        allOrderListAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // An empty later page ends load-more and shows a "no more" tip.
                    allOrderListAdapter.loadMoreModule.loadMoreEnd()
                    Tip.showTip(activity, "暂无更多")
                }
            }
        }

    }

    /**
     * Builds the same bundles as the direct unit-1 paths, but the price comes from the converted
     * value, and the row comes from the position saved at click time.
     */
    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {
        when (costType) {
            1 -> {
                val bundle = Bundle()
                bundle.putString("projectId", allOrderListAdapter.getItem(adapterPosition).subProjectId.toString())
                bundle.putString("orderNum", allOrderListAdapter.getItem(adapterPosition).orderNumber)
                bundle.putString("time", allOrderListAdapter.getItem(adapterPosition).orderTime)
                bundle.putString("price", currencyConverterBean.data.toString())
                activity?.let { IntentUtils.skip(it, WaitPayDetailActivity().javaClass, false, bundle) }
            }
            2 -> {
                val bundle = Bundle()
                bundle.putString("price", currencyConverterBean.data.toString())
                bundle.putString("orderNum", allOrderListAdapter.getItem(payPosition).orderNumber)
                bundle.putString("paySerialNumber", allOrderListAdapter.getItem(payPosition).orderFlowVoList[0].paySerialNumber)
                bundle.putString("id", allOrderListAdapter.getItem(payPosition).subProjectId.toString())
                bundle.putInt("type", 2)
                bundle.putString("time", allOrderListAdapter.getItem(payPosition).orderTime)
                activity?.let { IntentUtils.skip(it, PayActivity().javaClass, false, bundle) }
            }
        }
    }

    override fun getCurrencyData(dictionariesBean: DictionariesBean) {
        dictionariesDataBean = dictionariesBean
    }

    override fun getCancelOrder(msgCode: MsgCode) {
        // Only code 200 shows the message and reloads; other codes are ignored here.
        if (msgCode.code==200){
            Tip.showTip(activity, msgCode.msg)
            loadNetData()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so getErrorMsg can show tips through this Activity reference.
        mActivity = context as Activity
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(mActivity, msg)
    }

    /**
     * Builds {pageNum, pageSize=10, reqData={key: orderStatus}}, where type picks the key. For
     * example, type 0 with status 1 on page 2 sends pageNum=2, pageSize=10,
     * reqData={orderStatus=1}. A type outside 0..3 sends an empty reqData.
     */
    fun getData(pageNum: Int, orderStatus: Int, type: Int){
        var reqDataMap = HashMap<String, Any>()
        when(type){
            0->{
                reqDataMap["orderStatus"] = orderStatus
            }
            1->{
                reqDataMap["flowId"] = orderStatus
            }
            2->{
                reqDataMap["refundStatus"] = orderStatus
            }
            3->{
                reqDataMap["status"] = orderStatus
            }
        }
        var paramMap = HashMap<String, Any>()
        paramMap["pageNum"] = pageNum
        paramMap["pageSize"] = 10
        paramMap["reqData"] = reqDataMap
        presenter.getUserOrderData(paramMap)
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can run before initView. loadNetData then does nothing because isActivityPrepareds
        // is still false, and initView makes the first load itself.
        if (isVisibleToUser) {
            isFragmentVisibles = true
            loadNetData()
        } else {
            isFragmentVisibles = false
        }
    }

    private fun loadNetData() {
        // Resets to page 1 so setUserOrderData replaces the list instead of appending.
        if (isActivityPrepareds&&isFragmentVisibles) {
            pageNum = 1
            getData(1,orderStatus,type)
        }
    }

    private fun showDialog(type:Int,orderNumber: String, title: String, body: String, leftTitle: String, rightTitle: String) {
        // The non-null assertion throws if the fragment has no activity when a row button is
        // tapped.
        val mBaseDialog = activity?.let { BaseDialog(it, title, body, leftTitle, rightTitle, 0) }!!
        mBaseDialog.setCancel(false)
        // The left button only closes the dialog; the right button sends the request and then
        // closes it.
        mBaseDialog.setOnClickLeftListener { mBaseDialog.dismiss() }
        mBaseDialog.setOnClickRightListener {
            val paramMap = HashMap<String, Any>()
            // Type 1 sends "orderStatus"=1 and any other type sends "status"=1, each with the
            // order number. getCancelOrder reloads the list when the request succeeds.
            if (type==1){
                paramMap["orderStatus"] = 1
            }else{
                paramMap["status"] = 1
            }
            paramMap["orderNumber"] = orderNumber
            presenter.getCancelOrder(paramMap)
            mBaseDialog.dismiss()
        }
        mBaseDialog.show()
    }

    /**
     * Delivered on the main thread, so loadNetData can start the reload from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxData(messageEvent: MessageEvent) {
        // Only payment-success events reload the list; other MessageEvent types are ignored.
        if (messageEvent.eventType == EventBusMsgType.msgPaySuccess) {
            loadNetData()
        }
    }

    override fun getNewsData(){}
    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this)
    }
}
