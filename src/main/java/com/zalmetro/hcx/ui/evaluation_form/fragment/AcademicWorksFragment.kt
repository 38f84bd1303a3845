/*
 * Shows the academic works of one task table tab as a list, lets the user add or edit entries in
 * AddAcademicWorksActivity, and sends the whole list to the presenter to be saved. newInstance
 * packs a JSON list, the tab and task ids and a type flag into the arguments that initView reads.
 * The JSON seeds an activity-scoped AcademicWorksDataModel only while that model has no items. The
 * adapter is refilled from the model's LiveData. Both editor launches use request code 1001, with
 * button_id 9001 for a new item and 9002 for an existing one, and onActivityResult sends the
 * returned JSON to addItem or updateItem.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lihang.ShadowLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.AcademicWorksAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.AcademicWorksModel
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddAcademicWorksActivity
import com.zalmetro.hcx.ui.evaluation_form.model.AcademicWorksDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

/**
 * Serves as the presenter's view and as the click listener for the add icon and the preserve
 * button; within this class the presenter is only called when saving.
 */
class AcademicWorksFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(), EB1ATaskTableDetailView, View.OnClickListener {
    /**
     * Only the value 2 has an effect here: it shows the slPay layout, and any other value hides
     * it.
     */
    private var isType = 0
    private lateinit var viewModel: AcademicWorksDataModel
    private var writerTaskId = 0
    private var tabCatalogueId = 0
    private val academicWorksAdapter: AcademicWorksAdapter by lazy { AcademicWorksAdapter() }
    private val REQUEST_CODE_ADD_ITEM = 1001
    /**
     * Request body reused across saves; initView sets its ids, and each save replaces its
     * objectData.
     */
    private var personalInformationModel = EB1AModel.DataBean()
    /**
     * Each save replaces this with a new copy of the adapter's list, so the clear() call before it
     * only empties the previous copy.
     */
    private var personalInformationList: MutableList<Any> = ArrayList()

    override fun initView(root: View) {
        requireView().findViewById<ImageView>(R.id.img_individual_award).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)

