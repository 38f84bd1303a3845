/*
 * Shows a paged list of orders in a RecyclerView and sends taps to refund, cancel, detail or
 * payment screens. getData builds a paged request for OrderListPresenter, and results come back
 * through the OrderListView callbacks setUserOrderData, setCostData, getCurrencyData,
 * getCancelOrder and getErrorMsg. Reloads are lazy: loadNetData fetches page 1 again only after
 * initView has run and the fragment is visible, and pay-success events, "cancelApply" events and
 * successful cancel or delete results all go through it. When an order's first flow has a unit
 * other than 1, its amount is converted by the presenter first, and costType, adapterPosition and
 * payPosition tell setCostData which screen to open with the converted price.
 */
package com.zalmetro.hcx.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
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
import com.zalmetro.hcx.ui.refund.CancelOrderDetailActivity
import com.zalmetro.hcx.ui.refund.RefundDetailActivity
import com.zalmetro.hcx.utils.BaseDialog
import com.zalmetro.hcx.utils.EventBusMsgType
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragment_order_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllOrderListFragment : KTBaseFragment<OrderListPresenter>(),
    OrderListView {

    /**
     * Current page, starting at 1; initView and loadNetData reset it, the load-more listener
     * increments it, and setUserOrderData reads it to decide between replacing the list and
     * appending to it.
     */
    private var pageNum = 1
    /**
     * Fixed at 3, so getData always sends the filter value under the "status" key of reqData.
     */
    private val type = 3
    /**
     * Currency dictionary stored by getCurrencyData after getNewsData asks for it; while it is
     * null the conversion loops get the range 0..-1 and run zero times, so no conversion request
     * is sent.
     */
    private var dictionariesDataBean: DictionariesBean? = null
    /**
     * Adapter position of the last child-view click, read by setCostData when costType is 2.
     */
    private var payPosition = 0

    //1是去待支付详情页面，2是去支付页面
    private var costType=0

    /**
     * Created with the fragment instance, so the same adapter is attached again each time initView
     * runs.
     */
    private val allOrderListAdapter = AllOrderListAdapter()

    /**
     * Sets the filter value sent with every order request; it only affects the first page if
     * called before initView, because initView requests page 1 at once.
     */
    fun setStatus(orderStatus: Int) {
        this.orderStatus = orderStatus
    }

    /**
     * Default filter value 0, sent as reqData "status".
     */
    private var orderStatus = 0

    /**
     * Fragment当前状态是否可见
     */
    private var isFragmentVisibles = false

    /**
     * 视图是否已初始化
     */
    private var isActivityPrepareds = false

    override fun getLayout() = R.layout.fragment_order_list


    override fun initView(root: View) {
        // The isRegistered check keeps register from running twice on the same subscriber, which
        // EventBus rejects; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Marks the view as ready, the first of the two flags loadNetData needs before it reloads.
        isActivityPrepareds = true

        pageNum = 1
        // Requests page 1 before the adapter is attached; the rows arrive later through
        // setUserOrderData.
        getData(pageNum,orderStatus,type)
        rvOrder.adapter = allOrderListAdapter
        val lm = LinearLayoutManager(activity)
        rvOrder.layoutManager = lm

        //添加默认界面
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        // Hides the tip text inside the empty view, so an empty list shows the layout without that
        // text.
        view.findViewById<TextView>(R.id.tvNullTip).visibility = View.GONE
        allOrderListAdapter.setEmptyView(view)
        allOrderListAdapter.apply {
            // Increments pageNum before requesting, so setUserOrderData sees a page other than 1
            // and appends the rows instead of replacing them.
            loadMoreModule.setOnLoadMoreListener {
                pageNum++
                getData(pageNum, orderStatus, type)
            }
            // The observer is tied to the view lifecycle. A "cancelApply" event reloads
            // whenever loadNetData's flags allow it.
            LiveEventBus.get("cancelApply", String::class.java)
                .observe(viewLifecycleOwner) { loadNetData() }
            // Records the tapped position in adapterPosition and sets costType to 1, so a later
            // conversion result opens the wait-pay detail screen for this row.
            setOnItemClickListener { adapter, view, position ->
                //item点击事件
                adapterPosition = position
                costType=1
                // Any refundStatus other than 0, 4 or 6 opens the refund detail; for example, 2
                // goes to RefundDetailActivity, while 4 falls through to the orderStatus branches.
                if (allOrderListAdapter.getItem(position).refundStatus != 0 &&
                    allOrderListAdapter.getItem(
                        position
                    ).refundStatus != 4 && allOrderListAdapter.getItem(
                        position
                    ).refundStatus != 6
                ) {
                    //退款详情
                    val bundle = Bundle()
                    bundle.putString(
                        "orderNum",
                        allOrderListAdapter.data[position].orderNumber
                    )
                    activity?.let {
                        IntentUtils.skip(it, RefundDetailActivity().javaClass, false, bundle)
                    }
                } else {
                    // 0 leads to wait-pay detail, 1 to CancelOrderDetailActivity, and 2 and 3 to
                    // OrderDetailActivity; any other status does nothing.
                    when (allOrderListAdapter.getItem(position).orderStatus) {
                        0 -> {
                             // A unit of 1 passes costAmount straight through as the price; any
                             // other unit first needs a currency conversion.
                             if (allOrderListAdapter.getItem(position).orderFlowVoList[0].unit==1){
                                //去待支付详情页面
                                var bundle = Bundle()
                                bundle.putString(
                                    "projectId",
                                    allOrderListAdapter.getItem(position).subProjectId.toString()
                                )
                                bundle.putString(
                                    "orderNum",
                                    allOrderListAdapter.getItem(position).orderNumber
                                )
                                bundle.putString(
                                    "time",
                                    allOrderListAdapter.getItem(position).orderTime
                                )
                                bundle.putString(
                                    "price",
                                    allOrderListAdapter.getItem(position).orderFlowVoList[0].costAmount
                                        .toString()
                                )
                                activity?.let {
                                    IntentUtils.skip(
                                        it,
                                        WaitPayDetailActivity().javaClass, false, bundle
                                    )
                                }

                            }else{
                                //按币种换算金额，结果在setCostData中处理
                                for (element in 0 .. (dictionariesDataBean?.data?.size ?: 0)-1){
                                    // Compares the unit as a string with each dictionary entry's
                                    // dictValue and sends that entry's remark with the amount to
                                    // getCostData for every match; setCostData then opens the
                                    // screen.
                                    if (allOrderListAdapter.getItem(position).orderFlowVoList[0].unit.toString()==dictionariesDataBean!!.data[element].dictValue){
                                        presenter.getCostData(dictionariesDataBean!!.data[element].remark, allOrderListAdapter.getItem(position).orderFlowVoList[0].costAmount
                                            .toString())
                                    }
                                }
                            }
                        }
                        1 -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "orderNum",
                                allOrderListAdapter.data[position].orderNumber
                            )
                            activity?.let {
                                IntentUtils.skip(it, CancelOrderDetailActivity().javaClass, true, bundle)
                            }
                        }
                        2 -> {
                            //跳转订单详情
                            val bundle = Bundle()
                            // OrderDetailActivity gets the number under "orderNumber", not
                            // "orderNum" as the other screens here do.
                            bundle.putString(
                                "orderNumber",
                                allOrderListAdapter.data[position].orderNumber
                            )
                            activity?.let {
                                IntentUtils.skip(it, OrderDetailActivity().javaClass, false, bundle)
                            }
                        }
                        3 -> {
                            //跳转订单详情
                            val bundle = Bundle()
                            bundle.putString(
                                "orderNumber",
                                allOrderListAdapter.data[position].orderNumber
                            )
                            activity?.let {
                                IntentUtils.skip(it, OrderDetailActivity().javaClass, false, bundle)
                            }
                        }
                    }
                }
            }
            // Records the row in payPosition and sets costType to 2, so a conversion result from
            // the pay button opens PayActivity for this row.
            setOnItemChildClickListener { adapter, view, position ->
                payPosition = position
                costType=2
                //item按钮的点击事件
                when (view.id) {
                    //取消退款按钮
                    R.id.item_order_cancel_tk_tv -> {
                        // Sends the cancel-refund request for this row's order number.
                        presenter.getCancelApply(allOrderListAdapter.data[position].orderNumber)
                    }
                    //删除订单
                    R.id.item_order_del_tv -> {
                        //弹出删除弹框
                        showDialog(
                            2,
                            allOrderListAdapter.data[position].orderNumber,
                            "删除订单",
                            "删除后无法恢复，是否确认删除",
                            "暂不删除",
                            "确定删除"
                        )
                    }
                    //取消按钮
                    R.id.item_order_cancel_tv -> {
                        //弹出取消弹框
                        showDialog(
                            1,
                            allOrderListAdapter.data[position].orderNumber,
                            "取消订单",
                            "取消后无法恢复，是否确认取消",
                            "暂不取消",
                            "确定取消"
                        )
                    }
                    //立即支付按钮
                    R.id.item_order_pay_tv -> {
                        // Same unit split as the row click: a unit of 1 opens PayActivity with the
                        // raw amount, and any other unit is converted first.
                        if (allOrderListAdapter.getItem(position).orderFlowVoList[0].unit==1){
                            //去支付页面
                            var bundle = Bundle()
                            bundle.putString(
                                "price",
                                allOrderListAdapter.getItem(position).orderFlowVoList[0].costAmount
                                    .toString()
                            )
                            bundle.putString(
                                "orderNum",
                                allOrderListAdapter.getItem(position).orderNumber
                            )
                            bundle.putString(
                                "paySerialNumber",
                                allOrderListAdapter.getItem(position).orderFlowVoList[0].paySerialNumber
                            )
                            bundle.putString(
                                "id",
                                allOrderListAdapter.getItem(position).subProjectId.toString()
                            )
                            // PayActivity gets type 2 here and also in the converted path of
                            // setCostData.
                            bundle.putInt("type", 2)
                            bundle.putString(
                                "time",
                                allOrderListAdapter.getItem(position).orderTime
                            )
                            activity?.let {
                                IntentUtils.skip(
                                    it,
                                    PayActivity().javaClass, false, bundle
                                )
                            }
                        }else{

                            //按币种换算金额，结果在setCostData中处理
                            for (element in 0 .. (dictionariesDataBean?.data?.size ?: 0)-1){
                                // Each matching currency entry sends one getCostData request; the
                                // result reaches the costType 2 branch of setCostData.
                                if (allOrderListAdapter.getItem(position).orderFlowVoList[0].unit.toString()==dictionariesDataBean!!.data[element].dictValue){
                                    presenter.getCostData(dictionariesDataBean!!.data[element].remark, allOrderListAdapter.getItem(position).orderFlowVoList[0].costAmount
                                        .toString())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread; only msgPaySuccess reloads page 1, through loadNetData's readiness
     * checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxData(messageEvent: MessageEvent) {
        when (messageEvent.eventType) {
            EventBusMsgType.msgPaySuccess -> loadNetData()
            else -> {
            }
        }
    }

    /**
     * Requests the currency dictionary under "grp_currency_unit"; until getCurrencyData stores it,
     * orders whose unit is not 1 cannot be converted.
     */
    override fun getNewsData() {
        //获取字典
        presenter.getCurrencyData("grp_currency_unit")
    }

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter(this)
    }

    /**
     * Page 1 replaces the adapter's rows and later pages append; because pageSize is 10, a page
     * with fewer than 10 rows ends loading more.
     */
    override fun setUserOrderData(orderListBean: OrderListBean) {
        allOrderListAdapter.notifyDataSetChanged()
        // Load-more is turned back on for every response; the branches below then end it or mark
        // it complete.
        allOrderListAdapter.loadMoreModule.isEnableLoadMore=true
        when (pageNum) {
            1 -> {
                if (orderListBean.data!!.list != null && orderListBean.data!!.list!!.isNotEmpty()) {
                    allOrderListAdapter.setList(orderListBean.data!!.list)
                    // For example, 7 rows call loadMoreEnd(true), while 10 rows call
                    // loadMoreComplete so the next scroll can ask for page 2; later pages call
                    // loadMoreEnd without the argument.
                    if (orderListBean.data!!.list?.size!! < 10) {
                        //加载结束
                        allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        //加载完成
                        allOrderListAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // An empty or missing first page clears the rows so the empty view set in
                    // initView is shown.
                    allOrderListAdapter.setList(null)
                    allOrderListAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            else -> {
                // A returned row count larger than total ends loading more without adding rows;
                // for example, 10 rows with total 25 goes on to the append branch.
                if ((orderListBean.data!!.list?.size ?: 0) >orderListBean.data!!.total!!) {
                    allOrderListAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    if (orderListBean.data!!.list != null && orderListBean.data!!.list!!.isNotEmpty()) {
                        orderListBean.data!!.list?.let { allOrderListAdapter.addData(it) }
                        // A short later page, for example 4 rows, is appended and then ends
                        // loading more.
                        if (orderListBean.data!!.list?.size!! < 10) {
                            //加载结束
                            allOrderListAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            //加载完成
                            allOrderListAdapter.loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        allOrderListAdapter.loadMoreModule.loadMoreEnd()
                        // An empty later page ends loading more and shows a short "no more" tip.
                        Tip.showTip(activity, "暂无更多")
                    }
                }
            }
        }
    }

    /**
     * Opens the screen for the row recorded at click time, using the converted amount as "price":
     * costType 1 opens wait-pay detail for adapterPosition, costType 2 opens PayActivity for
     * payPosition, and 0 does nothing.
     */
    override fun setCostData(currencyConverterBean: CurrencyConverterBean) {
        if (costType==1){
            //item点击事件
            val bundle = Bundle()
            bundle.putString(
                "projectId",
                allOrderListAdapter.getItem(adapterPosition).subProjectId.toString()
            )
            bundle.putString("orderNum", allOrderListAdapter.getItem(adapterPosition).orderNumber)
            bundle.putString("time", allOrderListAdapter.getItem(adapterPosition).orderTime)
            bundle.putString(
                "price",
                currencyConverterBean.data.toString()
            )
            activity?.let {
                IntentUtils.skip(
                    it,
                    WaitPayDetailActivity().javaClass, false, bundle
                )
            }
        }
        else if (costType==2){
            val bundle = Bundle()
            bundle.putString(
                "price",
                currencyConverterBean.data.toString()
            )
            bundle.putString(
                "orderNum",
                allOrderListAdapter.getItem(payPosition).orderNumber
            )
            bundle.putString(
                "paySerialNumber",
                allOrderListAdapter.getItem(payPosition).orderFlowVoList[0].paySerialNumber
            )
            bundle.putString(
                "id",
                allOrderListAdapter.getItem(payPosition).subProjectId.toString()
            )
            bundle.putInt("type", 2)
            bundle.putString(
                "time",
                allOrderListAdapter.getItem(payPosition).orderTime
            )
            activity?.let {
                IntentUtils.skip(
                    it,
                    PayActivity().javaClass, false, bundle
                )
            }
        }
    }

    /**
     * Stores the dictionary that the conversion loops in initView search.
     */
    override fun getCurrencyData(dictionariesBean: DictionariesBean) {
        dictionariesDataBean=dictionariesBean
    }

    /**
     * Only code 200 shows the message and reloads page 1; other codes change nothing here.
     */
    override fun getCancelOrder(msgCode: MsgCode) {
        if (msgCode.code == 200) {
            Tip.showTip(activity, msgCode.msg)
            loadNetData()
        }
    }

    /**
     * Presenter errors appear only as a tip; the list and the paging state stay as they are.
     */
    override fun getErrorMsg(msg: String) {
        Tip.showTip(activity, msg)
    }

    /**
     * Adapter position of the last row click, read by setCostData when costType is 1.
     */
    private var adapterPosition = 0

    /**
     * The type argument picks the reqData key: 0 is orderStatus, 1 flowId, 2 refundStatus and 3
     * status. For example, type 3 with value 0 on page 1 sends {pageNum=1, pageSize=10,
     * reqData={status=0}}; a type outside 0..3 sends an empty reqData.
     */
    fun getData(pageNum: Int, orderStatus: Int, type: Int) {
        val map = HashMap<String, Any>()
        when (type) {
            0 -> {
                map["orderStatus"] = orderStatus
            }
            1 -> {
                map["flowId"] = orderStatus
            }
            2 -> {
                map["refundStatus"] = orderStatus
            }
            3 -> {
                map["status"] = orderStatus
            }
        }
        val pageMap = HashMap<String, Any>()
        pageMap["pageNum"] = pageNum
        // The page size of 10 is the same number setUserOrderData compares against to decide that
        // the last page was reached.
        pageMap["pageSize"] = 10
        pageMap["reqData"] = map
        presenter.getUserOrderData(pageMap)
    }

    /**
     * Fragment数据的懒加载
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Becoming visible sets the second flag and tries a reload; if this arrives before
        // initView, loadNetData does nothing and initView's own page-1 request covers it.
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.debug("sss", isVisibleToUser.toString())
        if (isVisibleToUser) {

            isFragmentVisibles = true
            loadNetData()
        } else {

            isFragmentVisibles = false
        }
    }

    /**
     * 进行网络请求
     */
    private fun loadNetData() {

        // 确保fragment已经加载完毕&&ViewPager已经切换到该fragment
        if (isActivityPrepareds && isFragmentVisibles) {
            // Resetting pageNum together with requesting page 1 makes setUserOrderData replace the
            // rows instead of appending them.
            pageNum = 1
            getData(1, orderStatus, type)
        }
    }

    /**
     * On confirm, type 1 sends orderStatus=1 and any other type sends status=1, each with the
     * order number; the result goes to getCancelOrder, which reloads on code 200.
     */
    private fun showDialog(
        type: Int,
        orderNum: String,
        title: String, body: String, leftTitle: String,
        rightTitle: String
    ) {
        val dialog = BaseDialog(
            activity!!, title,
            body, leftTitle, rightTitle, 0
        )
        dialog.setCancel(false)
        // The left button only closes the dialog and sends no request.
        dialog.setOnClickLeftListener { dialog.dismiss() }
        dialog.setOnClickRightListener {
            //确定取消还是删除
            val cancelMap = HashMap<String, Any>()
            if (type == 1) {
                //取消
                cancelMap["orderStatus"] = 1
            } else {
                //删除
                cancelMap["status"] = 1
            }
            cancelMap["orderNumber"] = orderNum
            // The request is sent before the dialog is dismissed; the result is handled in
            // getCancelOrder.
            presenter.getCancelOrder(cancelMap)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Unregisters the EventBus subscriber registered in initView; the LiveEventBus observer is
     * tied to viewLifecycleOwner instead.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
