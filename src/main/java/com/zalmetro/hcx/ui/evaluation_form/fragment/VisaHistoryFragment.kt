/*
 * Shows and edits two yes/no answers, each with a text field, seeding them from a JSON list in the
 * arguments and keeping them in a view model obtained from the hosting activity. initView reads
 * the arguments, fills the view model only while it is still empty, then echoes its first entry
 * into the views. Toggle clicks write the current screen state back into that first entry. Save
 * builds a separate model, wraps it in a one-element list inside the task data bean and sends its
 * JSON through the presenter, whose reply or error appears as a tip.
 */
package com.zalmetro.hcx.ui.evaluation_form.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.model.VisaHistoryModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.model.VisaHistoryDataModel
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.fragment_visa_history.*

class VisaHistoryFragment : KTBaseFragment<EB1ATaskTableDetailPresenter>(),
    EB1ATaskTableDetailView, View.OnClickListener {
    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }

    companion object {
        /**
         * Bundle keys only; the constants named tabId and TaskId are keys, not the ids themselves.
         */
        private const val ARG_MODE = "mode"
        private const val tabId = "tab1"
        private const val TaskId = "tab2"
        private const val typeID = "type"

        /**
         * dataModel must be a JSON array of VisaHistoryModel, because initView parses it with that
         * list type and calls isNotEmpty on the result.
         */
        fun newInstance(
            dataModel: String,
            tabCatalogueId: Int,
            writerTaskId: Int,
            type: Int
        ): VisaHistoryFragment {
            val fragment = VisaHistoryFragment()
            val args = Bundle()
            args.putString(ARG_MODE, dataModel)
            args.putInt(tabId, tabCatalogueId)
            args.putInt(TaskId, writerTaskId)
            args.putInt(typeID, type)
            fragment.arguments = args
            return fragment
        }
    }

    private var tabCatalogueId = 0
    private var writerTaskId = 0
    // A value of 2 shows the slPay section; any other value hides it.
    private var isType = 0

    private lateinit var viewModel: VisaHistoryDataModel
    // Cleared and refilled on every save, so it holds exactly one entry when serialized.
    private var personalInformationList: ArrayList<Any> = ArrayList()

    // 是否申请过移民、留学
    private var shenqingguoyimin = false
    private var shenqingguoliuxue = false
    private var visaHistoryModel=VisaHistoryModel()
    override fun getLayout(): Int {
        return R.layout.fragment_visa_history
    }

    override fun initView(root: View) {
        tv_preserve.setOnClickListener(this)
        img_img_is_immigrant.setOnClickListener(this)
        img_is_visa.setOnClickListener(this)

        tabCatalogueId = arguments!!.getInt(tabId)
        writerTaskId = arguments!!.getInt(TaskId)
        isType = arguments!!.getInt(typeID)
        // personalInformationModel is declared further down, but as a property initializer it
        // already exists when initView runs.
        personalInformationModel.writerTaskId =
            writerTaskId.toString()
        personalInformationModel.tabCatalogueId = tabCatalogueId
        slPay.visibility = if (isType == 2) View.VISIBLE else View.GONE
        viewModel = ViewModelProvider(requireActivity())[VisaHistoryDataModel::class.java]
        val dataModel: List<VisaHistoryModel> =
            Gson().fromJson(arguments?.getString(ARG_MODE),
                object : TypeToken<List<VisaHistoryModel>>() {}.type)
        if (dataModel.isNotEmpty()) {
            // Seeds only an empty view model, so edits already held there outlive a recreated view
            // and are not replaced by the arguments.
            if (viewModel.careerPortfolioData.value.isNullOrEmpty()) {
                viewModel.setData(dataModel)
            }
        } else {
            if (viewModel.careerPortfolioData.value.isNullOrEmpty()) {
                // An empty argument list still yields one blank entry, so the later it[0] reads in
                // the echo and in updateViewModel have an entry.
                val data = VisaHistoryModel()
                viewModel.setData(listOf(data))
            }
        }

        viewModel.careerPortfolioData.value.takeUnless {
            it.isNullOrEmpty()
        }?.let {
            val model = it[0]
            // Only the exact value "是" counts as yes; "否", null or any other text leaves the flag
            // false.
            shenqingguoyimin = model.shenqingguoyimin == "是"
            shenqingguoliuxue = model.shenqingguoliuxue == "是"

            // 回显已保存的数据
            img_img_is_immigrant.isSelected = shenqingguoyimin
            img_is_visa.isSelected = shenqingguoliuxue
            et_immigration_results.setText(model.zhumingyinmin)
            rl_shifou_liuxue.setText(model.zhumingliuxue)

        }
    }


    override fun getNewsData() {
    }

    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {
    }

    private var personalInformationModel: EB1AModel.DataBean= EB1AModel.DataBean()
    override fun saveData(msgCode: MsgCode) {
    }

    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(context, msgCode.msg)
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(context, msg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_img_is_immigrant -> {
                // Each toggle also copies both text fields into the view model, so typed text
                // reaches the view model only when a toggle is clicked.
                shenqingguoyimin = !shenqingguoyimin
                img_img_is_immigrant.isSelected = shenqingguoyimin
                updateViewModel()
            }
            R.id.img_is_visa -> {
                shenqingguoliuxue = !shenqingguoliuxue
                img_is_visa.isSelected = shenqingguoliuxue
                updateViewModel()
            }
            R.id.tv_preserve -> {
                // Save ignores the view model entry and fills the visaHistoryModel field instead,
                // which is reused across saves.
                personalInformationList.clear()
                visaHistoryModel.shenqingguoyimin =if (shenqingguoyimin) "是" else "否"
                visaHistoryModel.shenqingguoliuxue = if (shenqingguoliuxue) "是" else "否"
                visaHistoryModel.zhumingyinmin=et_immigration_results.text.toString().trim()
                visaHistoryModel.zhumingliuxue=rl_shifou_liuxue.text.toString().trim()
                personalInformationList.add(visaHistoryModel)
                personalInformationModel.objectData = (personalInformationList)
                // The presenter's reply comes back through saveDetailTabDataApp, or through
                // getErrorMsg on failure, and each shows as a tip.
                presenter.setSaveDetailTabDataApp(Gson().toJson(personalInformationModel))
            }
        }
    }

    private fun updateViewModel() {
        // The !! and it[0] rely on initView having stored at least one entry, which both of its
        // branches ensure unless the view model already holds an empty list.
        viewModel.careerPortfolioData.value!!.let {
            val model = it[0]
            model.shenqingguoyimin = if (shenqingguoyimin) "是" else "否"
            model.zhumingyinmin = et_immigration_results.text.toString().trim()
            model.shenqingguoliuxue = if (shenqingguoliuxue) "是" else "否"
            model.zhumingliuxue = rl_shifou_liuxue.text.toString().trim()
            LogUtils.debug("tttt-2",Gson().toJson(model))
            // Hands the same mutated list back to setData rather than a copy.
            viewModel.setData(it)
        }
    }
}
