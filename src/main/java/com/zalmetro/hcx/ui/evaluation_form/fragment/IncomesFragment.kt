/*
 * A fragment that shows a list of income entries and lets the user add, edit and save them. The
 * starting list arrives as a JSON argument and is placed into an IncomeDataModel shared across the
 * activity. An observer on that model refreshes the adapter. Add and edit both open
 * AddIncomesActivity, and onActivityResult uses the returned button_id to choose between addItem
 * and updateItem, so every change goes through the view model. Saving copies the adapter's rows
 * into a DataBean and sends it as JSON to the presenter, whose outcome comes back through the
 * EB1ATaskTableDetailView callbacks as a tip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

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
import com.zalmetro.hcx.adapter.IncomesAdapter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.IncomesModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.AddIncomesActivity
import com.zalmetro.hcx.ui.evaluation_form.model.IncomeDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip

class IncomesFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(), EB1ATaskTableDetailView,
    View.OnClickListener {

    private val incomesAdapter: IncomesAdapter by lazy { IncomesAdapter() }

    /**
     * Add and edit launches share this one request code, so onActivityResult tells them apart by
     * the button_id extra rather than by the code.
     */
    private val  REQUEST_CODE_ADD_ITEM = 1001

    // 数据模型
    private val personalInformationModel = EB1AModel.DataBean()
    private var personalInformationList: MutableList<IncomesModel> = mutableListOf()
    /**
     * Only the value 2 shows the slPay section, and any other value hides it.
     */
    private var isType = 0
    private var tabCatalogueId = 0


    /**
     * Assigned in initView, so onActivityResult and the item click handler rely on initView having
     * run first.
     */
    private lateinit var viewModel: IncomeDataModel


    private var writerTaskId = 0


    companion object {

        private const val typeID = "type"
        private const val tabId = "tab1"
        private const val TaskId = "tab2"

        private const val ARG_MODE = "mode"

        /**
         * dataModel must be a JSON array of IncomesModel, because initView parses it with a
         * List<IncomesModel> type token. The two ids and the type are stored under the short keys
         * above.
         */
        fun newInstance(
            dataModel: String,
            tabCatalogueId: Int,
            writerTaskId: Int,
            type: Int
        ): IncomesFragment {
            val fragment = IncomesFragment()
            val args = Bundle()
            args.putString(ARG_MODE, dataModel)
            args.putInt(tabId, tabCatalogueId)
            args.putInt(TaskId, writerTaskId)
            args.putInt(typeID, type)
            fragment.arguments = args
            return fragment
        }
    }


    override fun initView(root: View) {
        view!!.findViewById<ImageView>(R.id.img_individual_award)
            .setOnClickListener(this)

        view!!.findViewById<TextView>(R.id.tv_preserve).setOnClickListener(this)

        // Values come from newInstance, and getInt yields 0 for a key that was never put.
        tabCatalogueId = arguments!!.getInt(tabId)
        writerTaskId = arguments!!.getInt(TaskId)

        isType = arguments!!.getInt(typeID)

        val slPay = view!!.findViewById<ShadowLayout>(R.id.slPay)
        slPay.visibility = if (isType == 2) View.VISIBLE else View.GONE

        val tvTableName = view!!.findViewById<TextView>(R.id.tv_table_name)
        tvTableName.text = "高收入"
        // 初始化数据模型
        personalInformationModel.writerTaskId = writerTaskId.toString()
        personalInformationModel.tabCatalogueId = tabCatalogueId


        val gson = Gson()
        // 从 JSON 字符串转换为 List 对象
        val dataModel: List<IncomesModel> = gson.fromJson(
            arguments?.getString(ARG_MODE),
            object : TypeToken<List<IncomesModel>>() {}.type
        )

        // 使用 Activity 绑定 ViewModel，确保在多个 Fragment 之间共享同一个实例
        viewModel = ViewModelProvider(requireActivity()).get(
            IncomeDataModel::class.java)


        // 如果 ViewModel 中的数据为空，则设置新的值
        if (viewModel.careerPortfolioData.value.isNullOrEmpty()) {
            viewModel.setData(dataModel)
        }
        view!!.findViewById<RecyclerView>(R.id.rv_individual_award).adapter = incomesAdapter
        view!!.findViewById<RecyclerView>(R.id.rv_individual_award).layoutManager =
            LinearLayoutManager(
                context
            )
        //空布局
        val incomesEmpty = LayoutInflater.from(activity)
            .inflate(R.layout.activity_null, null)

        incomesEmpty.run {
            findViewById<TextView>(R.id.tvNullTip).text = "暂无收入证明"
        }
        // 设置空布局适配器
        incomesAdapter.setEmptyView(incomesEmpty)
        // 设置数据适配器，这里会根据数据是否为空决定是否显示空布局
        incomesAdapter.setList(viewModel.careerPortfolioData.value)
        // 监听数据变化
        viewModel.careerPortfolioData.observe(viewLifecycleOwner) { data ->
            // data 的 setter 仅库内部可见，见文件顶部的 Suppress
            incomesAdapter.data = data
            // The adapter's data is replaced as a whole and fully redrawn on each emission, so
            // this is how the results of addItem and updateItem appear.
            incomesAdapter.notifyDataSetChanged()
        }

        // Editing sends button_id 11002, the row position and that row as JSON. onActivityResult
        // reads button_id and position back from the returned intent.
        incomesAdapter.setOnItemClickListener { adapter, view, position ->
            // 修改收入
            val intent = Intent(activity, AddIncomesActivity::class.java)
            intent.putExtra("button_id", 11002)
            intent.putExtra("position", position)
            intent.putExtra("data", Gson().toJson(incomesAdapter.data[position]))
            startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
        }

        // An empty list labels the button as add and a non-empty one as save, matching the two
        // branches of onClick.
        view!!.findViewById<TextView>(R.id.tv_preserve).text =
            if (incomesAdapter.data.isEmpty()) "新增收入" else "保存"
    }

    override fun getLayout(): Int {
        return R.layout.fragment_individual_award
    }

    override fun getNewsData() {
    }

    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 判断是否为从新页面返回的结果
        if (requestCode == REQUEST_CODE_ADD_ITEM && resultCode == Activity.RESULT_OK) {
            data?.run {
                val content = getStringExtra("content")
                // A missing button_id becomes -1, which matches neither branch, so the list stays
                // the same and only the label below is refreshed.
                when (getIntExtra("button_id", -1)) {
                    11001 -> {
                        val bean: IncomesModel = IncomesModel.objectFromData(content)
                        viewModel.addItem(bean)
                        LogUtils.debug("222",Gson().toJson(incomesAdapter.data))

                    }

                    11002 -> {
                        val bean: IncomesModel = IncomesModel.objectFromData(content)
                        val pos = getIntExtra("position", -1)
                        // Stale positions are dropped. For example, position 3 with a 3-item list
                        // fails the size check, so nothing is updated.
                        if (pos != -1 && pos < incomesAdapter.data.size) {
                            viewModel.updateItem(pos, bean)
                        }
                        LogUtils.debug("222",Gson().toJson(incomesAdapter.data))

                    }
                }
                view!!.findViewById<TextView>(R.id.tv_preserve).text =
                    if (incomesAdapter.data.isEmpty()) "新增收入" else "保存"
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_individual_award->{
                val intent = Intent(activity, AddIncomesActivity::class.java)
                intent.putExtra("button_id", 11001)
                startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
            }
            R.id.tv_preserve->{
                // With no rows the save button acts as add and opens the same add screen as the
                // image.
                if (incomesAdapter.data.size==0) {
                    val intent = Intent(activity, AddIncomesActivity::class.java)
                    intent.putExtra("button_id", 11001)
                    startActivityForResult(intent, REQUEST_CODE_ADD_ITEM)
                } else {
                    //保存
                    // 清空
                    personalInformationList.clear()
                    // 获取数据
                    personalInformationList =
                        incomesAdapter.data.toMutableList()
                    // 更新模型
                    personalInformationModel.objectData = personalInformationList
                    // The presenter reports back through saveDetailTabDataApp on success or
                    // getErrorMsg on failure, and both show a tip.
                    presenter.setSaveDetailTabDataApp(
                        Gson().toJson(
                            personalInformationModel,
                        )
                    )
                }
            }
        }

    }


    override fun saveData(msgCode: MsgCode) {
    }

    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        // Shows the message text returned by the save call.
        Tip.showTip(context, msgCode.msg)
    }

    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {

    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(context, msg)
    }

}
