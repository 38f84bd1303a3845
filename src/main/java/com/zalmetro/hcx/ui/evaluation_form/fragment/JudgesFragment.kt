/*
 * Shows an editable list of judge entries for one task tab. The list is seeded from a JSON
 * argument and kept in an activity-scoped ViewModel, whose observer feeds the adapter. Adding and
 * editing both go through AddJudgesActivity under one request code, with button_id 6001 for add
 * and 6002 for edit, and results are written back into the ViewModel. The bottom button opens the
 * add flow while the list is empty; otherwise it serializes the list with the task and tab ids and
 * sends it through the presenter, whose callbacks show a tip.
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
import com.zalmetro.hcx.adapter.JudgesListAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.JudgesModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddJudgesActivity
import com.zalmetro.hcx.ui.evaluation_form.model.JudgesDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

class JudgesFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(), EB1ATaskTableDetailView, View.OnClickListener {
    companion object {
        private const val ARG_MODE = "mode"
        private const val tabId = "tab1"
        private const val TaskId = "tab2"
        private const val typeID = "type"

        /**
         * dataModel must be a JSON array of JudgesModel objects, and type 2 is the only value that
         * reveals the slPay layout in initView.
         */
        fun newInstance(dataModel: String, tabCatalogueId: Int, writerTaskId: Int, type: Int): JudgesFragment {
            val fragment = JudgesFragment()
            val args = Bundle()
            args.putString(ARG_MODE, dataModel)
            args.putInt(tabId, tabCatalogueId)
            args.putInt(TaskId, writerTaskId)
            args.putInt(typeID, type)
            fragment.arguments = args
            return fragment
        }
    }

    private val judgesListAdapter: JudgesListAdapter by lazy { JudgesListAdapter() }

    /**
     * One code serves both add and edit results; onActivityResult tells them apart by the returned
     * button_id.
     */
    private val REQUEST_CODE_ADD_ITEM = 1001
    private lateinit var viewModel: JudgesDataModel
    /**
     * Created once per fragment instance; the ids are filled in initView and objectData only at
     * save time.
     */
    private var personalInformationModel: EB1AModel.DataBean = EB1AModel.DataBean()
    private var personalInformationList: MutableList<JudgesModel> = mutableListOf()

    private var tabCatalogueId = 0
    private var writerTaskId = 0
    private var isType = 0
    override fun initView(root: View) {
        requireView().findViewById<ImageView>(R.id.img_individual_award).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)
        // getInt returns 0 for a missing key, so a fragment built without newInstance ends up with
        // ids and type of 0.
        tabCatalogueId = arguments!!.getInt(tabId)
        writerTaskId = arguments!!.getInt(TaskId)
        isType = arguments!!.getInt(typeID)
        requireView().findViewById<TextView>(R.id.tv_table_name).text = "评委/裁判名称"

        requireView().findViewById<ShadowLayout>(R.id.slPay).visibility = if (isType==2) View.VISIBLE else View.GONE

        // writerTaskId is stored as a string while tabCatalogueId stays an int, matching the
        // DataBean field types.
        personalInformationModel.writerTaskId = writerTaskId.toString()
        personalInformationModel.tabCatalogueId = tabCatalogueId

        val gson = Gson()
        val itemType = object : TypeToken<List<JudgesModel>>() {}.type
        val products: List<JudgesModel> = gson.fromJson(arguments?.getString(ARG_MODE), itemType)
        // 使用 ViewModel 来共享和保存数据
        viewModel = ViewModelProvider(requireActivity()).get(JudgesDataModel::class.java)
        val isData = viewModel.careerPortfolioData.value
        // Seeding happens only when the shared ViewModel is null or empty, so edits survive a
        // recreated view. For example, if two judges were added earlier in this activity, isData
        // has size 2 and the argument list is ignored.
        if (isData==null||isData.isEmpty()){
            viewModel.setData(products)
        }


        // 初始化 RecyclerView 和适配器
        requireView().findViewById<RecyclerView>(R.id.rv_individual_award).apply {
            adapter = judgesListAdapter
            layoutManager = LinearLayoutManager(this@JudgesFragment.context)
        }
        val emptyView: View = LayoutInflater.from(activity).inflate(R.layout.activity_null, null)
        val tvNullTip = emptyView.findViewById<TextView>(R.id.tvNullTip)
        tvNullTip.text = "暂无担任过评委"
        judgesListAdapter.setEmptyView(emptyView)
        // Filling the adapter right away means the list is shown even before the observer delivers
        // its first value.
        judgesListAdapter.setList(viewModel.careerPortfolioData.value)
        // 观察 ViewModel 的数据变化
        viewModel.careerPortfolioData.observe(viewLifecycleOwner) { data ->
            // 更新适配器的数据
            judgesListAdapter.data = data
            // Each emission replaces the adapter's list reference and redraws every row, so the
            // adapter always mirrors the ViewModel.
            judgesListAdapter.notifyDataSetChanged()
        }
        // 设置点击事件监听器
        judgesListAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(activity, AddJudgesActivity::class.java)
            // 6002 marks an edit, and the position is sent out so the result can name which row to
            // replace.
            intent.putExtra("button_id", 6002)
            intent.putExtra("position", position)

            intent.putExtra("data", Gson().toJson(judgesListAdapter.data[position]))
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)

        }
        // Set once here and refreshed after each result; the label decides what a tap on
        // tv_preserve does in onClick.
        requireView().findViewById<TextView>(R.id.tv_preserve).text = if (judgesListAdapter.data.isEmpty()) "新增评委/裁判" else "保存"

    }
    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }
    override fun getLayout(): Int {
        return R.layout.fragment_individual_award
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or foreign results are ignored, which leaves both the list and the label
        // unchanged.
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK) {
            data?.let {
                val content = it.getStringExtra("content")
                // A missing button_id defaults to -1, which matches no branch, so only the label
                // refresh below runs.
                val buttonId = it.getIntExtra("button_id", -1)

                when (buttonId) {
                    6001 -> {
                        val articleBean = JudgesModel.objectFromData(content)
                        // 添加新项到 ViewModel
                        viewModel.addItem(articleBean)
                        LogUtils.debug("222",Gson().toJson(judgesListAdapter.data))
                    }
                    6002 -> {
                        val articleBean = JudgesModel.objectFromData(content)
                        // 更新 ViewModel 中的项
                        val position = it.getIntExtra("position", -1)
                        // Checked against the adapter, which the observer keeps equal to the
                        // ViewModel list. With three items, position 3 is out of range and the
                        // edit is dropped.
                        if (position != -1 && position < judgesListAdapter.data.size) {
                            viewModel.updateItem(position, articleBean)

                        }
                        LogUtils.debug("222",Gson().toJson(judgesListAdapter.data))
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_preserve).text = if (judgesListAdapter.data.isEmpty()) "新增评委/裁判" else "保存"
            }

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_preserve -> {
                // An empty list turns the save button into a second add entry point.
                if (judgesListAdapter.data.size==0){
                    val intent = Intent(activity, AddJudgesActivity::class.java)
                    intent.putExtra("button_id", 6001)
                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
                }else{
                    personalInformationList.clear()
                    // The adapter's list is copied, so the saved payload is not the live adapter
                    // list.
                    personalInformationList =
                        judgesListAdapter.data.toMutableList()
                    personalInformationModel.objectData = personalInformationList
                    // The whole DataBean is sent, including both ids and the judge list; the
                    // outcome arrives in saveDetailTabDataApp or getErrorMsg.
                    presenter.setSaveDetailTabDataApp(Gson().toJson(personalInformationModel))
                }

            }

            // This icon opens the add flow whether or not the list already has items.
            R.id.img_individual_award -> {
                val intent = Intent(activity, AddJudgesActivity::class.java)
                intent.putExtra("button_id", 6001)
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }
        }
    }

    override fun saveData(msgCode: MsgCode) {

    }
    override fun getErrorMsg(msg: String) {
        // Presenter failures are only shown as a tip, and the list is left as it was.
        Tip.showTip(context, msg)
    }

    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        // A successful save shows the server message but does not reload or clear the list.
        Tip.showTip(context,msgCode.msg)
    }

    override fun getNewsData() {

    }

    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {

    }
}