        // The `!!` throws if the fragment was built without arguments, and a missing int key reads
        // as 0, so the fragment should come from newInstance.
        tabCatalogueId = arguments!!.getInt(tabId)
        writerTaskId = arguments!!.getInt(TaskId)
        isType = arguments!!.getInt(typeID)
        val slPay = requireView().findViewById<ShadowLayout>(R.id.slPay)
        slPay.visibility = if (isType == 2) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_table_name).text = "学术作品"

        personalInformationModel.writerTaskId = writerTaskId.toString()
        personalInformationModel.tabCatalogueId = tabCatalogueId


        val gson = Gson()
        val jsonString = arguments?.getString(ARG_MODE)
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AcademicWorksModel objects rather than maps.
        val type = object : TypeToken<List<AcademicWorksModel>>() {}.type

        val data: List<AcademicWorksModel> = gson.fromJson(jsonString, type)

        // Using the activity as owner shares one instance with the activity's other fragments and
        // keeps edits when this fragment's view is recreated.
        viewModel = ViewModelProvider(requireActivity())[AcademicWorksDataModel::class.java]
        // Seed the shared view model only when it holds no items yet
        if (viewModel.careerPortfolioData.value == null || viewModel.careerPortfolioData.value!!.isEmpty()) {
            viewModel.setData(data)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).adapter = academicWorksAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).layoutManager = LinearLayoutManager(context)
        val inflate2 = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        inflate2.findViewById<TextView>(R.id.tvNullTip).text = "暂无学术作品"
        academicWorksAdapter.setEmptyView(inflate2)

        // Fills the list at once; the observer below delivers the same value again once the view
        // lifecycle starts.
        academicWorksAdapter.setList(viewModel.careerPortfolioData.value)


        // Bound to viewLifecycleOwner, so the observer is dropped with the view and not stacked
        // again when the view is recreated.
        viewModel.careerPortfolioData.observe(viewLifecycleOwner) { items ->
            academicWorksAdapter.data = items
            academicWorksAdapter.notifyDataSetChanged()
        }

        academicWorksAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val intent = Intent(activity, AddAcademicWorksActivity::class.java)
            // 9002 opens the editor for an existing item
            intent.putExtra("button_id", 9002)
            intent.putExtra("position", position)
            // The item goes out as JSON and the position comes back in the result, so an edit
            // replaces the same index.
            intent.putExtra("data", Gson().toJson(academicWorksAdapter.data[position]))
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }
        // The label follows the onClick branch: "add" when the list is empty, "save" otherwise.
        requireView().findViewById<TextView>(R.id.tv_preserve)
            .setText(if (academicWorksAdapter.data.isEmpty()) "新增学术作品" else "保存")
    }

    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_individual_award
    }

    /**
     * The remaining view callbacks in this block are left empty because this screen does not use
     * them.
     */
    override fun getNewsData() {}

    override fun getErrorMsg(msg: String) {
        Tip.showTip(context, msg)
    }

    override fun saveData(msgCode: MsgCode) {}
    /**
     * Called after setSaveDetailTabDataApp; shows the message from the returned MsgCode.
     */
    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(context, msgCode.msg)
    }

    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {}


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, results without data and other request codes leave the list
        // unchanged.
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("content")
            // A missing button_id gives -1, which matches neither branch, so only the label is
            // refreshed.
            val id = data.getIntExtra("button_id", -1)
            when (id) {
                9001 -> {
                    val model: AcademicWorksModel = AcademicWorksModel.objectFromData(content)
                    viewModel.addItem(model)
                    LogUtils.debug("222", Gson().toJson(academicWorksAdapter.data))
                }

                9002 -> {
                    val model: AcademicWorksModel = AcademicWorksModel.objectFromData(content)
                    val position = data.getIntExtra("position", -1)
                    // Guards the index, e.g. with 3 items a returned position of 3 or -1 is
                    // skipped.
                    if (position != -1 && position < academicWorksAdapter.data.size) {
                        viewModel.updateItem(position, model)
                    }
                    LogUtils.debug("222", Gson().toJson(academicWorksAdapter.data))
                }
            }
            requireView().findViewById<TextView>(R.id.tv_preserve).text = if (academicWorksAdapter.data.isEmpty()) "新增学术作品" else "保存"
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.img_individual_award) {
            val intent = Intent(activity, AddAcademicWorksActivity::class.java)
            // 9001 opens the editor for a new item
            intent.putExtra("button_id", 9001)
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        } else if (id == R.id.tv_preserve) {
            // With an empty list this button works like the add icon instead of saving nothing.
            if (academicWorksAdapter.data.size == 0) {
                val intent = Intent(activity, AddAcademicWorksActivity::class.java)
                intent.putExtra("button_id", 9001)
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            } else {
                personalInformationList.clear()
                personalInformationList = academicWorksAdapter.data.toMutableList()
                personalInformationModel.objectData = personalInformationList
                // The whole list goes out as one JSON string inside the model, together with
                // writerTaskId and tabCatalogueId.
                val personalInformationRequestModel = Gson().toJson(personalInformationModel)
                presenter.setSaveDetailTabDataApp(personalInformationRequestModel)
            }
        }
    }


    /**
     * The key names differ from the constant names (TaskId is "tab2", tabId is "tab1"), but
     * newInstance and initView use the same constants, so they stay paired.
     */
    companion object {
        private const val TaskId = "tab2"
        private const val typeID = "type"
        private const val ARG_MODE = "mode"
        private const val tabId = "tab1"
        /**
         * Arguments are stored in the Bundle so the system can restore them when it recreates the
         * fragment.
         */
        fun newInstance(dataModel: String, tabCatalogueId: Int, writerTaskId: Int, type: Int): AcademicWorksFragment {
            val fragment = AcademicWorksFragment()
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
