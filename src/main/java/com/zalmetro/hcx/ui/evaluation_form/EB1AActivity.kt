/*
 * Shows one task's evaluation form status and its order costs on two switchable tabs. getNewsData
 * reads the task ID, cost flag and order number from the launching intent, then asks the presenter
 * for the form detail and, when the cost flag is 1, for the cost list. The presenter answers
 * through the TaskDetailTableDataView callbacks below. setTaskDetailTableData fills the shared
 * bundle that the fill-in button forwards to BiaoGeActivity, so that bundle holds the form values
 * only after that callback has run. A "success" event on the event bus repeats the cost branch of
 * getNewsData to refresh payments.
 */
package com.zalmetro.hcx.ui.evaluation_form

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.csdn.roundview.RoundLinearLayout
import com.csdn.roundview.RoundRelativeLayout
import com.csdn.roundview.RoundTextView
import com.csdn.roundview.RoundView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.TaskCostAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.order.OrderTaskCostCustomerAppBean
import com.zalmetro.hcx.demo.BiaoGeActivity
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.LiveEventBusModel
import com.zalmetro.hcx.model.TaskDetailTableDataModel
import com.zalmetro.hcx.mvp.presenter.TaskDetailTableDataPresenter
import com.zalmetro.hcx.mvp.view.TaskDetailTableDataView
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.SharedUtil
import com.zalmetro.hcx.utils.Tip

/**
 * 申请EB-1A
 */
