/*
 * Shows a task tab's career entries in a list, lets the user add or edit them in
 * AddCareerPortfolioActivity, and sends the whole list to the presenter on save. newInstance puts
 * a JSON list and three ids into the fragment arguments. initView parses that JSON into the
 * activity-scoped CareerPortfolioViewDataModel and points the adapter at its LiveData. Add and
 * edit results come back through onActivityResult and are applied to the view model, whose
 * observer refreshes the adapter. The save button either opens the add screen or serialises the
 * adapter's list, with the task and tab ids, for the presenter.
 */
package com.zalmetro.hcx.ui.evaluation_form.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lihang.ShadowLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.CareerPortfolioListAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.JobDescriptionModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddCareerPortfolioActivity
import com.zalmetro.hcx.ui.evaluation_form.model.CareerPortfolioViewDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

/**
 * Acts as the presenter's view callbacks and as the click listener for the add icon and the
 * save/add button.
 */
class CareerPortfolioFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(),
    EB1ATaskTableDetailView, View.OnClickListener {

    private val careerPortfolioListAdapter by lazy {
        CareerPortfolioListAdapter()
    }

    /**
     * The next three fields are read from the arguments in initView; a missing key gives 0.
     */
    private var writerTaskId = 0

    private var isType = 0

    private var tabCatalogueId = 0

    /**
     * Add and edit both use this request code; the returned "button_id" extra tells them apart.
     */
    private val REQUEST_CODE_ADD_ITEM = 1001

    /**
     * Holds the save payload: initView sets its ids once, and each save replaces its objectData.
     */
    private var personalInformationModel = EB1AModel.DataBean()

    private var personalInformationList: MutableList<Any> = mutableListOf()

    /**
     * Assigned in initView before the adapter or the click handlers use it.
     */
    private lateinit var viewDataModel: CareerPortfolioViewDataModel

    override fun getLayout(): Int {
        return R.layout.fragment_career_portfolio
    }

    override fun initView(root: View) {
        // Uses view!!, so this relies on the fragment's view already being created when initView
        // runs.
        view!!.findViewById<ImageView>(R.id.img_add_spouses_and_children).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)

        val gson = Gson()
        val mode = arguments?.getString(ARG_MODE)
        val moduleQueryResponse: MutableList<JobDescriptionModel> =
            gson.fromJson(mode, object : TypeToken<List<JobDescriptionModel>>() {}.type)


        // Scoped to the activity, so the list outlives this fragment instance and is shared with
        // anything else in the activity that asks for the same view model.
        viewDataModel = ViewModelProvider(requireActivity()).get(CareerPortfolioViewDataModel::class.java)

        // Seeds from the arguments only when the view model holds nothing, so entries edited
        // earlier are not replaced by the original JSON when the fragment is recreated.
        if (viewDataModel.careerPortfolioData.value.isNullOrEmpty()){
            viewDataModel.setData(moduleQueryResponse)
        }

        val empty = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        empty.findViewById<TextView>(R.id.tvNullTip).text = "暂无履历"
        careerPortfolioListAdapter.setEmptyView(empty)
        view!!.findViewById<RecyclerView>(R.id.rv_career_resume).adapter = careerPortfolioListAdapter
        view!!.findViewById<RecyclerView>(R.id.rv_career_resume).layoutManager = LinearLayoutManager(context)

        // 设置初始数据
        careerPortfolioListAdapter.setList(viewDataModel.careerPortfolioData.value)

        // 观察数据变化
        viewDataModel.careerPortfolioData.observe(viewLifecycleOwner) { data ->
            careerPortfolioListAdapter.data = data
            // Each emission swaps the adapter's whole list and redraws every row, so add and
            // update changes appear without per-item notifications.
            careerPortfolioListAdapter.notifyDataSetChanged()
        }

        // Opens the editor in edit mode (2002) with the tapped row's index and JSON, so the result
        // can be written back to the same index.
        careerPortfolioListAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, AddCareerPortfolioActivity::class.java)
            intent.putExtra("button_id", 2002)
            intent.putExtra("position",position)
            intent.putExtra("data", Gson().toJson(careerPortfolioListAdapter.data[position]))
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }


        // Keys "tab1", "tab2" and "type" match the ones newInstance writes.
        tabCatalogueId = arguments!!.getInt(tabId)
        writerTaskId = arguments!!.getInt(TaskId)
        isType = arguments!!.getInt(typeID)
        // Only type 2 shows slPay; any other value, including a missing one (0), hides it.
        if (isType == 2) {
            view!!.findViewById<ShadowLayout>(R.id.slPay).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ShadowLayout>(R.id.slPay).visibility = View.GONE
        }
        personalInformationModel.writerTaskId = writerTaskId.toString()
        personalInformationModel.tabCatalogueId = tabCatalogueId
        // Label is "add" while the list is empty and "save" otherwise; onActivityResult recomputes
        // it the same way after each change.
        view!!.findViewById<TextView>(R.id.tv_preserve).text = if(careerPortfolioListAdapter.data.isEmpty()){
            "新增履历"
        }else{
            "保存"
        }
    }

    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }

    override fun saveData(msgCode: MsgCode) {

    }

    override fun getNewsData() {

    }


    override fun setTaskTableDetailModel(
        taskTableDetailModel: TaskTableDetailModel,
    ) {

    }

    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        // Shows the message carried back with the save response.
        Tip.showTip(context, msgCode.msg)
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(context, msg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_add_spouses_and_children -> {
                val intent = Intent(activity, AddCareerPortfolioActivity::class.java)
                intent.putExtra("button_id", 2001)

                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }

            R.id.tv_preserve -> {
                // With no entries the button works as "add" and opens the editor in add mode
                // (2001).
                if (careerPortfolioListAdapter.data.size == 0) {
                    val intent = Intent(activity, AddCareerPortfolioActivity::class.java)
                    intent.putExtra("button_id", 2001)

                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
                } else {
                    personalInformationList.clear()
                    // toMutableList makes a copy, so the payload holds the entries as they are at
                    // this click.
                    personalInformationList = careerPortfolioListAdapter.data.toMutableList()
                    personalInformationModel.objectData = personalInformationList
                    // The whole model, ids plus all entries, goes to the presenter as one JSON
                    // string.
                    presenter.setSaveDetailTabDataApp(Gson().toJson(personalInformationModel))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, results without an Intent and other request codes change nothing, and
        // the label is not touched.
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("content")
            // A missing "button_id" reads as -1, which matches neither branch, so no data changes,
            // but the label below is still refreshed.
            when (data.getIntExtra("button_id", -1)) {
                2001 -> {// 添加新的数据
                    val objectFromData =
                        JobDescriptionModel.objectFromData(content)
                    viewDataModel.addItem(objectFromData)
                    LogUtils.debug("222", Gson().toJson(careerPortfolioListAdapter.data))
                }
                2002 -> { // 更新现有数据
                    val objectFromData =
                        JobDescriptionModel.objectFromData(content)
                    val position = data.getIntExtra("position", -1)
                    // Drops out-of-range indexes: with 3 entries, position 3 or the default -1 is
                    // ignored.
                    if (position != -1 && position < careerPortfolioListAdapter.data.size) {
                        viewDataModel.updateItem(position, objectFromData)
                    }
                    LogUtils.debug("222", Gson().toJson(careerPortfolioListAdapter.data))
                }
            }
            // 控件文字显示
            view!!.findViewById<TextView>(R.id.tv_preserve).text = if(careerPortfolioListAdapter.data.isEmpty()){
                "新增履历"
            }else{
                "保存"
            }
        }
    }

    companion object {


        /**
         * Argument keys shared by newInstance and initView.
         */
        private const val ARG_MODE = "mode"
        private const val tabId = "tab1"
        private const val TaskId = "tab2"
        private const val typeID = "type"

        /**
         * @param tabCatalogueId 目录ID
         * @param writerTaskId   任务ID
         * @param type           类型
         * @return A new instance of fragment CareerPortfolioFragment.
         */

        fun newInstance(
            dataModel: String,
            tabCatalogueId: Int,
            writerTaskId: Int,
            type: Int,
        ): CareerPortfolioFragment {
            // Packs the JSON list and the three ids into the arguments so initView can read them
            // when the fragment is built.
            val fragment = CareerPortfolioFragment()
            val args = Bundle()
            args.putString(ARG_MODE, dataModel)
            args.putInt(tabId, tabCatalogueId)
            args.putInt(TaskId, writerTaskId)
            args.putInt(typeID, type)
            fragment.arguments = args
            return fragment
        }
    }
}
