/*
 * Shows a list of individual awards in a fragment, edits them through AddIndividualAwardActivity
 * and sends them for saving. The award list comes in as a JSON argument and seeds a view model
 * scoped to the host activity. That view model's LiveData is observed into the adapter. Add and
 * edit results come back through onActivityResult and are written to the view model, which then
 * refreshes the adapter. Saving wraps the adapter's current items, with the task and catalogue
 * ids, in an EB1AModel.DataBean and passes its JSON to the presenter. initView must run before
 * onActivityResult, because it assigns the lateinit viewModel.
 */
package com.zalmetro.hcx.ui.evaluation_form.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.IndividualAwardAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.IndividualAwardModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddIndividualAwardActivity
import com.zalmetro.hcx.ui.evaluation_form.model.IndividualAwardDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragment_individual_award.*

class IndividualAwardFragment :KTBaseFragment<EB1ATaskTableDetailPresenter>(),EB1ATaskTableDetailView,View.OnClickListener {

    private var tabCatalogueId = 0

    private var writerTaskId = 0

    // The type argument: only the value 2 makes slPay visible, and every other value hides it.
    private var isType: Int = 0

    private lateinit var viewModel: IndividualAwardDataModel
    private val individualAwardAdapter:IndividualAwardAdapter by lazy { IndividualAwardAdapter() }

    // The add and edit screens share this one request code; the returned button_id extra tells the
    // two cases apart.
    private val REQUEST_CODE_ADD_ITEM = 1001

    // The object sent on save. initView fills its ids once, and each save replaces its objectData
    // with a fresh snapshot.
    private var personalInformationModel = EB1AModel.DataBean()
    private var personalInformationList:MutableList<Any> = mutableListOf()

    companion object {
        private const val ARG_MODE = "mode"
        private const val tabId = "tab1"
        private const val TaskId = "tab2"
        private const val typeID = "type"

        // dataModel must be a JSON array of IndividualAwardModel, because initView parses it with
        // that type. The literal keys match the tabId, TaskId and typeID constants.
        fun newInstance(dataModel: String,tabCatalogueId : Int,writerTaskId : Int,type: Int) =
            IndividualAwardFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MODE, dataModel)
                    putInt("tab1",tabCatalogueId)
                    putInt("tab2",writerTaskId)
                    putInt("type",type)
                }
            }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_individual_award
    }

    override fun getNewsData() {

    }

    override fun initView(root: View) {
        img_individual_award.setOnClickListener(this)
        tv_preserve.setOnClickListener(this)
        // arguments!! throws if the fragment was created without an arguments bundle, so build it
        // through newInstance.
        tabCatalogueId = arguments!!.getInt(tabId)
        writerTaskId = arguments!!.getInt(TaskId)
        isType = arguments!!.getInt(typeID)
        slPay.visibility = if(isType == 2){
            View.VISIBLE
        }else{
            View.GONE
        }
        personalInformationModel.writerTaskId = writerTaskId.toString()
        personalInformationModel.tabCatalogueId = tabCatalogueId
        // The arguments are parsed on every call, but their items are used only when the view
        // model below is still empty.
        val role: List<IndividualAwardModel> = Gson().fromJson(arguments?.getString(ARG_MODE), object : TypeToken<List<IndividualAwardModel>>() {}.type)

        // Because the view model is scoped to the activity, its list outlives a recreated fragment
        // view, and the arguments do not overwrite edits already made.
        viewModel =ViewModelProvider(requireActivity()).get(IndividualAwardDataModel::class.java)
        // Only seed the shared view model from the arguments when it has no data yet
        if (viewModel.careerPortfolioData.value == null || viewModel.careerPortfolioData.value!!.isEmpty()) {
            viewModel.setData(role)
        }
        rv_individual_award.adapter = individualAwardAdapter
        rv_individual_award.layoutManager = LinearLayoutManager(context)
        // The adapter shows this view while its list is empty.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        emptyView.findViewById<TextView>(R.id.tvNullTip).text = "暂无奖项"
        individualAwardAdapter.setEmptyView(emptyView)

        // This fills the list at once. After that, the observer replaces it whenever the view
        // model changes, including after add and edit results.
        individualAwardAdapter.setList(viewModel.careerPortfolioData.value)

        viewModel.careerPortfolioData.observe(viewLifecycleOwner, Observer { state ->
            individualAwardAdapter.setList(state)
            individualAwardAdapter.notifyDataSetChanged()
        })

        // The click opens the editor in edit mode 3002 with the item's JSON and position. The
        // position comes back in the result so the right item can be replaced.
        individualAwardAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, AddIndividualAwardActivity::class.java)
            intent.putExtra("button_id", 3002)
            intent.putExtra("position", position)
            val gson = Gson()
            val json = gson.toJson(individualAwardAdapter.data[position])
            intent.putExtra("data",json)
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }

        // The same empty check decides what tv_preserve does in onClick. When the list is empty
        // the button adds an award, and otherwise it saves.
        tv_preserve.text = if (individualAwardAdapter.data.isEmpty()) "新增奖项" else "保存"
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(context,msg)
    }

    override fun saveData(msgCode: MsgCode) {

    }

    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(context,msgCode.msg)
    }

    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {

    }

    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or a null intent leaves the list unchanged.
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK) {
            data?.let {intent ->
                val newItem = intent.getStringExtra("content")
                // The editor echoes back the button_id: 3001 appends a new item and 3002 replaces
                // an existing one. Any other value changes nothing except the label.
                val type = intent.getIntExtra("button_id", -1)

                when (type) {
                    3001 -> {
                        val data = IndividualAwardModel.objectFromData(newItem)
                        viewModel.addItem(data)
                        LogUtils.debug("222", Gson().toJson(individualAwardAdapter.data))
                    }
                    3002 -> {
                        val data = IndividualAwardModel.objectFromData(newItem)
                        val position = intent.getIntExtra("position", -1)
                        // This guards against a missing or stale position. For example, with 3
                        // items, a position of -1 or 3 is ignored.
                        if (position != -1 && position < individualAwardAdapter.data.size) {
                            viewModel.updateItem(position, data)
                        }
                        LogUtils.debug("222", Gson().toJson(individualAwardAdapter.data))
                    }
                }
                // The label is refreshed so the first added item switches the button from add to
                // save.
                tv_preserve.text = if (individualAwardAdapter.data.isEmpty()) "新增奖项" else "保存"
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The image always opens the editor in add mode.
            R.id.img_individual_award -> {
                val intent = Intent(activity, AddIndividualAwardActivity::class.java)
                intent.putExtra("button_id", 3001)
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }
            R.id.tv_preserve -> {
                if (individualAwardAdapter.data.size == 0) {
                    val intent = Intent(activity, AddIndividualAwardActivity::class.java)
                    intent.putExtra("button_id", 3001)
                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
                } else {
                    // The adapter's data is copied into a new list, so the object sent holds a
                    // snapshot rather than the adapter's own list.
                    personalInformationList.clear()
                    personalInformationList = individualAwardAdapter.data.toMutableList()
                    personalInformationModel.objectData = personalInformationList
                    // The whole DataBean is serialized and handed to the presenter.
                    // saveDetailTabDataApp and getErrorMsg show its replies as tips.
                    presenter.setSaveDetailTabDataApp(Gson().toJson(personalInformationModel))
                }
            }
        }
    }
}
