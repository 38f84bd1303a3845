/*
 * Shows and edits a list of ImportantInstitutionsModel items for one task tab, seeded from a JSON
 * string in the fragment arguments. The list lives in an activity-scoped
 * ImportantInstitutionsDataModel, and the adapter is refilled from its LiveData whenever it
 * changes. Adding or editing opens AddImportantInstitutionsActivity with a button_id of 8001 or
 * 8002, and onActivityResult parses the returned JSON into the view model. Saving serializes the
 * adapter's list inside personalInformationModel and passes it to the presenter, whose reply
 * arrives through saveDetailTabDataApp or getErrorMsg.
 */
package com.zalmetro.hcx.ui.evaluation_form.fragment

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
import com.zalmetro.hcx.adapter.ImportantInstitutionsAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.ImportantInstitutionsModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddImportantInstitutionsActivity
import com.zalmetro.hcx.ui.evaluation_form.model.ImportantInstitutionsDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

class ImportantInstitutionsFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(),EB1ATaskTableDetailView, View.OnClickListener{
    override fun getLayout() = R.layout.fragment_individual_award
    /**
     * These three start at 0 and are filled from the arguments in initView; isType only matters
     * through its comparison with 2.
     */
    private var tabCatalogueId = 0
    private var writerTaskId = 0
    private var isType = 0
    private lateinit var viewModel: ImportantInstitutionsDataModel
    private val importantInstitutionsAdapter: ImportantInstitutionsAdapter by lazy { ImportantInstitutionsAdapter() }
    /**
     * Add and edit both use this one request code, so onActivityResult tells them apart by the
     * button_id the activity sends back.
     */
    private val REQUEST_CODE_ADD_ITEM = 1001

