/*
 * Shows an editable list of media interview records and saves it through the presenter. The
 * starting list comes as a JSON array in the fragment arguments. It is kept in an activity-scoped
 * MediaInterviewsDataModel, and an observer copies every change into the adapter. Adding and
 * editing go through AddMediaInterviewsActivity via startActivityForResult, and the returned JSON
 * is written back into the ViewModel. Saving wraps the adapter's current items in
 * personalInformationModel, sends it to the presenter as JSON, and shows the reply as a tip.
 */
package com.zalmetro.hcx.ui.evaluation_form.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lihang.ShadowLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.MediaInterviewsAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.MediaInterviewsModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddMediaInterviewsActivity
import com.zalmetro.hcx.ui.evaluation_form.model.MediaInterviewsDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

class MediaInterviewsFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(), EB1ATaskTableDetailView,
    View.OnClickListener {

    private var tabCatalogueId = 0    //一级目录id

    private var writerTaskId = 0    //写作任务表Id

    /**
     * Read from the "type" argument; only the value 2 makes slPay visible.
     */
    private var isType = 0

    private val mediaInterviewsAdapter: MediaInterviewsAdapter by lazy { MediaInterviewsAdapter() }

    private lateinit var viewModel: MediaInterviewsDataModel

    /**
     * One request code serves both add and edit; onActivityResult tells them apart by the returned
     * button_id extra.
     */
    private val REQUEST_CODE_ADD_ITEM = 1001

    /**
     * Request body for saving: the task and catalogue ids are set once in initView, and the object
     * data is replaced on each save.
     */
    private val personalInformationModel = EB1AModel.DataBean()//搭建的请求保存的接口
    private var personalInformationList: MutableList<Any> = ArrayList()//请求保存的接口data中的数据


    override fun initView(root: View) {
        requireView().findViewById<ImageView>(R.id.img_individual_award).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_table_name).text = "媒体专访"
        // Keys come from the companion object; a key missing from the arguments reads as 0.
        tabCatalogueId = requireArguments().getInt(tabId)
        writerTaskId = requireArguments().getInt(TaskId)
        isType = requireArguments().getInt(typeID)
        val slPay = requireView().findViewById<ShadowLayout>(R.id.slPay)
        if (isType == 2) {
            slPay.visibility = View.VISIBLE
        } else {
            slPay.visibility = View.GONE
        }
        personalInformationModel.setWriterTaskId(writerTaskId.toString())
        personalInformationModel.setTabCatalogueId(tabCatalogueId)

        // 获取传递过来的MediaInterviewsModel数组
        val gson = Gson()
        // JSON string written by newInstance, parsed below into a list of MediaInterviewsModel.
        val dataList = arguments?.getString(ARG_MODE)
        val dataModel: List<MediaInterviewsModel> =
            gson.fromJson(dataList, object : TypeToken<List<MediaInterviewsModel>>() {}.type)
        // 使用ViewModelProvider获取ViewModel实例
        viewModel = ViewModelProvider(requireActivity()).get(MediaInterviewsDataModel::class.java)
        // 将从详情页面传递过来的数据保存到ViewModel中
        if (viewModel.careerPortfolioData.value.isNullOrEmpty()) {
            viewModel.setData(dataModel)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).adapter = mediaInterviewsAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).layoutManager = LinearLayoutManager(context)
        val view8 = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        view8.findViewById<TextView>(R.id.tvNullTip).text = "暂无媒体专访"
        mediaInterviewsAdapter.setEmptyView(view8)

        // Fills the adapter right away; later changes arrive through the observer below.
        mediaInterviewsAdapter.setList(viewModel.careerPortfolioData.value)

        // Each LiveData change replaces the adapter's whole list, so addItem and updateItem in
        // onActivityResult reach the screen here.
        viewModel.careerPortfolioData.observe(viewLifecycleOwner, Observer { data ->
            mediaInterviewsAdapter.data = data
            mediaInterviewsAdapter.notifyDataSetChanged()
        })
        //编辑
        mediaInterviewsAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, AddMediaInterviewsActivity::class.java)
            intent.putExtra("button_id", 5002)
            intent.putExtra("position", position)
            intent.putExtra("data", Gson().toJson(mediaInterviewsAdapter.data[position]))
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }

        // An empty list gets the add label and a non-empty list the save label; onClick follows
        // the same split, and the label is recomputed after each result.
        requireView().findViewById<TextView>(R.id.tv_preserve)
            .setText(if (mediaInterviewsAdapter.data.isEmpty()) "新增媒体专访" else "保存")

    }

    override fun getLayout(): Int = R.layout.fragment_individual_award

    override fun createPresenter(): EB1ATaskTableDetailPresenter = EB1ATaskTableDetailPresenter(this)


    override fun getNewsData() {

    }

    override fun saveData(msgCode: MsgCode) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes leave the list unchanged.
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK) {
            // 处理从 AddMediaInterviewsActivity 返回的结果，更新用户添加的对象列表
            data?.let {
                val content = data.getStringExtra("content")
                // The -1 default matches neither branch, so a result without button_id only
                // refreshes the label.
                val button_id = data.getIntExtra("button_id", -1)
                when (button_id) {
                    5001 -> {
                        // 处理 "添加" 按钮逻辑
                        val model = MediaInterviewsModel.objectFromData(content)
                        viewModel.addItem(model)
                        LogUtils.debug("222", Gson().toJson(mediaInterviewsAdapter.data))
                    }

                    5002 -> {
                        // 处理 "修改" 按钮逻辑
                        val updatedModel = MediaInterviewsModel.objectFromData(content)
                        val position = data.getIntExtra("position", -1)
                        // Guards the index. With 3 items, positions 0 to 2 are accepted, and -1
                        // (no position extra) is ignored.
                        if (position != -1 && position < mediaInterviewsAdapter.data.size) {
                            viewModel.updateItem(position, updatedModel)
                        }
                        LogUtils.debug("222", Gson().toJson(mediaInterviewsAdapter.data))
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_preserve)
                    .setText(if (mediaInterviewsAdapter.data.isEmpty()) "新增媒体专访" else "保存")
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_individual_award -> {
                val intent = Intent(activity, AddMediaInterviewsActivity::class.java)
                intent.putExtra("button_id", 5001)
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }

            R.id.tv_preserve -> {
                // With no items, the save button opens the add form instead of saving.
                if (mediaInterviewsAdapter.data.size == 0) {
                    val intent = Intent(activity, AddMediaInterviewsActivity::class.java)
                    intent.putExtra("button_id", 5001)
                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
                } else {
                    personalInformationList.clear()
                    // toMutableList makes a new list, so the body holds a snapshot of the adapter
                    // data taken at the moment of saving.
                    personalInformationList = mediaInterviewsAdapter.data.toMutableList<Any>()
                    personalInformationModel.setObjectData(personalInformationList)
                    presenter.setSaveDetailTabDataApp(Gson().toJson(personalInformationModel))
                }
            }
        }
    }


    companion object {

        /**
         * Argument keys, written by newInstance and read in initView.
         */
        private const val ARG_MODE = "mode"
        private const val tabId = "tab1"
        private const val TaskId = "tab2"
        private const val typeID = "type"

        /**
         * dataModel must be a JSON array of MediaInterviewsModel; type 2 shows the slPay section.
         */
        fun newInstance(
            dataModel: String,
            tabCatalogueId: Int,
            writerTaskId: Int,
            type: Int
        ): MediaInterviewsFragment {
            val fragment = MediaInterviewsFragment()
            val args = Bundle()
            args.putString(ARG_MODE, dataModel)
            args.putInt(tabId, tabCatalogueId)
            args.putInt(TaskId, writerTaskId)
            args.putInt(typeID, type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Detail data from the presenter is not used here; the list comes only from the arguments.
     */
    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {


    }

    /**
     * Save reply: only its message is shown, and the list is not reloaded.
     */
    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(context, msgCode.msg)
    }

    /**
     * Presenter errors are shown as a tip; the list stays as it was.
     */
    override fun getErrorMsg(msg: String) {
        Tip.showTip(context, msg)
    }


}
