/*
 * Shows one order's progress on three tabbed pages. initView reads the order number and product
 * name from the extras and sends four presenter requests keyed by that number. Each answer lands
 * in its own callback, which fills text views only for response code 200. The cost callback counts
 * unwritten cost items into numOne and only then builds the tabs, so the pager stays empty until
 * that response succeeds.
 */
package com.zalmetro.hcx.ui.order.new_order

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmetro.hcx.R
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.OrderDetailBodyModel
import com.zalmetro.hcx.model.OrderPayTypeModel
import com.zalmetro.hcx.model.OrderProgressNumModel
import com.zalmetro.hcx.model.ServiceCostDetailModel
import com.zalmetro.hcx.mvp.presenter.OrderProgressByOrderNoPresenter
import com.zalmetro.hcx.mvp.view.OrderProgressByOrderNoView
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.PagerAdapter
import com.zalmetro.hcx.utils.Tip

import kotlin.math.roundToInt

class OrderServiceProgressActivity : KTBaseActivity<OrderProgressByOrderNoPresenter>(), OrderProgressByOrderNoView,
    View.OnClickListener {
    /**
     * Counts cost items with writerStatus 0 across all groups. It is reset and recounted on every
     * cost response and shown as the badge on the second tab.
     */
    private var numOne = 0
    /**
     * Tab titles by index. Their order must match the fragment order added in initTab, because the
     * mediator looks them up by page position.
     */
    private val titles = arrayOf("服务进度", "费用支付摘要", "基本信息")
    /**
     * Holds the order number from the extras and is passed to every request and page fragment.
     */
    private var orderNum: String = ""
    private val TAG = "OrderServiceProgressActivity"
    private var sellName: String = ""
    override fun createPresenter(): OrderProgressByOrderNoPresenter = OrderProgressByOrderNoPresenter(this)

    override fun setContentLayoutView(): View? = layoutInflater.inflate(R.layout.activity_order_service_progress, null)
    override fun initView() {
        setTranslucentStatus(true)
        hideTitle()
        findViewById<FrameLayout>(R.id.flHeard).setPadding(0, getStatusBarHeight(), 0, 0)
        findViewById<ImageView>(R.id.imgFinish).setOnClickListener(this)
        val intent = intent
        if (null != intent) {
            var bundle = intent.extras!!
            orderNum = "${bundle.getString("orderNum")}"
            findViewById<TextView>(R.id.tv_order_number).text = "订单编号: $orderNum"
            findViewById<TextView>(R.id.tv_product_name).text =
                "${bundle.getString("title")}（${bundle.getString("sellName")}）"
            //获取服务完成进度
            presenter.setOrderProgressByOrderNoApp(orderNum)
            // 查询订单申请人数量
            presenter.setOrderApplicantCountByOrderNoApp(orderNum)
            //获取订单详情
            presenter.setOrderDetailByOrderNoApp(orderNum)
            //获取服务费用摘要
            getData(orderNum)
        }
    }

    /**
     * Sends the order number under the "orderNo" key. The answer arrives in
     * setServiceCostDetailModel, which builds the tabs.
     */
    fun getData(orderNum: String) {
        val params = HashMap<String, Any>()
        params["orderNo"] = orderNum
        presenter.setOrderCostData(params)
    }

    @SuppressLint("InflateParams")
    private fun initTab(orderNum: String, numOne: Int) {
        var fragments: ArrayList<Fragment> = ArrayList()
        fragments.add(OrderServiceProgressFragment.newInstance(orderNum))
        fragments.add(CostDetailsFragment.newInstance(orderNum))
        fragments.add(BasicInformationFragment.newInstance(orderNum))

        // Swiping is turned off, so pages change only when a tab is tapped.
        findViewById<ViewPager2>(R.id.cvp_project_detail).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.cvp_project_detail).adapter = PagerAdapter(this, fragments)
        // This callback runs once per page on attach and builds each tab's custom view. Only index
        // 1, the cost tab, shows the numOne badge, for example "3" when three costs have
        // writerStatus 0.
        TabLayoutMediator(
            findViewById(R.id.tab_project), findViewById<ViewPager2>(R.id.cvp_project_detail)
        ) { tab, i1 ->
            @SuppressLint("InflateParams")
            val customView = layoutInflater.inflate(R.layout.tab_order_text_icon, null)
            val tabTextView = customView.findViewById<TextView>(R.id.item_tab_tv)
            tabTextView.text = titles[i1]
            val tvTag = customView.findViewById<TextView>(R.id.tv_tag)
            if (i1 == 1) {
                tvTag.visibility = View.VISIBLE
                tvTag.text = "$numOne"
            } else {
                tvTag.visibility = View.GONE
            }
            tab.customView = customView
        }.attach()
        // 设置初始标签（如果需要）
        findViewById<TabLayout>(R.id.tab_project).getTabAt(0)?.select()
        // The first tab is selected before the listener below is registered, so onTabSelected
        // never styles it. This call applies the selected style directly.
        updateTabStyle(findViewById<TabLayout>(R.id.tab_project).getTabAt(0))
        findViewById<TabLayout>(R.id.tab_project).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabStyle(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateTabStyle(it, isSelected = false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Restyles a tab's title text: selected means black, 18sp and bold, and unselected means
     * color_999999, 16sp and normal. The safe calls skip tabs that have no custom view or title
     * view.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean = true) {
        tab?.customView?.findViewById<TextView>(R.id.item_tab_tv)?.apply {
            setTextColor(context.resources.getColor(if (isSelected) R.color.black else R.color.color_999999))
            textSize = if (isSelected) 18f else 16f
            typeface = Typeface.create(typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }

    }

    override fun getNewsData() {}
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgFinish -> {
                finish()
            }
        }
    }

    override fun setOrderProgressByOrderNoAppData(orderProgressNumModel: OrderProgressNumModel) {
        // Counters are written only for code 200 with non-null data. Any other response leaves the
        // layout text in place.
        if (null != orderProgressNumModel.code && orderProgressNumModel.code == 200 && orderProgressNumModel.data != null) {
            findViewById<TextView>(R.id.tv_task_num).text =
                "${orderProgressNumModel.data.overTaskNum}/${orderProgressNumModel.data.allTaskNum}"
            findViewById<TextView>(R.id.tv_cost_num).text =
                "${orderProgressNumModel.data.overCostNum}/${orderProgressNumModel.data.allCostNum}"
            // The null-and-zero check avoids dividing by zero. For example, 3 of 8 tasks gives
            // 37.5, which roundToInt turns into "38%".
            if (orderProgressNumModel.data.allTaskNum != null && orderProgressNumModel.data.allTaskNum != 0) {
                val percentage =
                    (orderProgressNumModel.data.overTaskNum.toFloat() / orderProgressNumModel.data.allTaskNum.toFloat()) * 100
                LogUtils.debug(TAG, percentage.toString())
                findViewById<TextView>(R.id.tv_schedule).text = "${percentage.roundToInt()}%"
            } else {
                findViewById<TextView>(R.id.tv_schedule).text = "0%"
            }
        }
    }

    override fun setOrderApplicantCountByOrderNoApp(orderPayTypeModel: OrderPayTypeModel) {
        // Only a 200 response writes the data field as the accompanying-person count. Otherwise
        // the view keeps its layout text.
        if (orderPayTypeModel.code != null && orderPayTypeModel.code == 200) {
            findViewById<TextView>(R.id.tv_accompanying_person_num).text = "${orderPayTypeModel.data}"
        }
    }

    override fun setServiceCostDetailModel(serviceCostDetailModel: ServiceCostDetailModel) {
        // Resetting first keeps a repeated response from adding to the previous count.
        numOne = 0
        if (null != serviceCostDetailModel.code && serviceCostDetailModel.code == 200) {
            for (k in serviceCostDetailModel.data) {
                // Adds up the items in each group's costList whose writerStatus is 0. For groups
                // holding 2 and 1 such items, numOne ends at 3.
                numOne += k.costList.count {
                    it.writerStatus == 0
                }
            }
            // The tabs are built here rather than in initView because the badge needs numOne.
            initTab(orderNum, numOne)
        }
    }

    override fun getOrderDetailByOrderNoApp(orderDetailBodyModel: OrderDetailBodyModel) {
        if (null != orderDetailBodyModel.code && orderDetailBodyModel.code == 200) {
            findViewById<TextView>(R.id.tv_order_time).text =
                "订单生效时间: ${orderDetailBodyModel.data.effectTime}"
            findViewById<TextView>(R.id.tv_adviser).text = "当前顾问\n${orderDetailBodyModel.data.mainWriter}"
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }
}