    /**
     * Argument keys written by newInstance and read back in initView, so the fragment must be
     * created through newInstance.
     */
    companion object {
        private const val ARG_MODE = "mode"
        private const val tabId = "tab1"
        private const val TaskId = "tab2"
        private const val typeID="type"
        /**
         * dataModel must be a JSON array of ImportantInstitutionsModel, because initView parses it
         * with Gson as a list.
         */
        fun newInstance(dataModel: String,
                        tabCatalogueId: Int,
                        writerTaskId: Int,
                        type:Int): ImportantInstitutionsFragment {
            val fragment = ImportantInstitutionsFragment()
            val args = Bundle().apply {
                putString(ARG_MODE, dataModel)
                putInt(tabId,tabCatalogueId)
                putInt(TaskId,writerTaskId)
                putInt(typeID,type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(root: View) {
        getView()!!.findViewById<ImageView>(R.id.img_individual_award).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)
        // getInt gives 0 for a missing key, so a fragment without these arguments saves with ids
        // of 0.
        tabCatalogueId = arguments!!.getInt(tabId)
        writerTaskId = arguments!!.getInt(TaskId)
        isType = arguments!!.getInt(typeID)
        getView()!!.findViewById<TextView>(R.id.tv_table_name).text= "重要机构重要作用"
        // The slPay block is shown only when the type argument is 2 and is hidden for every other
        // value.
        getView()!!.findViewById<ShadowLayout>(R.id.slPay).visibility= if (isType==2){
            View.VISIBLE
        }else{
            View.GONE
        }
        // Both ids are copied onto the save model here, so every later save carries them.
        this.personalInformationModel.writerTaskId = writerTaskId.toString()
        this.personalInformationModel.tabCatalogueId = tabCatalogueId
        val gson = Gson()
        val modelList: List<ImportantInstitutionsModel> = gson.fromJson( arguments?.getString(
            ARG_MODE), object : TypeToken<List<ImportantInstitutionsModel>>() {}.type)
        // The view model belongs to the activity, so it is seeded only while empty; if it already
        // holds 2 items and the arguments hold 3, the adapter shows the 2.
        viewModel = ViewModelProvider(requireActivity()).get(ImportantInstitutionsDataModel::class.java)
        if (viewModel.careerPortfolioData.value.isNullOrEmpty()){
            viewModel.setData(modelList)
        }
        getView()!!.findViewById<RecyclerView>(R.id.rv_individual_award).adapter=importantInstitutionsAdapter
        getView()!!.findViewById<RecyclerView>(R.id.rv_individual_award).layoutManager= LinearLayoutManager(context)
        val nullView = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        nullView.findViewById<TextView>(R.id.tvNullTip).text="暂无重要机构重要作用"
        importantInstitutionsAdapter.setEmptyView(nullView)
        // Fills the adapter once before observing; the observer then swaps in the whole list on
        // every change.
        importantInstitutionsAdapter.setList(viewModel.careerPortfolioData.value)
        viewModel.careerPortfolioData.observe(viewLifecycleOwner) { modelList->
            importantInstitutionsAdapter.data = modelList
            importantInstitutionsAdapter.notifyDataSetChanged()
        }
        // The edit request carries the row position and that row's JSON, and the activity must
        // return the position for updateItem to run.
        importantInstitutionsAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, AddImportantInstitutionsActivity::class.java)
            intent.putExtra("button_id", 8002)
            intent.putExtra("position", position)
            intent.putExtra("data", Gson().toJson(importantInstitutionsAdapter.data[position]))
            startActivityForResult(intent,REQUEST_CODE_ADD_ITEM)
        }
        // The button reads as an add label while the list is empty and as save otherwise;
        // onActivityResult repeats this check after each result.
        getView()!!.findViewById<TextView>(R.id.tv_preserve).text= if (importantInstitutionsAdapter.data.isEmpty()){
            "新增重要机构重要作用"
        }else{
            "保存"
        }
    }
    /**
     * Request body for saving; its objectData is replaced with the current list on each save.
     */
    private var personalInformationModel: EB1AModel.DataBean = EB1AModel.DataBean()
    private var personalInformationList: MutableList<ImportantInstitutionsModel> = mutableListOf<ImportantInstitutionsModel>()
    override fun getNewsData() {

    }

    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this);
    }

    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {

    }

    override fun saveData(msgCode: MsgCode) {

    }

    /**
     * Both presenter callbacks show the server or error message as a tip.
     */
    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(context, msgCode.msg)
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(context, msg)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and results without an Intent are ignored.
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == android.app.Activity.RESULT_OK && data != null) {
            val jsonData = data.getStringExtra("content")
            // A missing button_id gives -1, which matches neither branch, so only the button label
            // is recomputed.
            val buttonId = data.getIntExtra("button_id", -1)
            when (buttonId) {
                8001 -> {
                    // 处理新增后返回的数据
                    val modelList: ImportantInstitutionsModel =ImportantInstitutionsModel.objectFromData(jsonData)
                    viewModel.addItem(modelList)
                    LogUtils.debug("222",Gson().toJson(importantInstitutionsAdapter.data))
                }
                8002 -> {
                    // 处理编辑后返回的数据
                    val modelList: ImportantInstitutionsModel =ImportantInstitutionsModel.objectFromData(jsonData)
                    LogUtils.debug("222",Gson().toJson(modelList))

                    // 更新数据
                    val position = data.getIntExtra("position", -1)
                    // An edit is applied only when the returned position exists in the current
                    // list; the default of -1 or an index past the end is dropped.
                    if (position != -1 && position < importantInstitutionsAdapter.data.size) {
                        viewModel.updateItem(position, modelList)
                    }
                }
            }
            getView()!!.findViewById<TextView>(R.id.tv_preserve).text= if (importantInstitutionsAdapter.data.isEmpty()){
                "新增重要机构重要作用"
            }else{
                "保存"
            }
        }
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.img_individual_award->{
                val intent = Intent(activity, AddImportantInstitutionsActivity::class.java)
                intent.putExtra("button_id", 8001)
                startActivityForResult(intent,REQUEST_CODE_ADD_ITEM)
            }
            R.id.tv_preserve->{
                // With no items the save button works as a second add button instead of sending an
                // empty list.
                if (importantInstitutionsAdapter.data.size==0){
                    val intent = Intent(activity, AddImportantInstitutionsActivity::class.java)
                    intent.putExtra("button_id", 8001)
                    startActivityForResult(intent,REQUEST_CODE_ADD_ITEM)
                }else{
                    personalInformationList.clear()
                    personalInformationList=importantInstitutionsAdapter.data.toMutableList()
                    personalInformationModel.objectData=personalInformationList
                    val gson = Gson()
                    // The presenter gets the whole model as JSON: writerTaskId, tabCatalogueId and
                    // the copied item list.
                    val strEntity: String = gson.toJson(personalInformationModel)
                    presenter.setSaveDetailTabDataApp(strEntity)
                }
            }
        }
    }

}
