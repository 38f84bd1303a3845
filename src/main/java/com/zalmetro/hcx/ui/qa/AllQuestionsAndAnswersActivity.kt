/*
 * Shows a paged list of questions and answers that can be narrowed by three filters: country,
 * label and project. Tapping a filter header sets searchType and asks the presenter for the
 * options. The matching callback fills questionSearchDataBeanList and opens a popup bound to the
 * right adapter. Picking an option stores its id, restyles the header, resets pageNum to 1 and
 * calls setData, which builds the request and asks the presenter for a page. getQuestionListData
 * replaces or appends rows depending on pageNum, while pull-to-refresh clears every filter and
 * getErrorMsg undoes a failed load-more.
 */
package com.zalmetro.hcx.ui.qa

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.QuestionAndAnswersAdapter
import com.zalmetro.hcx.adapter.QuestionCountryAdapter
import com.zalmetro.hcx.adapter.QuestionProjectAdapter
import com.zalmetro.hcx.base.BaseFragment
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.OneClickLoginActivity
import com.zalmetro.hcx.bean.qa.QuestionAndAnswersListBean
import com.zalmetro.hcx.bean.qa.QuestionCountryListBean
import com.zalmetro.hcx.bean.qa.QuestionSearchDataBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.QuestionListPresenter
import com.zalmetro.hcx.mvp.view.QuestionListView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.MaxHeightRecyclerView
import com.zalmetro.hcx.utils.PopUtils
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_all_questions_and_answers.*

