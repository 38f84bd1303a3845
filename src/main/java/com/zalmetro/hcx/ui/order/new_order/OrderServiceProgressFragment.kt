/*
 * Loads the tasks of one order into a list and opens a different screen for each task when it is
 * tapped. initView reads the order number from the arguments that newInstance stores, asks the
 * presenter for the task list and sets up the adapter with an empty view. The result reaches
 * setOrderTaskList, a detail-table result reaches setTaskDetailTableData, and failures reach
 * getErrorMsg. One shared Bundle first takes the order number, then the fields of each tapped
 * task, and is handed to whichever screen opens next. Which tasks are listed depends on whether
 * the configured server URL contains a given host.
 */
package com.zalmetro.hcx.ui.order.new_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.OrderServiceProgressAdapter
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.OrderTaskListModel
import com.zalmetro.hcx.model.TaskDetailTableDataModel
import com.zalmetro.hcx.mvp.presenter.OrderTaskNumPresenter
import com.zalmetro.hcx.mvp.view.OrderTaskNumView
import com.zalmetro.hcx.network.ApiRetrofit
import com.zalmetro.hcx.ui.evaluation_form.EB1AActivity
import com.zalmetro.hcx.ui.order.upload_files.OrderUploadFilesActivity
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

import kotlinx.android.synthetic.main.fragment_null.view.*
import kotlinx.android.synthetic.main.fragment_order_service_progress.*

