/*
 * Shows association members in a list, seeded from a JSON array passed as a fragment argument and
 * held in an AssociationMembersDataModel scoped to the host activity. Adding or editing goes
 * through AddAssociationMembersActivity: button_id 4001 means add and 4002 means edit. The edited
 * item comes back in onActivityResult and is written into the view model, whose observer refreshes
 * the adapter. Saving wraps the adapter's list in an EB1AModel.DataBean, sends it as JSON to the
 * presenter, and shows the reply through saveDetailTabDataApp or getErrorMsg.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import com.zalmetro.hcx.adapter.AssociationMembersAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.AssociationMembersModel
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddAssociationMembersActivity
import com.zalmetro.hcx.ui.evaluation_form.model.AssociationMembersDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

/**
 * 个人会员
 */
class IndividualMembersOfTheAssociationFragment :
    KTBaseFragment<EB1ATaskTableDetailPresenter>(),
    EB1ATaskTableDetailView, View.OnClickListener {
    override fun getLayout(): Int {
        return R.layout.fragment_individual_members_of_the_association
    }

    /**
     * Required by EB1ATaskTableDetailView; this screen does nothing with the detail model.
     */
    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {

    }

    override fun getNewsData() {
    }

    override fun saveData(msgCode: MsgCode) {
    }

    /**
     * Called after setSaveDetailTabDataApp succeeds; it shows the server's message text.
     */
    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(context, msgCode.msg)
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(context, msg)
    }

    /**
     * Holds the "type" argument; only the value 2 makes the slPay layout visible in initView.
     */
    private var isType: Int = 0
    private var tabCatalogueId: Int = 0
    private var writerTaskId: Int = 0

    /**
     * Bundle keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    companion object {
        private const val ARG_MODE = "mode"
        private const val tabId = "tab1"
        private const val TaskId = "tab2"
        private const val typeID = "type"

        /**
         * dataModel must be a JSON array of AssociationMembersModel, because initView parses it
         * with a TypeToken for that list type.
         */
        fun newInstance(dataModel: String, tabCatalogueId: Int, writerTaskId: Int, type: Int): IndividualMembersOfTheAssociationFragment {
            val fragment = IndividualMembersOfTheAssociationFragment()
            val args = Bundle().apply {
                putString(ARG_MODE, dataModel)
                putInt(tabId, tabCatalogueId)
                putInt(TaskId, writerTaskId)
                putInt(typeID, type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: AssociationMembersDataModel
    private val associationMembersAdapter by lazy {
        AssociationMembersAdapter()
    }
    /**
     * The add and edit launches both use this request code; the returned button_id tells the two
     * apart.
     */
    private val REQUEST_CODE_ADD_ITEM = 1001
    /**
     * The view model is taken from requireActivity(), so its list outlives this fragment's view.
     * It is filled from the arguments only while empty, so coming back to this screen keeps edits
     * instead of resetting to the original JSON.
     */
    override fun initView(root: View) {
        requireView().findViewById<ImageView>(R.id.img_add_association_members)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)
        val gson = Gson()
        val dataModelList: List<AssociationMembersModel> = gson.fromJson(
            arguments?.getString(ARG_MODE),
            object : TypeToken<List<AssociationMembersModel>>() {}.type
        )
        viewModel = ViewModelProvider(requireActivity()).get(
            AssociationMembersDataModel::class.java
        )
        // 仅在需要时重新加载数据
        if (viewModel.careerPortfolioData.value.isNullOrEmpty()) {
            viewModel.setData(dataModelList)
        }
        val view4 = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        view4.findViewById<TextView>(R.id.tvNullTip).setText("暂无参加过协会")
        associationMembersAdapter.setEmptyView(view4)
        requireView().findViewById<RecyclerView>(R.id.rv_association_members).adapter =
            associationMembersAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_association_members).layoutManager =
            LinearLayoutManager(context)

        // Fills the adapter once straight away; after this, the observer below replaces the
        // adapter data on every change to careerPortfolioData.
        associationMembersAdapter.setList(viewModel.careerPortfolioData.value)
        // The clicked position travels to the editor and back, so onActivityResult can replace the
        // item at that same index.
        associationMembersAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, AddAssociationMembersActivity::class.java)
                .apply {
                    putExtra("button_id", 4002)
                    putExtra("position", position)
                    putExtra("data", Gson().toJson(associationMembersAdapter.data[position]))
                }
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }
        viewModel.careerPortfolioData.observe(viewLifecycleOwner) { data ->
            // BaseQuickAdapter.data only has an internal setter
            associationMembersAdapter.data = data
            associationMembersAdapter.notifyDataSetChanged()
        }

        // These use arguments!!, so the fragment must be created through newInstance or this
        // throws.
        tabCatalogueId = arguments!!.getInt(tabId)
        writerTaskId = arguments!!.getInt(TaskId)
        isType = arguments!!.getInt(typeID)

        // personalInformationModel is initialised at construction, so it exists even though it is
        // declared further down. It gets the ids here and receives the member list only when
        // saving.
        personalInformationModel.writerTaskId = writerTaskId.toString()
        personalInformationModel.tabCatalogueId = tabCatalogueId

        requireView().findViewById<ShadowLayout>(R.id.slPay)
            .setVisibility(if (isType == 2) View.VISIBLE else View.GONE)
        // The button text follows the list: with no members it reads as an add action, otherwise
        // as save. onClick makes the same empty check.
        requireView().findViewById<TextView>(R.id.tv_preserve)
            .setText(if (associationMembersAdapter.data.isEmpty()) "新增个人会员" else "保存")

    }

    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_preserve -> {
                // With no members the save button works like the add icon and opens the editor in
                // add mode.
                if (associationMembersAdapter.data.size == 0) {
                    val intent = Intent(activity, AddAssociationMembersActivity::class.java)
                        .apply {
                            putExtra("button_id", 4001)
                        }
                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
                } else {
                    // The list is replaced by a fresh copy of the adapter data, so the model sent
                    // to the server does not share the adapter's list.
                    personalInformationList.clear()
                    personalInformationList =
                        associationMembersAdapter.data.toMutableList()
                    personalInformationModel.objectData = (personalInformationList)

                    val gson = Gson()
                    val jsonData = gson.toJson(personalInformationModel)
                    // The outcome comes back asynchronously through saveDetailTabDataApp or
                    // getErrorMsg.
                    presenter.setSaveDetailTabDataApp(jsonData)
                }
            }

            R.id.img_add_association_members -> {
                val intent = Intent(activity, AddAssociationMembersActivity::class.java)
                    .apply {
                        putExtra("button_id", 4001)
                    }
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }

        }

    }

    private var personalInformationModel: EB1AModel.DataBean =
        EB1AModel.DataBean()
    private var personalInformationList: MutableList<AssociationMembersModel> =
        mutableListOf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code, a cancelled result or no Intent are ignored.
        if (requestCode == this@IndividualMembersOfTheAssociationFragment.REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK && data != null) {
            data.let {
                val newItem = it.getStringExtra("content")
                val button_id = it.getIntExtra("button_id", -1)
                when (button_id) {
                    4001 -> {
                        // "content" holds the edited member as JSON, which objectFromData turns
                        // back into a model.
                        val model: AssociationMembersModel = AssociationMembersModel.objectFromData(newItem)

                        viewModel.addItem(model)
                        LogUtils.debug("222", Gson().toJson(associationMembersAdapter.data))
                    }

                    4002 -> {
                        val model: AssociationMembersModel = AssociationMembersModel.objectFromData(newItem)
                        val position = it.getIntExtra("position", -1)
                        // Skips the missing-extra default of -1 and any index past the end; for
                        // example, position 3 with 3 items is dropped.
                        if (position != -1 && position < associationMembersAdapter.data.size) {
                            viewModel.updateItem(position, model)
                        }
                        LogUtils.debug("222", Gson().toJson(associationMembersAdapter.data))
                    }
                }
            }
            // Updates the button label after a handled result, with the same rule initView uses.
            requireView().findViewById<TextView>(R.id.tv_preserve)
                .setText(if (associationMembersAdapter.data.isEmpty()) "新增个人会员" else "保存")
        }
    }
}
