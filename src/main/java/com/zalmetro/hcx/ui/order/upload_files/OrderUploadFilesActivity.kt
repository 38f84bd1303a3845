/*
 * Drives a screen where a customer uploads materials for a writer task and, when costs apply,
 * views those costs. getNewsData reads the task id, status, cost flag and order number from the
 * intent extras, then asks the presenter for the person list. Choosing a person requests that
 * person's material categories, and each category becomes a tab backed by a FilesDetailFragment in
 * a non-swipeable ViewPager2. titleList and fragments are shared by the pager adapter and the tab
 * mediator, so both must be refilled before setupTabLayout reattaches. A LiveEventBus message
 * whose content is "success" reloads the person list, and two header rows switch between the file
 * panel and the cost panel.
 */
package com.zalmetro.hcx.ui.order.upload_files

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.csdn.roundview.RoundLinearLayout
import com.csdn.roundview.RoundTextView
import com.csdn.roundview.RoundView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.FilesPersonnelAdapter
import com.zalmetro.hcx.adapter.TaskCostAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderTaskCostCustomerAppBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.CustomerUploadChargingModel
import com.zalmetro.hcx.model.CustomerUploadMaterialDataModel
import com.zalmetro.hcx.model.LiveEventBusModel
import com.zalmetro.hcx.mvp.presenter.CustomerUploadChargingPresenter
import com.zalmetro.hcx.mvp.view.CustomerUploadChargingView
import com.zalmetro.hcx.utils.CenterLayoutManager
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.PagerAdapter