class AllQuestionsAndAnswersActivity : KTBaseActivity<QuestionListPresenter>(),
    QuestionListView, View.OnClickListener {
    // A new window is made on each showPopWindow call; both option click handlers dereference it
    // with !!, so they rely on a popup having been shown first.
    private var popSearch: PopupWindow? = null
    // 1 means country, 2 label and 3 project. onClick sets it before the options request because
    // the option callbacks and the country adapter's click handler read it later; refresh resets
    // it to 0.
    private var searchType: Int = 0

    private var questionAndAnswersAdapter: QuestionAndAnswersAdapter =
        QuestionAndAnswersAdapter()

    // Outer request holding pageNum, pageSize and the nested reqDataMap; setData overwrites every
    // key on each call, so one instance is reused.
    private var questionMap: HashMap<String, Any> = HashMap()
    private var reqDataMap: HashMap<String, Any> = HashMap()
    // Fixed paging for the project option request, filled in initView.
    private var projectMap: HashMap<String, Any> = HashMap()

    // One-based page counter: load-more raises it, any filter change, refresh or getNewsData
    // resets it to 1, and a failed load-more lowers it again.
    private var pageNum = 1
    // An empty string (after refresh) and "all" (from the 全部 option) both end up as an empty
    // filter in setData.
    private var countryId = ""
    private var projectId = ""
    private var label = ""
    // Shared buffer that the three option callbacks append to; the popup's dismiss listener clears
    // it, so each new option list starts empty.
    private var questionSearchDataBeanList =
        ArrayList<QuestionSearchDataBean>()
    // Serves both the country and the label popup; its click handler uses searchType to tell which
    // filter to set.
    private val questionCountryAdapter: QuestionCountryAdapter =
        QuestionCountryAdapter()
    private var questionProjectAdapter: QuestionProjectAdapter =
        QuestionProjectAdapter()

    override fun createPresenter(): QuestionListPresenter {
        return QuestionListPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_all_questions_and_answers, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        rl_search_country.setOnClickListener(this)
        rl_search_label.setOnClickListener(this)
        rl_search_project.setOnClickListener(this)
        // The project options are fetched as a single page of up to 99 entries.
        projectMap["pageNum"] = 1
        projectMap["pageSize"] = 99
        //把接口返回来的数据一项项显示
        val context: Context = this
        rv_all_qa.layoutManager = LinearLayoutManager(context)
        //默认页面---没有数据时显示
        val emptyViews: View = LayoutInflater.from(context).inflate(R.layout.fragment_null, null)
        // Shown whenever the list has no rows, e.g. after setList(null) for an empty first page.
        questionAndAnswersAdapter.setEmptyView(emptyViews)
        rv_all_qa.adapter = questionAndAnswersAdapter
        // pageNum is raised before the request; if the request fails, getErrorMsg lowers it so the
        // same page is asked for again.
        questionAndAnswersAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum += 1
            setData(
                pageNum,
                countryId,
                projectId,
                label
            )
        }
        // Only logged-in users reach the detail screen, which gets the row's id under
        // "questionId"; others are sent to the login screen.
        questionAndAnswersAdapter.setOnItemClickListener { _, _, position ->
            if (AppUtils.isUerLogin()) {
                val bundle = Bundle()
                bundle.putInt("questionId", questionAndAnswersAdapter.data[position].id)
                JumpUtils.skip(this, QuestionsAndAnswersDetailActivity::class.java, false, bundle)
            } else {
                JumpUtils.skip(this, OneClickLoginActivity::class.java, false, null)
            }
        }
        //点击弹出项目列表
        questionProjectAdapter = QuestionProjectAdapter()
        // The listener is attached to the instance created just above, which is the one
        // showPopWindow later binds for project options.
        questionProjectAdapter.setOnItemClickListener { _, _, position ->
            popSearch!!.dismiss()
            pageNum = 1
            // "all" is stored as-is; the header shows the chosen name in the highlight colour, or
            // goes back to its default text and colour for "all".
            projectId = questionProjectAdapter.data[position].id
            if (questionProjectAdapter.data[position].id != "all") {
                tv_project_name.text =
                    questionProjectAdapter.data[position].name
                tv_project_name.setTextColor(resources.getColor(R.color.color_4A98FF))
                img_project.isSelected = true
            } else {
                tv_project_name.text = "项目"
                tv_project_name.setTextColor(resources.getColor(R.color.color_333333))
                img_project.isSelected = false
            }
            setData(
                pageNum,
                countryId,
                projectId,
                label
            )
        }
        //点击弹出国家列表
        questionCountryAdapter.setOnItemClickListener { _, _, position ->
            popSearch!!.dismiss()
            // A new filter always restarts paging at page 1 so the list is replaced rather than
            // appended to.
            pageNum = 1
            // Only types 1 and 2 change a filter; any other value leaves all filters as they are
            // but still reloads page 1.
            when (searchType) {
                1 -> {
                    countryId = questionCountryAdapter.data[position].id
                    if (questionCountryAdapter.data[position].id != "all") {
                        tv_country_name.text =
                            questionCountryAdapter.data[position].name
                        tv_country_name.setTextColor(resources.getColor(R.color.color_4A98FF))
                        img_country.isSelected = true
                    } else {
                        tv_country_name.text = "国家"
                        tv_country_name.setTextColor(resources.getColor(R.color.color_333333))
                        img_country.isSelected = false
                    }
                }
                2 -> {
                    label = questionCountryAdapter.data[position].id
                    if (questionCountryAdapter.data[position].id != "all") {
                        tv_label_name.text =
                            questionCountryAdapter.data[position].name
                        tv_label_name.setTextColor(resources.getColor(R.color.color_4EB7DD))
                        img_label.isSelected = true
                    } else {
                        tv_label_name.text = "标签"
                        tv_label_name.setTextColor(resources.getColor(R.color.color_333333))
                        img_label.isSelected = false
                    }
                }
            }
            setData(
                pageNum,
                countryId,
                projectId,
                label
            )
        }
        //下拉刷新
        srl_all_qa.setOnRefreshListener {
            // Load-more stays off while page 1 reloads; getQuestionListData or getErrorMsg turns
            // it back on. The refresh then clears all three filters and their header styling.
            questionAndAnswersAdapter.loadMoreModule.isEnableLoadMore = false
            pageNum = 1
            countryId = ""
            label = ""
            projectId = ""
            searchType = 0
            tv_project_name.setTextColor(resources.getColor(R.color.color_333333))
            tv_label_name.setTextColor(resources.getColor(R.color.color_333333))
            tv_country_name.setTextColor(resources.getColor(R.color.color_333333))
            tv_country_name.text = "国家"
            tv_label_name.text = "标签"
            tv_project_name.text = "项目"
            img_label.isSelected = false
            img_country.isSelected = false
            img_project.isSelected = false
            setData(
                pageNum,
                countryId,
                projectId,
                label
            )
        }
    }

    // Stops the refresh spinner. If the failure came from a load-more, pageNum is rolled back,
    // e.g. a failed page 3 leaves pageNum at 2, so the next load-more asks for page 3 again.
    override fun getErrorMsg(msg: String) {
        srl_all_qa.isRefreshing = false
        if (questionAndAnswersAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
            pageNum -= 1
            questionAndAnswersAdapter.loadMoreModule.loadMoreFail()
        }
        questionAndAnswersAdapter.loadMoreModule.isEnableLoadMore = true
    }
    // Reloads page 1 with whatever filters are currently set.
    override fun getNewsData() {
        pageNum = 1
        setData(
            pageNum,
            countryId,
            projectId,
            label
        )
    }

    // Page 1 replaces the rows and later pages append. The page size is 10, as sent by setData, so
    // a page with fewer than 10 rows is the last one; e.g. 7 rows on page 1 gives setList and
    // loadMoreEnd(true), while 10 rows on page 2 gives addData and loadMoreComplete.
    override fun getQuestionListData(questionAndAnswersListBean: QuestionAndAnswersListBean) {
        srl_all_qa.isEnabled = true
        srl_all_qa.isRefreshing = false
        questionAndAnswersAdapter.loadMoreModule.isEnableLoadMore = true
        questionAndAnswersAdapter.notifyDataSetChanged()
        if (pageNum == 1) {
            if (questionAndAnswersListBean.data.questionsList.list != null && questionAndAnswersListBean.data.questionsList.list.size > 0) {
                questionAndAnswersAdapter.setList(questionAndAnswersListBean.data.questionsList.list)
                if (questionAndAnswersListBean.data.questionsList.list.size < 10) {
                    questionAndAnswersAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    questionAndAnswersAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                // An empty first page clears the rows so the empty view appears, and load-more
                // ends.
                questionAndAnswersAdapter.setList(null)
                questionAndAnswersAdapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            if (questionAndAnswersListBean.data.questionsList.list != null && questionAndAnswersListBean.data.questionsList.list.size > 0) {
                questionAndAnswersAdapter.addData(questionAndAnswersListBean.data.questionsList.list)
                if (questionAndAnswersListBean.data.questionsList.list.size < 10) {
                    questionAndAnswersAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    questionAndAnswersAdapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                // An empty later page ends load-more and shows a "no more" tip; pageNum keeps the
                // empty page's number.
                questionAndAnswersAdapter.loadMoreModule.loadMoreEnd()
                Tip.showTip(this, "暂无更多")
            }
        }
    }

    // Adds a leading 全部 entry with id "all", then one entry per country with its numeric id as
    // text, and opens the popup for the current searchType.
    override fun getQuestionCountryData(questionCountryListBean: QuestionCountryListBean) {
        questionSearchDataBeanList.add(QuestionSearchDataBean("全部", "all"))
        for (i in 0 until questionCountryListBean.data.size) {
            questionSearchDataBeanList.add(
                QuestionSearchDataBean(
                    questionCountryListBean.data[i].countryName, questionCountryListBean.data[i].id.toString()))
        }
        showPopWindow(questionSearchDataBeanList, searchType)
    }

    // Label options use dictLabel as the shown text and dictValue as the id sent in the request.
    override fun setLabel(dictionariesBean: DictionariesBean) {
        questionSearchDataBeanList.add(QuestionSearchDataBean("全部", "all"))
        for (i in 0 until dictionariesBean.data.size) {
            questionSearchDataBeanList.add(
                QuestionSearchDataBean(
                    dictionariesBean.data[i].dictLabel, dictionariesBean.data[i].dictValue))
        }
        showPopWindow(questionSearchDataBeanList, searchType)
    }

    // Project options come from data.list, with subProjectName shown and subProjectId as the id.
    override fun getCountryProjectData(countryProjectListBean: CountryProjectListBean) {
        questionSearchDataBeanList.add(QuestionSearchDataBean("全部", "all"))
        for (i in 0 until countryProjectListBean.data.list.size) {
            questionSearchDataBeanList.add(
                QuestionSearchDataBean(
                    countryProjectListBean.data.list[i].subProjectName,
                    countryProjectListBean.data.list[i].subProjectId.toString()))
        }
        showPopWindow(questionSearchDataBeanList, searchType)
    }

    // The three header clicks only start a request; the popup opens later from the matching
    // callback. img_close_dialog is inside the popup, and showPopWindow routes its clicks here.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_search_country -> {
                searchType = 1
                presenter.getQuestionCountryData()
            }
            R.id.rl_search_label -> {
                searchType = 2
                presenter.setLabelType("grp_questions_answers_lables")
            }
            R.id.rl_search_project -> {
                searchType = 3
                presenter.getProjectList(projectMap)
            }
            R.id.img_close_dialog -> {
                popSearch?.dismiss()
            }
            else -> {}
        }
    }

    // reqDataMap keeps its three keys between calls and each is overwritten. Example: countryId
    // "all", projectId "12" and label "" give countryId "", subProjectId "12" and label "".
    private fun setData(pageNum: Int, countryId: String, projectId: String, label: String) {
        questionMap["pageNum"] = pageNum
        questionMap["pageSize"] = 10
        // "all" is sent as an empty filter
        if (countryId != "all") {
            reqDataMap["countryId"] = countryId
        } else {
            reqDataMap["countryId"] = ""
        }
        if (projectId != "all") {
            reqDataMap["subProjectId"] = projectId
        } else {
            reqDataMap["subProjectId"] = ""
        }
        if (label != "all") {
            reqDataMap["label"] = label
        } else {
            reqDataMap["label"] = ""
        }
        questionMap["reqData"] = reqDataMap
        presenter.setQuestionData(questionMap)
    }

    /**
     * 点击需要弹出的选项列表PopWindow
     *
     * @param questionSearchDataBean 数据
     */
    private fun showPopWindow(
        questionSearchDataBean: ArrayList<QuestionSearchDataBean>,
        type: Int
    ) {
        val context: Context = this
        //设置contentView
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.pop_question_country, null)
        // Full screen width, with height following the content.
        popSearch = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val mhrv: MaxHeightRecyclerView = contentView.findViewById(R.id.mhrv_condition)
        val img_close_dialog: ImageView = contentView.findViewById(R.id.img_close_dialog)
        val tv_pop_title: TextView = contentView.findViewById(R.id.tv_pop_title)
        // Types 1 and 2 share a three-column grid and the country adapter; any other type uses a
        // single-column list and the project adapter.
        when (type) {
            1 -> {
                tv_pop_title.text = "选择国家"
                mhrv.layoutManager = GridLayoutManager(context, 3)
                mhrv.adapter = questionCountryAdapter
                questionCountryAdapter.setList(questionSearchDataBean)
            }
            2 -> {
                tv_pop_title.text = "选择标签"
                mhrv.layoutManager = GridLayoutManager(context, 3)
                mhrv.adapter = questionCountryAdapter
                questionCountryAdapter.setList(questionSearchDataBean)
            }
            else -> {
                tv_pop_title.text = "选择项目"
                mhrv.layoutManager = LinearLayoutManager(context)
                mhrv.adapter = questionProjectAdapter
                questionProjectAdapter.setList(questionSearchDataBean)
            }
        }
        // The close icon goes through onClick, which dismisses the popup.
        img_close_dialog.setOnClickListener(this)
        popSearch!!.isFocusable = true // 设置PopupWindow可获得焦点 可以获取焦点隐藏pop消耗点击事件
        // An explicit background lets outside touches dismiss the window together with
        // isOutsideTouchable.
        popSearch!!.setBackgroundDrawable(BitmapDrawable()) // 设置PopupWindow的背景
        popSearch!!.isOutsideTouchable = true // 设置PopupWindow可以触摸弹框外围
        popSearch!!.isClippingEnabled = false
        popSearch!!.isTouchable = true
        //设置背景暗色
        BaseFragment.setBackgroundAlpha(0.5f, context)
        //设置PopupWindow消失监听
        popSearch!!.setOnDismissListener {
            // The list passed in is questionSearchDataBeanList, so clearing it here keeps the next
            // option list from repeating old entries and a second 全部. The window is dimmed to 0.5
            // while the popup is shown, and this listener restores full opacity.
            questionSearchDataBean.clear()
            BaseFragment.setBackgroundAlpha(1f, this)
        }
        //根据坐标，设置显示的位置
        popSearch!!.showAtLocation(
            ll_heard,
            Gravity.BOTTOM,
            0,
            PopUtils.getNavigationBarHeight(context, window)
        )
    }
}
