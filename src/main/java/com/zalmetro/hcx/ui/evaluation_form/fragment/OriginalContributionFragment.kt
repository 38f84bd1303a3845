/*
 * Shows an editable list of contribution entries for one task table, seeded from a JSON string
 * passed in the fragment arguments. The list is held in an activity-scoped view model, so other
 * fragments in the same activity share it. initView reads the arguments and seeds the view model
 * only if it is still empty, then binds the adapter, which a LiveData observer keeps current.
 * Adding or editing an entry opens AddOriginalContributionActivity, and onActivityResult writes
 * the returned entry back into the view model. The save button starts an add while the list is
 * empty; otherwise it sends the whole list through the presenter.
 */
package com.zalmetro.hcx.ui.evaluation_form.fragment

import android.app.Activity.RESULT_OK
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
import com.zalmetro.hcx.adapter.OriginalContributionAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.OriginalContributionModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddOriginalContributionActivity
import com.zalmetro.hcx.ui.evaluation_form.model.OriginalContributionDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

/**
 * A simple [Fragment] subclass.
 * Use the [OriginalContributionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OriginalContributionFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(), EB1ATaskTableDetailView,
    View.OnClickListener {

    /**
     * Filled from the arguments in initView and stays 0 until then.
     */
    private var tabCatalogueId: Int = 0
    private var writerTaskId: Int = 0
    /**
     * A value of 2 makes the slPay layout visible; any other value hides it.
     */
    private var isType: Int = 0

    /**
     * Assigned in initView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: OriginalContributionDataModel
    private val originalContributionAdapter by lazy { OriginalContributionAdapter() }

    /**
     * Add and edit share this request code, and the returned button_id tells the two results
     * apart.
     */
    private val REQUEST_CODE_ADD_ITEM = 1001
    /**
     * Save payload whose ids are set once in initView; its object data is replaced with the
     * current entries before each save.
     */
    private val personalInformationModel: EB1AModel.DataBean = EB1AModel.DataBean()
    private var personalInformationList: MutableList<Any> = ArrayList()


    override fun getLayout(): Int {
        return R.layout.fragment_individual_award
    }

    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }

    @Suppress("INVISIBLE_SETTER")
    override fun initView(root: View) {
        requireView().findViewById<ImageView>(R.id.img_individual_award).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)

        // requireArguments throws if the fragment was built without the bundle from newInstance,
        // and a missing int key reads as 0.
        tabCatalogueId = requireArguments().getInt(ARG_TAB_CATALOGUE_ID)
        writerTaskId = requireArguments().getInt(ARG_WRITER_TASK_ID)
        isType = requireArguments().getInt(ARG_TYPE)
        var tableName = "独创性、原创性贡献"
        requireView().findViewById<TextView>(R.id.tv_table_name).text = tableName
        requireView().findViewById<ShadowLayout>(R.id.slPay).visibility =
            if (isType == 2) View.VISIBLE else View.GONE

        personalInformationModel.writerTaskId = writerTaskId.toString()
        personalInformationModel.tabCatalogueId = tabCatalogueId

        val gson = Gson()
        val dataList: List<OriginalContributionModel> =
            gson.fromJson(arguments?.getString(ARG_MODE),
                object : TypeToken<List<OriginalContributionModel>>() {}.type)

        // 使用 ViewModelProvider 获取同一个 ViewModel 实例
        viewModel = ViewModelProvider(requireActivity()).get(OriginalContributionDataModel::class.java)
        //如果共享的数据没有，才去赋值
        if (viewModel.getCareerPortfolioData().value.isNullOrEmpty()) {
            viewModel.setData(dataList)
        }

        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).adapter = originalContributionAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).layoutManager = LinearLayoutManager(context)

        //没有数据时现实的内容
        val view =
            LayoutInflater.from(requireActivity()).inflate(R.layout.activity_null, null)
        view.findViewById<TextView>(R.id.tvNullTip).text = "暂无$tableName"
        originalContributionAdapter.setEmptyView(view)

        // Fills the list at once, and the observer below refreshes it on every later add or update
        // in the view model.
        originalContributionAdapter.setList(viewModel.getCareerPortfolioData().value)

        viewModel.getCareerPortfolioData().observe(viewLifecycleOwner) { list ->
            originalContributionAdapter.data = list
            originalContributionAdapter.notifyDataSetChanged() // 通知适配器数据更新了
        }

        // The row index and serialized entry are sent along so the edited result can replace the
        // same index when it comes back.
        originalContributionAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireActivity(), AddOriginalContributionActivity::class.java)
            intent.putExtra("button_id", 7002)
            intent.putExtra("position", position)
            intent.putExtra(
                "data",
                Gson().toJson(originalContributionAdapter.data[position])
            )
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }
        // Sets the button label from the list as it stands at setup; an empty list turns saving
        // into adding.
        requireView().findViewById<TextView>(R.id.tv_preserve).text =
            if (originalContributionAdapter.data.isEmpty()) "新增$tableName" else "保存"
    }

    companion object {
        private const val ARG_MODE = "mode"
        private const val ARG_TAB_CATALOGUE_ID = "tab1"
        private const val ARG_WRITER_TASK_ID = "tab2"
        private const val ARG_TYPE = "type"

        fun newInstance(
            dataModel: String,
            tabCatalogueId: Int,
            writerTaskId: Int,
            type: Int
        ): OriginalContributionFragment {
            // Values go in the arguments bundle rather than constructor parameters because the
            // framework keeps the bundle when it recreates the fragment.
            return OriginalContributionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MODE, dataModel)
                    putInt(ARG_TAB_CATALOGUE_ID, tabCatalogueId)
                    putInt(ARG_WRITER_TASK_ID, writerTaskId)
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results that were cancelled, or that come from other request codes, are ignored.
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == RESULT_OK) {
            // 获取返回的数据
            if (data != null) {
                val result = data.getStringExtra("content")
                // A missing button_id reads as -1, which matches neither branch, so nothing
                // changes.
                val button_id = data.getIntExtra("button_id", -1)

                if (button_id == 7001) {
                    val tab3Response = OriginalContributionModel.objectFromData(result)
                    viewModel.addItem(tab3Response) //新增
                    LogUtils.debug("222", Gson().toJson(originalContributionAdapter.data))
                } else if (button_id == 7002) {
                    val tab3Response = OriginalContributionModel.objectFromData(result)
                    val position = data.getIntExtra("position", -1)
                    // Guards the index: with three entries, position 3 or the default -1 is
                    // skipped rather than updated.
                    if (position != -1 && position < originalContributionAdapter.data.size) {
                        viewModel.updateItem(position, tab3Response) //指定更新
                    }
                    LogUtils.debug("222", Gson().toJson(originalContributionAdapter.data))
                }
                // Recomputes the label after an add or update so that it reads as save once
                // entries exist.
                requireView().findViewById<TextView>(R.id.tv_preserve).text =
                    if (originalContributionAdapter.data.isEmpty()) "新增独创性、原创性贡献" else "保存"
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_individual_award -> {
                val intent = Intent(requireActivity(), AddOriginalContributionActivity::class.java)
                intent.putExtra("button_id", 7001)
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }

            R.id.tv_preserve -> {
                // With no entries, the save button acts as the add icon and opens an empty form
                // with button_id 7001.
                if (originalContributionAdapter.data.size == 0) {
                    val intent = Intent(requireActivity(), AddOriginalContributionActivity::class.java)
                    intent.putExtra("button_id", 7001)
                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
                } else {
                    personalInformationList.clear()
                    // A copy of the adapter's current entries becomes the payload's object data,
                    // which is then serialized together with both ids and sent through the
                    // presenter.
                    personalInformationList = originalContributionAdapter.data.toMutableList() as MutableList<Any>
                    personalInformationModel.setObjectData(personalInformationList)
                    presenter.setSaveDetailTabDataApp(Gson().toJson(personalInformationModel))
                }
            }
        }
    }

    /**
     * Shows the message that the save response returns.
     */
    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(context, msgCode.msg)
    }

    //需要实现的方法.但不是全部需要用到，有用到什么实现什么
    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {

    }

    override fun saveData(msgCode: MsgCode) {

    }

    override fun getNewsData() {

    }

    /**
     * Failures reported by the presenter are shown as a tip.
     */
    override fun getErrorMsg(msg: String) {
        Tip.showTip(context, msg)
    }
}