class OrderUploadFilesActivity : KTBaseActivity<CustomerUploadChargingPresenter>(),
    CustomerUploadChargingView, View.OnClickListener {
    private val TAG = "OrderUploadFilesActivity"

    /**
     * Adapter for the horizontal person list; the sel flag on its items marks whose materials are
     * shown in the tabs.
     */
    private val filesPersonnelAdapter: FilesPersonnelAdapter by lazy { FilesPersonnelAdapter() }

    private var pagerAdapter: PagerAdapter? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * titleList and fragments are index-aligned, so tab i shows titleList[i] over fragments[i].
     * The pager adapter is built over this same fragments instance, so new pages reach it by
     * refilling the list in place.
     */
    private val titleList = ArrayList<String>() // 初始化为空
    private val fragments = ArrayList<Fragment>()

    /**
     * Stays 0 until getNewsData reads the extras; it is sent with every charging and material
     * request.
     */
    private var writerTaskId: Int = 0
    private var taskStatus: Int = 0

    private val customerUploadChargingModeList = ArrayList<CustomerUploadChargingModel.DataBean>()

    private val taskCostAdapter: TaskCostAdapter by lazy { TaskCostAdapter() }

    /**
     * -1 means the extras were never read; only 1 shows the cost section.
     */
    private var hasCostStatus: Int = -1

    private var orderNum: String = ""

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_order_upload_files, null)
    }

    override fun initView() {
        // 设置状态栏透明
        setTranslucentStatus(true)

        // Horizontal, non-reversed layout for the person row.
        val linearLayoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_personnel).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_personnel).adapter = filesPersonnelAdapter

        // Wraps the still-empty fragments list; pages appear once updateTitleAndFragments fills
        // it.
        pagerAdapter = PagerAdapter(this, fragments)
        findViewById<ViewPager2>(R.id.vp_eb1a).adapter = pagerAdapter

        // With swiping off, pages change only through tab taps handled by the mediator.
        findViewById<ViewPager2>(R.id.vp_eb1a).isUserInputEnabled = false //不让滑动

        // Clears every sel flag and then sets the tapped one, so exactly one person is
        // highlighted. The tapped person's materials are requested, and the full redraw removes
        // the old highlight.
        filesPersonnelAdapter.setOnItemClickListener { adapter, view, position ->
            filesPersonnelAdapter.data.forEach {
                it.sel = false
            }
            filesPersonnelAdapter.data[position].sel = true
            presenter.setCustomerUploadMaterialData(
                writerTaskId,
                filesPersonnelAdapter.data[position].id
            )
            filesPersonnelAdapter.notifyDataSetChanged()
        }

        // On this first attach titleList is empty, so no tabs are built and getTabAt(0) returns
        // null, which skips the selection steps.
        setupTabLayout()


        // 调试信息
        LogUtils.debug(TAG, Gson().toJson(titleList))

        // 注册事件总线重新刷新数据
        LiveEventBus.get(LiveEventBusModel::class.java)
            .observe(this as LifecycleOwner) { model ->
                val customer = model.content
                // Only the content "success" reloads; any other content is ignored.
                if (customer == "success") {
                    loadNetData()
                } else {
                   if (customer == "success") {
                        loadNetData()
                    }
                }
            }

        // Both header rows route to onClick, which toggles between the file and cost panels.
        findViewById<RelativeLayout>(R.id.rl_task).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_cost).setOnClickListener(this)

        findViewById<RecyclerView>(R.id.rv_cost).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_cost).adapter = taskCostAdapter
        taskCostAdapter.setActivity(this)
    }


    override fun getNewsData() {
        // Requests the dictionary type whose result arrives in getType and is forwarded to the
        // cost adapter.
        presenter.setType("center_currency_unit")
        intent?.extras?.let {
            // Bundle.getInt yields 0 for a missing key, so absent extras leave taskStatus,
            // writerTaskId and hasCostStatus at 0.
            taskStatus = it.getInt("taskStatus")
            writerTaskId = it.getInt("writerTaskId")
            hasCostStatus = it.getInt("hasCostStatus")
            // The string template turns a missing order number into the text "null".
            orderNum = "${it.getString("orderNum")}"
            loadNetData()
        }

        // Runs even when there are no extras, in which case hasCostStatus stays -1. For example, 1
        // shows rl_type and loads the cost list, while 0 or -1 hides both rl_type and rll_cost.
        if (hasCostStatus == 1) {
            findViewById<RelativeLayout>(R.id.rl_type).visibility = View.VISIBLE
            presenter.setOrderTaskCostCustomerAppData(orderNum, writerTaskId)

        } else {
            findViewById<RelativeLayout>(R.id.rl_type).visibility = View.GONE
            findViewById<RoundLinearLayout>(R.id.rll_cost).visibility = View.GONE
        }
    }

    fun loadNetData() {
        // The result comes back through getCustomerUploadChargingData.
        presenter.setCustomerUploadChargingData(writerTaskId)
    }

    /**
     * 动态更新标题和Fragment
     */
    private fun updateTitleAndFragments(
        newTitles: List<String>,
        childrenList: List<String>
    ) {
        // 更新标题列表
        titleList.clear()
        titleList.addAll(newTitles)

        // 更新Fragment列表
        fragments.clear()
        // childrenList must be at least as long as newTitles. Each fragment receives its title,
        // that category's children as JSON, and taskStatus.
        for (i in newTitles.indices) {
            val fragment = FilesDetailFragment.newInstance(
                newTitles[i],
                childrenList[i],
                taskStatus
            )
            fragments.add(fragment)
        }

        // 更新适配器
        if (pagerAdapter != null) {
            // pagerAdapter is already set in initView, so this notify branch is the usual path.
            pagerAdapter?.notifyDataSetChanged()
        } else {
            // 首次初始化适配器
            pagerAdapter = PagerAdapter(this, fragments)
            findViewById<ViewPager2>(R.id.vp_eb1a).adapter = pagerAdapter
        }

        // 重新设置TabLayoutMediator
        setupTabLayout()

        // 添加tab选择监听，确保更新样式
        tabSelectedListener?.let { findViewById<TabLayout>(R.id.tab_eb1a).removeOnTabSelectedListener(it) }
        // The previous listener is removed first, so repeated updates do not stack listeners that
        // would each restyle the tabs.
        tabSelectedListener = object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, isSelected = false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        findViewById<TabLayout>(R.id.tab_eb1a).addOnTabSelectedListener(tabSelectedListener!!)
    }

    /**
     * Keeps persons whose material count is null or nonzero. For example, counts [0, 3, null] keep
     * the second and third entries, and the second becomes selected and has its materials
     * requested.
     */
    override fun getCustomerUploadChargingData(customerUploadChargingModel: CustomerUploadChargingModel) {
        customerUploadChargingModeList.clear()

        // An empty response changes nothing on screen, and a null data field throws.
        if (customerUploadChargingModel.data!!.size > 0) {
            customerUploadChargingModel.data!![0].sel = true

            // 只保留材料数不为0的人员
            customerUploadChargingModel.data!!.forEach { item ->
                if (item.writerTaskMaterialNum == null || item.writerTaskMaterialNum != 0) {
                    customerUploadChargingModeList.add(item)
                }
            }
            customerUploadChargingModeList.firstOrNull()?.sel = true
            filesPersonnelAdapter.setList(customerUploadChargingModeList)
            // If every person was filtered out, no material request is sent and the tabs keep
            // their previous content.
            if (customerUploadChargingModeList.size > 0) {
                presenter.setCustomerUploadMaterialData(
                    writerTaskId,
                    customerUploadChargingModeList[0].id
                )
            }
        }
    }

    override fun getCustomerUploadMaterialData(customerUploadMaterialDataModel: CustomerUploadMaterialDataModel) {
        // Both lists are mapped from the same data, so their lengths match as
        // updateTitleAndFragments requires; children are passed to fragments as JSON strings.
        val list = customerUploadMaterialDataModel.data!!.map {
            it.name
        }

        val childrenList = customerUploadMaterialDataModel.data!!.map {
            Gson().toJson(it.children)
        }

        updateTitleAndFragments(list, childrenList)
    }

    override fun getOrderTaskCostCustomerAppBean(orderTaskCostCustomerAppBean: OrderTaskCostCustomerAppBean) {
        // Any code other than 200 leaves the cost list and badge unchanged.
        if (orderTaskCostCustomerAppBean.code == 200) {
            // 设置数据源
            // 展示数据
            taskCostAdapter.setList(orderTaskCostCustomerAppBean.data)

            // Counts cost entries with writerStatus 0 across all items. For example, items with
            // statuses [0,1] and [0,0] give 3, so the badge shows "3"; a count of 0 hides the
            // badge.
            val num = orderTaskCostCustomerAppBean.data!!.sumOf { item ->
                item.costList!!.count { it.writerStatus == 0 }
            }


            findViewById<RoundTextView>(R.id.tv_num).visibility =
                if (num == 0) View.GONE
                else View.VISIBLE
            findViewById<RoundTextView>(R.id.tv_num).text = "$num"
        }
    }

    override fun getType(dictionariesBean: DictionariesBean) {
        // Passes the dictionary together with orderNum and writerTaskId to the cost adapter.
        taskCostAdapter.getDictionariesBean(dictionariesBean, orderNum, writerTaskId)
    }


    override fun createPresenter(): CustomerUploadChargingPresenter {
        return CustomerUploadChargingPresenter(this)
    }

    /**
     * Presenter errors are ignored, so a failed request leaves the screen as it was.
     */
    override fun getErrorMsg(msg: String) {}

    override fun onClick(v: View) {
        // The two branches mirror each other, swapping the title colours, the underline, the
        // visible panel and the tip text. Neither branch checks hasCostStatus.
        when (v.id) {
            R.id.rl_task -> {
                findViewById<TextView>(R.id.tv_task_title).setTextColor(
                    resources.getColor(
                        R.color.color_FF1261FF
                    )
                )

                findViewById<TextView>(R.id.tv_cost_title).setTextColor(
                    resources.getColor(
                        R.color.color_FF0C1727
                    )
                )

                findViewById<RoundView>(R.id.rv_line_one).visibility = View.VISIBLE
                findViewById<RoundView>(R.id.rv_line_two).visibility = View.GONE

                findViewById<RoundLinearLayout>(R.id.rll_cost).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_file).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_tip).text =
                    "尊敬的客户，您好！请完成所需材料的提交上传！"
            }

            R.id.rl_cost -> {
                findViewById<TextView>(R.id.tv_task_title).setTextColor(
                    resources.getColor(
                        R.color.color_FF0C1727
                    )
                )

                findViewById<TextView>(R.id.tv_cost_title).setTextColor(
                    resources.getColor(
                        R.color.color_FF1261FF
                    )
                )

                findViewById<RoundView>(R.id.rv_line_one).visibility = View.GONE
                findViewById<RoundView>(R.id.rv_line_two).visibility = View.VISIBLE

                findViewById<RoundLinearLayout>(R.id.rll_cost).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_file).visibility = View.GONE

                findViewById<TextView>(R.id.tv_tip).text =
                    "尊敬的客户，您好！请尽快完成以下费用的支付。 "
            }
        }
    }


    /**
     * 初始化Tab布局配置
     */
    private fun setupTabLayout() {
        // Detaches the old mediator so only one stays bound to the pager. Tab 0 is styled by hand
        // because selecting an already-selected tab fires onTabReselected, which does nothing
        // here. Also, the listener is only added after this call.
        tabLayoutMediator?.detach()
        // attach builds one tab per adapter item and runs this lambda for each position, so
        // titleList must match the adapter's item count or titleList[position] fails.
        tabLayoutMediator = TabLayoutMediator(
            findViewById<TabLayout>(R.id.tab_eb1a),
            findViewById<ViewPager2>(R.id.vp_eb1a)
        ) { tab, position ->
            // 加载自定义Tab布局
            val tabFileType: View =
                layoutInflater.inflate(R.layout.tab_file_type_icon, null)
            tabFileType.findViewById<TextView>(R.id.item_tab_tv).text = titleList[position]
            tab.customView = tabFileType
        }.apply { attach() }

        // 设置第一个tab被选中
        findViewById<TabLayout>(R.id.tab_eb1a).getTabAt(0)?.select()

        // 手动设置第一个tab样式
        findViewById<TabLayout>(R.id.tab_eb1a).getTabAt(0)?.let { tab ->
            updateTabStyle(tab)
        }
    }

    /**
     * 更新Tab样式
     */
    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean = true) {
        // Tabs without the custom layout are skipped. Selected tabs get the blue text and the sel
        // drawable, and others get the dark text and the unsel drawable.
        tab.customView?.findViewById<RoundTextView>(R.id.item_tab_tv)?.let { textView ->
            // 设置文字颜色
            textView.setTextColor(
                textView.context.resources.getColor(
                    if (isSelected) R.color.color_FF1261FF else R.color.color_FF0C1727
                )
            )
            // 设置背景
            textView.setBackgroundResource(
                if (isSelected) R.drawable.drawable_file_type_sel
                else R.drawable.drawable_file_unsel
            )

        }
    }

}
