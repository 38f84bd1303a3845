/*
 * Shows an editable list of business-success entries for one task tab and saves the list through
 * the presenter. newInstance packs a JSON list and three ints into arguments. initView parses that
 * list and seeds an activity-scoped BusinessSuccessDataModel only when its LiveData is empty;
 * after that, the adapter follows the LiveData. Add and edit both open AddBusinessSuccessActivity
 * with the same request code and a button_id, and onActivityResult reads that id back to add or
 * replace an item. Saving wraps the adapter's items in personalInformationModel and sends it as
 * JSON to setSaveDetailTabDataApp; saveDetailTabDataApp and getErrorMsg show the returned message
 * as a tip.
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
import com.zalmetro.hcx.adapter.BusinessSuccessAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.BusinessSuccessModel
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddBusinessSuccessActivity
import com.zalmetro.hcx.ui.evaluation_form.model.BusinessSuccessDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip
import java.lang.reflect.Type

class BusinessSuccessFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(),
    EB1ATaskTableDetailView,
    View.OnClickListener {
    private var tabCatalogueId = 0
    private var writerTaskId = 0
    /**
     * Read from the "type" argument; it only controls whether slPay is shown, which happens when
     * it equals 2.
     */
    private var isType = 0
    private val businessSuccessAdapter by lazy { BusinessSuccessAdapter() }
    private lateinit var viewModel: BusinessSuccessDataModel
    /**
     * One request code serves both add and edit, so the result's button_id (12001 add, 12002 edit)
     * is what tells them apart.
     */
    private val REQUEST_CODE_ADD_ITEM = 1001

    /**
     * Carries writerTaskId as a string and tabCatalogueId from initView; objectData is filled only
     * when saving.
     */
    private var personalInformationModel: EB1AModel.DataBean = EB1AModel.DataBean()

    private var personalInformationList: MutableList<Any> = ArrayList<Any>()

    override fun getLayout(): Int {
        return R.layout.fragment_individual_award
    }

    override fun initView(root: View) {
        requireView().findViewById<ImageView>(R.id.img_individual_award).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)
        // getInt returns 0 for a missing key, so a fragment built without newInstance ends up with
        // zero ids.
        tabCatalogueId = requireArguments().getInt(tabId)
        writerTaskId = requireArguments().getInt(TaskId)
        isType = requireArguments().getInt(typeID)

        val slPay = requireView().findViewById<ShadowLayout>(R.id.slPay)
        slPay.visibility = if (isType == 2) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.tv_table_name).text = "商业成功"
        personalInformationModel.writerTaskId=writerTaskId.toString()
        personalInformationModel.tabCatalogueId=tabCatalogueId

        val gson = Gson()
        val listType: Type = object : TypeToken<List<BusinessSuccessModel?>?>() {
        }.type
        val data: List<BusinessSuccessModel> = gson.fromJson(arguments?.getString(ARG_MODE), listType)

        // Scoped to the activity, so edited data survives this fragment being recreated; the empty
        // check keeps the arguments' list from overwriting it.
        viewModel = ViewModelProvider(requireActivity())[BusinessSuccessDataModel::class.java]
        if (viewModel.careerPortfolioData.value.isNullOrEmpty()){
            viewModel.setData(data)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).setAdapter(businessSuccessAdapter)
        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).setLayoutManager(
            LinearLayoutManager(
                context
            )
        )
        val view =
            LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        view.findViewById<TextView>(R.id.tvNullTip).text = "暂无作品"
        businessSuccessAdapter.setEmptyView(view)

        // Fills the list right away with the current value; the observer below replaces the
        // adapter data on every later emission.
        businessSuccessAdapter.setList(viewModel.careerPortfolioData.value)
        viewModel.careerPortfolioData.observe(viewLifecycleOwner) { workExperiences ->
            // the adapter's data setter is internal to the library module
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_SETTER")
            businessSuccessAdapter.data = workExperiences
            businessSuccessAdapter.notifyDataSetChanged()
        }
        businessSuccessAdapter.setOnItemClickListener { adapter, view1, i ->
            val intent = Intent(activity, AddBusinessSuccessActivity::class.java)
            intent.putExtra("button_id", 12002) // 编辑按钮ID
            intent.putExtra("position", i) // 传递当前项索引

            // Edits serialize the tapped item itself, and its index travels as "position" so the
            // result can update the same slot.
            val data:List<BusinessSuccessModel> = businessSuccessAdapter.data
            intent.putExtra("data",Gson().toJson(data[i]))
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }

        // The button reads "add business success" while the list is empty and "save" otherwise;
        // its click handler branches on the same emptiness test.
        requireView().findViewById<TextView>(R.id.tv_preserve).text=
            if (businessSuccessAdapter.data.isEmpty()) "新增商业成功" else "保存"
    }


    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }

    override fun getNewsData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 检查请求码
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK && data != null) {
            // data is already known to be non-null here, so let only scopes it as it.
            data.let {
                val itemData = it.getStringExtra("content")
                // Defaults to -1, which matches neither branch, so a result without button_id
                // changes nothing.
                val buttonId = it.getIntExtra("button_id", -1)

                // 根据按钮ID处理不同的逻辑
                when (buttonId) {
                    12001 -> {
                        // 新增逻辑
                        val itemContent = BusinessSuccessModel.objectFromData(itemData)
                        viewModel.addItem(itemContent)

                        LogUtils.debug("222",Gson().toJson(businessSuccessAdapter.data))
                    }
                    12002 -> {
                        // 编辑逻辑
                        val itemContent = BusinessSuccessModel.objectFromData(itemData)
                        val position = it.getIntExtra("position", -1) // 获取要编辑的项索引
                        // Rejects stale or missing indexes, e.g. with 3 items a position of 3 or
                        // -1 is ignored.
                        if (position != -1 && position < businessSuccessAdapter.data.size) {
                            viewModel.updateItem(position, itemContent)
                        }

                        LogUtils.debug("222",Gson().toJson(businessSuccessAdapter.data))
                    }
                }
            }

            // Recomputed after each result because an add can turn the empty list's add label into
            // save.
            requireView().findViewById<TextView>(R.id.tv_preserve).text=
                if (businessSuccessAdapter.data.isEmpty()) "新增商业成功" else "保存"
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_individual_award -> {
                val intent = Intent(activity, AddBusinessSuccessActivity::class.java)
                intent.putExtra("button_id", 12001) // 添加按钮ID
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }

            R.id.tv_preserve -> {
                // With no items this button acts like the add icon and sends the same 12001 id.
                if (businessSuccessAdapter.data.size==0){
                    val intent = Intent(activity, AddBusinessSuccessActivity::class.java)
                    intent.putExtra("button_id", 12001) // 添加按钮ID
                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
                }else{
                    // Copies the adapter items into a fresh list so objectData holds a snapshot
                    // rather than the adapter's live list.
                    personalInformationList.clear()
                    personalInformationList = businessSuccessAdapter.data
                        .toMutableList<Any>()

                    personalInformationModel.objectData=personalInformationList

                    // The JSON holds writerTaskId, tabCatalogueId and the item list together, as
                    // one request body for the tab.
                    val s = Gson().toJson(personalInformationModel)
                    presenter.setSaveDetailTabDataApp(s)//保存标签模块数据(App)
                }
            }
        }
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(context, msg)
    }

    override fun saveData(msgCode: MsgCode) {
    }

    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(context, msgCode.msg)
    }

    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {
    }

    companion object {

        private const val typeID = "type"

        private const val ARG_MODE = "mode"

        /**
         * Key "tab1" holds the tab catalogue id, and "tab2" below holds the writer task id.
         */
        private const val tabId = "tab1"

        private const val TaskId = "tab2"


        /**
         * initView reads every key written here, so create the fragment through this factory;
         * dataModel must be a JSON array of BusinessSuccessModel objects.
         */
        fun newInstance(
            dataModel: String,
            tabCatalogueId: Int,
            writerTaskId: Int,
            type: Int
        ): BusinessSuccessFragment {
            val fragment = BusinessSuccessFragment()
            val bundle = Bundle()
            bundle.putString(ARG_MODE, dataModel)

            bundle.putInt(tabId, tabCatalogueId)
            bundle.putInt(TaskId, writerTaskId)
            bundle.putInt(typeID, type)

            fragment.setArguments(bundle)
            return fragment
        }
    }
}
