/*
 * Shows a list of recommendation letter entries and lets the user add, edit and save them. The
 * list comes in as a JSON string argument and seeds an activity-scoped
 * RecommendationLetterDataModel, whose LiveData drives the adapter. Add and edit run in
 * AddRecommendationLetterActivity for a result, and onActivityResult writes the returned item back
 * into the view model. Saving copies the adapter's list into personalInformationModel, together
 * with the task and tab ids, and hands it as JSON to the presenter.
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
import com.zalmetro.hcx.adapter.RecommendationLetterAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.RecommendationLetterModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddRecommendationLetterActivity
import com.zalmetro.hcx.ui.evaluation_form.model.RecommendationLetterDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

class RecommendationLetterFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(),
    EB1ATaskTableDetailView, View.OnClickListener {
    /**
     * The adapter's data list is what the save button, the button label and the edit click all
     * read, and the LiveData observer keeps it in step with the view model.
     */
    private val recommendationLetterAdapter: RecommendationLetterAdapter by lazy { RecommendationLetterAdapter() }
    override fun getLayout(): Int {
        return R.layout.fragment_individual_award
    }

    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }

    private lateinit var viewModel: RecommendationLetterDataModel

    /**
     * Only the value 2 makes the slPay layout visible; any other value hides it.
     */
    private var isType = 0

    override fun initView(root: View) {
        requireView().findViewById<ImageView>(R.id.img_individual_award).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)

        // requireArguments throws if the fragment was not built with arguments, as newInstance
        // does, and a missing int key reads as 0.
        tabCatalogueId = requireArguments().getInt(tabId)
        writerTaskId = requireArguments().getInt(TaskId)
        isType = requireArguments().getInt(typeID)
        requireView().findViewById<ShadowLayout>(R.id.slPay).visibility =
            if (isType == 2) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_table_name).text = "推荐信"
        // The ids are stored on the model now, so every later save request carries them without
        // reading the arguments again.
        personalInformationModel.writerTaskId = writerTaskId.toString()
        personalInformationModel.tabCatalogueId = tabCatalogueId
        // 将传递过来的 JSON 转换为模型对象列表
        val gson = Gson()
        val jsonArray = requireArguments().getString(ARG_MODE)
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // RecommendationLetterModel objects and not maps.
        val typeToken = object : TypeToken<List<RecommendationLetterModel>>() {}.type
        val dataModelList: List<RecommendationLetterModel> =
            gson.fromJson(jsonArray, typeToken)
        
        // 获取 ViewModel
        viewModel = ViewModelProvider(requireActivity()).get(RecommendationLetterDataModel::class.java)
        
        // 仅当 ViewModel 中尚无数据时设置初始数据
        val currentData = viewModel.careerPortfolioData.value
        // The arguments only seed the list once, so edits made earlier in the same activity are
        // not overwritten; a list that has become empty is seeded again from the arguments.
        if (currentData.isNullOrEmpty()) {
            viewModel.setData(dataModelList)
        }
        
        // 初始化 RecyclerView
        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).adapter =
            recommendationLetterAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).layoutManager =
            LinearLayoutManager(context)
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        emptyView.findViewById<TextView>(R.id.tvNullTip).text = "暂无推荐信"
        recommendationLetterAdapter.setEmptyView(emptyView)
        // 观察数据变化并更新 Adapter
        recommendationLetterAdapter.setList(viewModel.careerPortfolioData.value)
        // viewLifecycleOwner removes the observer when the view is destroyed, so it never touches
        // a dead RecyclerView.
        viewModel.careerPortfolioData.observe(viewLifecycleOwner) { dataModel ->
                recommendationLetterAdapter.data = dataModel
                recommendationLetterAdapter.notifyDataSetChanged()
        }

        // Item 点击事件
        recommendationLetterAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, AddRecommendationLetterActivity::class.java)
            // 13002 marks an edit; the editor is expected to return the same button_id and
            // position with the changed item.
            intent.putExtra("button_id", 13002)
            intent.putExtra("position", position)
            intent.putExtra("data", Gson().toJson(recommendationLetterAdapter.data[position]))
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }
        // An empty list turns the save button into an add button, matching the branch in onClick.
        requireView().findViewById<TextView>(R.id.tv_preserve).text =
            if (recommendationLetterAdapter.data.isEmpty()) "新增推荐信" else "保存"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_individual_award -> {
                val intent = Intent(activity, AddRecommendationLetterActivity::class.java)
                intent.putExtra("button_id", 13001) // 添加
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }

            R.id.tv_preserve -> {
                // With no entries, the save button opens the editor in add mode instead of sending
                // an empty list.
                if (recommendationLetterAdapter.data.size==0){
                    val intent = Intent(activity, AddRecommendationLetterActivity::class.java)
                    intent.putExtra("button_id", 13001) // 添加
                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
                }else {
                personalInformationList.clear()
                // The list is copied into a new MutableList<Any>, so objectData does not share the
                // adapter's own list.
                personalInformationList = recommendationLetterAdapter.data.toMutableList<Any>()
                personalInformationModel.objectData = personalInformationList
                presenter.setSaveDetailTabDataApp(Gson().toJson(personalInformationModel))
                }
            }
        }
    }

    /**
     * One request code serves both add and edit; the returned button_id tells them apart.
     */
    private val REQUEST_CODE_ADD_ITEM = 1001
    private var personalInformationModel = EB1AModel.DataBean()
    var personalInformationList: MutableList<Any> = mutableListOf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, other request codes and results without an Intent change nothing, not
        // even the button label.
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("content")
            // A missing button_id reads as -1 and matches neither branch, so only the label
            // refresh below runs.
            val buttonId = data.getIntExtra("button_id", -1)
            
            when (buttonId) {
                13001 -> { // 添加新项
                    val newItem = RecommendationLetterModel.objectFromData(content)
                    viewModel.addItem(newItem)
                    LogUtils.debug("222", Gson().toJson(recommendationLetterAdapter.data))
                }
                13002 -> { // 更新现有项
                    val updatedItem = RecommendationLetterModel.objectFromData(content)
                    val position = data.getIntExtra("position", -1)
                     // Skips a position the list no longer has; with 3 items, position 3 or the
                     // default -1 is ignored.
                     if (position != -1 && position < recommendationLetterAdapter.data.size) {
                          // 更新 ViewModel 中的数据
                        viewModel.updateItem(position, updatedItem)
                     }
                    LogUtils.debug("222",Gson().toJson(recommendationLetterAdapter.data))
                }
            }
            // 更新按钮文字
            requireView().findViewById<TextView>(R.id.tv_preserve).text =
                if (recommendationLetterAdapter.data.isEmpty()) "新增推荐信" else "保存"
        }
    }

    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {
    }

    private var writerTaskId = 0
    private var tabCatalogueId = 0
    override fun saveData(msgCode: MsgCode) {
    }

    companion object {
        /**
         * Argument keys written by newInstance and read back in initView.
         */
        private const val ARG_MODE = "mode"
        private const val tabId = "tab1"
        private const val TaskId = "tab2"
        private const val typeID = "type"
        /**
         * dataModel must be a JSON array of RecommendationLetterModel objects, which initView
         * parses as the initial list.
         */
        fun newInstance(
            dataModel: String,
            tabCatalogueId: Int,
            writerTaskId: Int,
            type: Int
        ): RecommendationLetterFragment {
            val fragment = RecommendationLetterFragment()
            val args = Bundle()
            args.putString(ARG_MODE, dataModel)
            args.putInt(tabId, tabCatalogueId)
            args.putInt(TaskId, writerTaskId)
            args.putInt(typeID, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getNewsData() {
    }

    override fun getErrorMsg(msg: String) {
        // Shows the error message as a tip.
        Tip.showTip(context, msg)
    }

    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        // Shows the message carried in the MsgCode as a tip.
        Tip.showTip(context, msgCode.msg)
    }
}