class OrderServiceProgressFragment : KTBaseFragment<OrderTaskNumPresenter>(), OrderTaskNumView,
    View.OnClickListener {
    // Counts the finished (status 3) tasks added after the running task and its predecessor; the
    // inner loop stops once it reaches three.
    var addedCount = 0

    // Read together with hasTaskStatus2 to decide whether the list falls back to the first five
    // tasks.
    var isFirstTaskStatus2 = false

    // Set only when a status 2 task is found at an index above 0, so a running first task leaves
    // it false.
    var hasTaskStatus2 = false

    private var orderNum: String? = null

    private val orderServiceProgressAdapter by lazy {
        OrderServiceProgressAdapter()
    }

    // Reused for every navigation, so keys from an earlier tap stay unless the next tap overwrites
    // them; every tap writes the same five keys.
    private val bundle = Bundle()

    // List handed to the adapter; setOrderTaskList clears it only in the first-five fallback
    // branch.
    private var orderTaskListModel1 = mutableListOf<OrderTaskListModel.DataBean>()

    private val TAG = "OrderServiceProgressFragment"

    override fun initView(root: View) {
        arguments?.let {
            orderNum = it.getString(ARG_TITLE)
            // The task list is requested only when the arguments hold a non-null order number.
            orderNum?.let { it1 -> presenter.getOrderTaskNum(it1) }
        }
        bundle.putString("orderNum", orderNum)
        rv_service_progress.adapter = orderServiceProgressAdapter
        rv_service_progress.layoutManager = LinearLayoutManager(activity)
        val root1 = LayoutInflater.from(activity).inflate(R.layout.fragment_null, null)
        root1.tvNullTip.text  = "暂无待办任务"
        // Shown by the adapter in place of rows while its list is empty.
        orderServiceProgressAdapter.setEmptyView(root1)
        orderServiceProgressAdapter.setOnItemClickListener { adapter, view, position ->
            val orderTaskListModelData =
                orderServiceProgressAdapter.data[position]
            bundle.putString("title", orderTaskListModelData.title)
            bundle.putInt("writerTaskId", orderTaskListModelData.writerTaskId)
            bundle.putString("time", orderTaskListModelData.endTime)
            bundle.putInt("taskStatus", orderTaskListModelData.taskStatus)
            bundle.putInt("hasCostStatus", orderTaskListModelData.hasCostStatus)
            // Routing depends on taskObject, then taskStatus, then taskNode; a taskObject other
            // than 1 or 2 does nothing. Example: taskObject 1, status 2, node 3 opens
            // OrderUploadFilesActivity, while status 1 shows the not-started tip.
            when (orderTaskListModelData.taskObject) {
                1 -> {
                    when (orderTaskListModelData.taskStatus) {
                        2 -> {
                            when (orderTaskListModelData.taskNode) {
                                2 -> {
                                    // This case does not navigate here; EB1AActivity opens later
                                    // in setTaskDetailTableData once the detail table returns.
                                    presenter.setTaskDetailTable(
                                        orderTaskListModelData.writerTaskId
                                    )
                                }
                                3 -> {
                                    JumpUtils.skip(
                                        activity,
                                        OrderUploadFilesActivity::class.java,
                                        false,
                                        bundle
                                    )
                                }
                                else -> {
                                    JumpUtils.skip(
                                        activity,
                                        OrderProcessUserActivity::class.java,
                                        false,
                                        bundle
                                    )
                                }
                            }
                        }
                        // For a finished task, node 3 still opens the upload screen and every
                        // other node opens OrderOverActivity.
                        3 -> {
                            when (orderTaskListModelData.taskNode) {
                                2 -> {
                                    JumpUtils.skip(
                                        activity,
                                        OrderOverActivity::class.java,
                                        false,
                                        bundle
                                    )
                                }
                                3 -> {
                                    JumpUtils.skip(
                                        activity,
                                        OrderUploadFilesActivity::class.java,
                                        false,
                                        bundle
                                    )
                                }
                                else -> {
                                    JumpUtils.skip(
                                        activity,
                                        OrderOverActivity::class.java,
                                        false,
                                        bundle
                                    )
                                }
                            }
                        }
                        else -> {
                            Tip.showTip(activity, "该任务暂未开启")
                        }
                    }
                }
                // For taskObject 2, taskNode is ignored and only the status picks the screen.
                2 -> {
                    when (orderTaskListModelData.taskStatus) {
                        2 -> {
                            JumpUtils.skip(
                                activity,
                                OrderProcessingActivity::class.java,
                                false,
                                bundle
                            )
                        }
                        3 -> {
                            JumpUtils.skip(
                                activity,
                                OrderOverActivity::class.java,
                                false,
                                bundle
                            )
                        }
                        else -> {
                            Tip.showTip(
                                activity,
                                "该任务暂未开启"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun createPresenter(): OrderTaskNumPresenter {
        return OrderTaskNumPresenter(this)
    }

    override fun getNewsData() {
    }

    override fun getLayout(): Int = R.layout.fragment_order_service_progress


    companion object {
        private const val ARG_TITLE = "arg_title"
        /**
         * The title passed here is stored under ARG_TITLE and read back in initView as the order
         * number.
         */
        fun newInstance(title: String) = OrderServiceProgressFragment().apply {
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            arguments = bundle
        }
    }


    override fun setOrderTaskList(orderTaskListModel: OrderTaskListModel) {
        // Any other code leaves both the list and the adapter unchanged.
        if (orderTaskListModel.code == 200) {
            val data = orderTaskListModel.data
             for (i in data.indices) {
                 // On this server only the running task, its predecessor and up to three finished tasks are listed
                 if(ApiRetrofit.getInstance().BASE_SERVER_URL.contains("www.server.example")){
                     // Example with statuses [3,3,2,1]: at i=2 it adds data[1] and data[2], then
                     // scans j; data[0] is added, data[1] is skipped as the predecessor already
                     // added, giving [data1, data2, data0].
                     if (data[i].taskStatus == 2 && i > 0) {
                         hasTaskStatus2 = true
                         orderTaskListModel1.add(data[i - 1])
                         orderTaskListModel1.add(data[i])
                         for (j in data.indices) {
                             if (data[j].taskStatus == 3 && j != i - 1) {
                                 orderTaskListModel1.add(data[j])
                                 addedCount++
                                 if (addedCount == 3) break
                             }
                         }
                         // Only the first running task found is used; the outer loop ends here.
                         break
                     }
                 }else{
                     // On other servers every task is copied in its original order.
                     orderTaskListModel1.add(data[i])
                 }


            }
            if(ApiRetrofit.getInstance().BASE_SERVER_URL.contains("www.server.example")){
                // When no running task was found past index 0, the list is replaced by the first
                // five tasks; with eight tasks and none running, tasks 0 to 4 are shown.
                if ((hasTaskStatus2 && isFirstTaskStatus2) || !hasTaskStatus2) {
                    orderTaskListModel1.clear()
                    val first5 = data.take(5)
                    orderTaskListModel1.addAll(first5)
                }
            }

            LogUtils.debug("hhh", Gson().toJson(orderTaskListModel1))
            // Replaces the adapter rows with the built list; when the list is empty, the empty
            // view shows instead.
            orderServiceProgressAdapter.setList(orderTaskListModel1)
        }
    }

    override fun setTaskDetailTableData(taskDetailTableDataModel: TaskDetailTableDataModel) {
        // Opens the evaluation form only when the response carries data, using the bundle filled
        // by the tap that requested it.
        if (taskDetailTableDataModel.data != null) {
            JumpUtils.skip(
                activity,
                EB1AActivity::class.java,
                false,
                bundle
            )
        }
    }

    override fun getErrorMsg(msg: String) {
        // Errors are shown as a tip.
        Tip.showTip(context, msg)
    }


    override fun onClick(v: View?) {
    }


}