class EB1AActivity : KTBaseActivity<TaskDetailTableDataPresenter>(), TaskDetailTableDataView,
    View.OnClickListener {
    /**
     * The bundle is created empty and filled only in setTaskDetailTableData with type,
     * writerTaskId and detailTableId, then handed to the next page on click.
     */
    private val bundle by lazy { //将订单信息传到下个页面
        Bundle()
    }

    //表格状态
    private var isType = -1

    //订单费用适配器
    private val taskCostAdapter by lazy {
        // The adapter receives the cost groups from getOrderTaskCostCustomerAppBean and the
        // dictionary from getType.
        TaskCostAdapter()
    }
    private var hasCostStatus = -1 //是否有费用 0.无费用  1有费用；
    private var orderNum = "" //订单号
    private var writerTaskId = -1 //任务ID

    /**
     * The presenter is given this activity as its view, so each request's result comes back
     * through the override methods below.
     */
    override fun createPresenter(): TaskDetailTableDataPresenter {
        return TaskDetailTableDataPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_eb1a_activity, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        findViewById<TextView>(R.id.tv_fill_in_information).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_task).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_cost).setOnClickListener(this)
        //订单费用
        findViewById<RecyclerView>(R.id.rv_cost).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_cost).adapter = taskCostAdapter
        taskCostAdapter.setActivity(this)
        // The dictionary result arrives in getType, which passes it to the adapter along with the
        // orderNum and writerTaskId current at callback time.
        presenter.setType("center_currency_unit")

        //更改付款信息
        LiveEventBus.get(LiveEventBusModel::class.java).observe(
            this
        ) { t ->
            if (t.content == "success") {
                // This mirrors the branch in getNewsData: only a cost flag of 1 reloads the cost
                // list; any other value hides the cost header and list.
                if (hasCostStatus == 1) {
                    findViewById<RelativeLayout>(R.id.rl_type).visibility = View.VISIBLE
                    presenter.setOrderTaskCostCustomerAppData(orderNum, writerTaskId)
                } else {
                    findViewById<RelativeLayout>(R.id.rl_type).visibility = View.GONE
                    findViewById<RoundLinearLayout>(R.id.rll_cost).visibility = View.GONE
                }
            }
        }
    }

    override fun getNewsData() {
        // The dialog is closed by setTaskDetailTableData or getErrorMsg, not by the cost callback.
        showLoadingDialog()
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // Bundle.getInt yields 0 for a missing key, and a missing orderNum becomes the
                // text "null" through toString.
                writerTaskId = bundle.getInt("writerTaskId")
                hasCostStatus = bundle.getInt("hasCostStatus")
                orderNum = bundle.getString("orderNum").toString()
                presenter.setTaskDetailTable(writerTaskId)
            }
        }
        // This runs even without extras; hasCostStatus then stays -1, so the cost section is
        // hidden.
        if (hasCostStatus == 1) {
            findViewById<RelativeLayout>(R.id.rl_type).visibility = View.VISIBLE
            presenter.setOrderTaskCostCustomerAppData(orderNum, writerTaskId)
        } else {
            findViewById<RelativeLayout>(R.id.rl_type).visibility = View.GONE
            findViewById<RoundLinearLayout>(R.id.rll_cost).visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The cost tab and the task tab toggle the same views in opposite directions, so only
            // one of rll_cost and rrl_xinxi is visible at a time.
            R.id.rl_cost -> {
                findViewById<TextView>(R.id.tv_task_title).setTextColor(resources.getColor(R.color.color_FF0C1727))
                findViewById<TextView>(R.id.tv_cost_title).setTextColor(resources.getColor(R.color.color_FF1261FF))
                findViewById<RoundView>(R.id.rv_line_one).visibility = View.GONE
                findViewById<RoundView>(R.id.rv_line_two).visibility = View.VISIBLE
                findViewById<RoundLinearLayout>(R.id.rll_cost).visibility = View.VISIBLE
                findViewById<RoundRelativeLayout>(R.id.rrl_xinxi).visibility = View.GONE
                findViewById<TextView>(R.id.tv_tip).text = "尊敬的客户，您好！请尽快完成以下费用的支付。"
            }
            R.id.rl_task -> {
                findViewById<TextView>(R.id.tv_task_title).setTextColor(resources.getColor(R.color.color_FF1261FF))
                findViewById<TextView>(R.id.tv_cost_title).setTextColor(resources.getColor(R.color.color_FF0C1727))
                findViewById<RoundView>(R.id.rv_line_one).visibility = View.VISIBLE
                findViewById<RoundView>(R.id.rv_line_two).visibility = View.GONE
                findViewById<RoundLinearLayout>(R.id.rll_cost).visibility = View.GONE
                findViewById<RoundRelativeLayout>(R.id.rrl_xinxi).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tip).text =
                    "尊敬的客户，您好！以下表格用于评估和填写个人信息，请您详细填写并确认信息准确！"
            }
            // The bundle forwarded here is the activity field, not the intent extras read in
            // getNewsData.
            R.id.tv_fill_in_information ->                 //查看表格
                JumpUtils.skip(this, BiaoGeActivity::class.java, true, bundle)
        }
    }

    override fun setTaskDetailTableData(taskDetailTableDataModel: TaskDetailTableDataModel) {
        closeLoadingDialog()
        // Any other code leaves the form views and the bundle unchanged; only the dialog is
        // closed.
        if (taskDetailTableDataModel.code == 200) {
            isType = taskDetailTableDataModel.data.status
            // The status is stored in shared order state as well as in the bundle, under the keys
            // "status" and "type".
            SharedUtil.getOrderState().put("status", isType)
            bundle.putInt("type", isType)
            findViewById<TextView>(R.id.tv_product_name).setText(taskDetailTableDataModel.data.tableName)
            bundle.putInt("writerTaskId", taskDetailTableDataModel.data.writerTaskId) //任务ID
            bundle.putInt("detailTableId", taskDetailTableDataModel.data.detailTableId) //表格ID
            //状态为2时表格未完成，其余视为已完成
            if (taskDetailTableDataModel.data.status != 2) {
                findViewById<TextView>(R.id.tv_fill_in_information).setText("查看")
                findViewById<TextView>(R.id.tv_table_type)
                    .setText("已完成")
                findViewById<TextView>(R.id.tv_table_type)
                    .setTextColor(resources.getColor(R.color.color_409EFF))
                findViewById<TextView>(R.id.tv_table_type)
                    .setBackgroundColor(resources.getColor(R.color.color_1A409EFF))
            } else {
                findViewById<TextView>(R.id.tv_fill_in_information).text = "开始填写"
                findViewById<TextView>(R.id.tv_table_type)
                    .setText("未完成")
                findViewById<TextView>(R.id.tv_table_type)
                    .setTextColor(resources.getColor(R.color.color_FF5353))
                findViewById<TextView>(R.id.tv_table_type)
                    .setBackgroundColor(resources.getColor(R.color.color_1AFF5353))
            }
        }
    }

    override fun getOrderTaskCostCustomerAppBean(orderTaskCostCustomerAppBean: OrderTaskCostCustomerAppBean) {
        // A non-200 code leaves the previous list and badge as they were.
        if (orderTaskCostCustomerAppBean.code == 200) {
            taskCostAdapter.setList(orderTaskCostCustomerAppBean.data)
            var count = 0
            // The badge counts cost entries with writerStatus 0 across every group; groups holding
            // 2 and 1 such entries show 3, and a total of 0 hides the badge.
            for (dataBean in orderTaskCostCustomerAppBean.data) {
                val num =
                    dataBean.costList.count { it -> it.writerStatus == 0 }
                count += num
            }
            findViewById<RoundTextView>(R.id.tv_num).visibility =
                if (count == 0) View.GONE else View.VISIBLE
            findViewById<RoundTextView>(R.id.tv_num).text = count.toString()
        }
    }

    override fun getType(dictionariesBean: DictionariesBean) {
        // The dictionary is requested once in initView, so the adapter gets it together with the
        // identifiers known at the moment the response arrives.
        taskCostAdapter.getDictionariesBean(dictionariesBean, orderNum, writerTaskId)
    }

    override fun getErrorMsg(msg: String) {
        // Failures from any presenter request close the loading dialog and show the message as a
        // tip.
        closeLoadingDialog()
        Tip.showTip(this, msg)
    }
}
