/*
 * Shows the detail screen of one form, built from fourteen fixed sections. getNewsData reads the
 * task ids from the launching intent and asks the presenter for the form's contents. The presenter
 * calls back into setTaskTableDetailModel, which stores the response and calls initTab. initTab
 * turns each section into a JSON string and an id, then places one fragment per section in a
 * ViewPager2 that the user cannot swipe, tied to a TabLayout. A popup grid of the same titles lets
 * the user jump to a tab, and the submit button sends the whole task to the presenter.
 */
package com.zalmetro.hcx.ui.evaluation_form

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.csdn.roundview.RoundTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.lihang.ShadowLayout
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.EB1AFromTitleAdapter
import com.zalmetro.hcx.bean.eb1a.EB1AFromTitleBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.model.EB1ACareerPortfolioModel
import com.zalmetro.hcx.model.EB1AModel
import com.zalmetro.hcx.model.GeRenXinXiModel
import com.zalmetro.hcx.model.TaskTableDetailModel
import com.zalmetro.hcx.mvp.presenter.EB1ATaskTableDetailPresenter
import com.zalmetro.hcx.mvp.view.EB1ATaskTableDetailView
import com.zalmetro.hcx.ui.evaluation_form.fragment.AcademicWorksFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.ArtExhibitionFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.BusinessSuccessFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.CareerPortfolioFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.ImportantInstitutionsFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.IncomesFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.IndividualAwardFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.IndividualMembersOfTheAssociationFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.JudgesFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.MediaInterviewsFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.OriginalContributionFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.PersonalInformationFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.RecommendationLetterFragment
import com.zalmetro.hcx.ui.evaluation_form.fragment.VisaHistoryFragment
import com.zalmetro.hcx.utils.PagerAdapter
import com.zalmetro.hcx.utils.Tip
import kotlinx.android.synthetic.main.activity_eb1a_detail.*

class EB1ADetailActivity : KTBaseActivity<EB1ATaskTableDetailPresenter>(),
    EB1ATaskTableDetailView, View.OnClickListener {

    // The presenter gets this activity as its view, so request results come back through
    // setTaskTableDetailModel, saveDetailTabDataApp, saveData and getErrorMsg.
    override fun createPresenter(): EB1ATaskTableDetailPresenter {
        return EB1ATaskTableDetailPresenter(this)
    }

    private val TAG = "EB1ADetailActivity"
    // Holds the last response that had code 200. initTab dereferences it with !!, so it is only
    // read after setTaskTableDetailModel has assigned it.
    private var taskTableDetailDataModel: TaskTableDetailModel? = null
    var isBasicInformation = false

    // These come from the intent extras and stay 0 when an extra is missing, because Bundle.getInt
    // defaults to 0.
    private var writerTaskId = 0
    private var detailTableId = 0
    private var type = 0

    // Each id pairs with the JSON string of the same section declared below initView. Both keep 0
    // and "" when the response has no section with the matching catalogue title, and the fragment
    // then receives those defaults.
    private var jibenxinxiId = 0
    private var zhiyelvliId = 0
    private var gerenjiangxiangId = 0
    private var xeihuihuiyuanId = 0
    private var meitizhuanfangId = 0
    private var pingweiId = 0
    private var duchuangId = 0
    private var jigouId = 0
    private var xeushuzuopinId = 0
    private var yishuzhanshiId = 0
    private var gaoshouruId = 0
    private var shangyeId = 0
    private var tuijianxinId = 0
    private var qianzlishiId = 0


    override fun setContentLayoutView(): View? {
        return layoutInflater.inflate(R.layout.activity_eb1a_detail, null)
    }

    // Builds one unselected bean per tab label for the popup grid. The item click clears every
    // flag before marking the tapped one, so at most one title is selected when confirm runs.
    override fun initView() {
        setTranslucentStatus(true)
        sl_eb1a.setOnClickListener(this)
        hideTitle()
        tv_submit.setOnClickListener(this)
        fl_heard.setPadding(0, getStatusBarHeight(), 0, 0)
        for (i in titleList) {
            eB1AFromTitleList.add(
                EB1AFromTitleBean(
                    i,
                    false
                )
            )
        }
        eB1AFromTitleAdapter.setOnItemClickListener { _, _, position ->
            for (item in eB1AFromTitleAdapter.data) {
                item.isSel = false
            }
            val item: EB1AFromTitleBean = eB1AFromTitleAdapter.data[position]
            item.isSel = true
            eB1AFromTitleAdapter.notifyDataSetChanged()
        }
    }

    // Gson JSON of each section's objectData, filled in by initTab and handed to the matching
    // fragment.
    private var jibenxinxi = ""
    private var zhijielvli = ""
    private var gerenjiangx = ""
    private var xeihuihuiyuan = ""
    private var meitizhuanfang = ""
    private var pingwei = ""
    private var duchuang = ""
    private var jigou = ""
    private var xeushuzuopin = ""
    private var yishuzhanshi = ""
    private var gaoshouru = ""
    private var shangye = ""
    private var tuijianxin = ""
    private var qianzlishi = ""

    // Matches each section's catalogueTitle exactly against a fixed set of titles. If two sections
    // share a title, the later one overwrites the earlier one, and a section with any other title
    // is ignored. These titles are separate from the tab labels in titleList, so a label can
    // differ from the title used for matching.
    private fun initTab() {
        val gson = Gson()
        taskTableDetailDataModel!!.data.forEach {
            when {
                it.catalogueTitle.equals("基本信息") -> {
                    jibenxinxiId = it.id
                    jibenxinxi = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("职业履历") -> {
                    zhiyelvliId = it.id
                    zhijielvli = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("行业个人奖项") -> {
                    gerenjiangxiangId = it.id
                    gerenjiangx = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("协会个人会员") -> {
                    xeihuihuiyuanId = it.id
                    xeihuihuiyuan = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("媒体专访") -> {
                    meitizhuanfangId = it.id
                    meitizhuanfang = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("曾担任的评审、评委、裁判") -> {
                    pingweiId = it.id
                    pingwei = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("独创性、原创性贡献") -> {
                    duchuangId = it.id
                    duchuang = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("重要机构、重要作用") -> {
                    jigouId = it.id
                    jigou = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("学术作品") -> {
                    xeushuzuopinId = it.id
                    xeushuzuopin = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("艺术展示") -> {
                    yishuzhanshiId = it.id
                    yishuzhanshi = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("高收入") -> {
                    gaoshouruId = it.id
                    gaoshouru = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("商业成功") -> {
                    shangyeId = it.id
                    shangye = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("推荐信") -> {
                    tuijianxinId = it.id
                    tuijianxin = gson.toJson(it.objectData)
                }
                it.catalogueTitle.equals("签证历史") -> {
                    qianzlishiId = it.id
                    qianzlishi = gson.toJson(it.objectData)
                }
            }
        }
        // The fragment order must follow titleList, because each tab's label is
        // titleList[position]. For example, position 5 is JudgesFragment and is labelled 评委/裁判.
        // Every fragment also receives writerTaskId and type.
        val fragments = arrayListOf(
            PersonalInformationFragment.newInstance(
                jibenxinxi, jibenxinxiId, writerTaskId, type
            ),
            CareerPortfolioFragment.newInstance(zhijielvli, zhiyelvliId, writerTaskId, type),
            IndividualAwardFragment.newInstance(gerenjiangx, gerenjiangxiangId, writerTaskId, type),
            IndividualMembersOfTheAssociationFragment.newInstance(
                xeihuihuiyuan, xeihuihuiyuanId, writerTaskId, type
            ),
            MediaInterviewsFragment.newInstance(meitizhuanfang, meitizhuanfangId, writerTaskId, type),
            JudgesFragment.newInstance(pingwei, pingweiId, writerTaskId, type),
            OriginalContributionFragment.newInstance(duchuang, duchuangId, writerTaskId, type),
            ImportantInstitutionsFragment.newInstance(jigou, jigouId, writerTaskId, type),
            AcademicWorksFragment.newInstance(xeushuzuopin, xeushuzuopinId, writerTaskId, type),
            ArtExhibitionFragment.newInstance(yishuzhanshi, yishuzhanshiId, writerTaskId, type),
            IncomesFragment.newInstance(gaoshouru, gaoshouruId, writerTaskId, type),
            BusinessSuccessFragment.newInstance(shangye, shangyeId, writerTaskId, type),
            RecommendationLetterFragment.newInstance(tuijianxin, tuijianxinId, writerTaskId, type),
            VisaHistoryFragment.newInstance(qianzlishi, qianzlishiId, writerTaskId, type)
        )
        val adapter = PagerAdapter(this, fragments)
        vp_eb1a.adapter = adapter
        // With swiping off, pages change only through tab taps or the popup's confirm.
        vp_eb1a.isUserInputEnabled = false
        //禁止ViewPager 左右滑动

        TabLayoutMediator(
            tab_eb1a, vp_eb1a,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val tabView = layoutInflater.inflate(R.layout.tab_country_text_icon, null)
                // Each tab uses the custom layout tab_country_text_icon. Its text view item_tab_tv
                // and indicator item_tab_img are what updateTabStyle restyles.
                val title = tabView.findViewById<TextView>(R.id.item_tab_tv)
                title.text = titleList[position]
                tab.customView = tabView
            }).attach()

        // 默认选中第一个Tab并更新样式
        tab_eb1a.getTabAt(0)?.select()
        // 手动更新第一个Tab的样式
        tab_eb1a.getTabAt(0)?.let {
            updateTabStyle(it)
        }

        // Tab选中与未选中状态事件监听
        tab_eb1a.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // 当前选中的Tab被重新选择，可以在这里添加处理逻辑
            }
        })

    }

    // When selected, the text gets color_409EFF and the indicator is shown. When unselected, the
    // text gets color_333333 and the indicator becomes INVISIBLE rather than GONE, so it keeps its
    // space in the layout.
    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean = true) {
        val tabView = tab.customView
        // 更新文字颜色
        tabView?.findViewById<TextView>(R.id.item_tab_tv)?.setTextColor(
            if (isSelected) {
                tabView.findViewById<TextView>(R.id.item_tab_tv).context.resources.getColor(
                    R.color.color_409EFF
                )
            } else {
                tabView.findViewById<TextView>(R.id.item_tab_tv).context.resources.getColor(
                    R.color.color_333333
                )
            }
        )
        // 更新指示图标可见性
        tabView?.findViewById<View>(R.id.item_tab_img)?.visibility =
            if (isSelected) View.VISIBLE else View.INVISIBLE
    }


    // Does nothing without extras. Otherwise it stores both ids and starts the detail request.
    override fun getNewsData() {
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            writerTaskId = bundle!!.getInt("writerTaskId")
            detailTableId = bundle!!.getInt("detailTableId")
            presenter.setEB1ATaskTable(bundle!!.getInt("writerTaskId"), bundle.getInt("detailTableId"))
            // type is assigned after the request is issued. initTab passes it to every fragment,
            // so it must be set before the response reaches setTaskTableDetailModel.
            type = bundle!!.getInt("type")

        }
    }

    // Created once and reused by every popup that is opened, so selection flags carry over between
    // openings.
    private val eB1AFromTitleAdapter by lazy { EB1AFromTitleAdapter() }
    private var eB1AFromTitleList: MutableList<EB1AFromTitleBean> = ArrayList()
    private var formTitlePopWindow: PopupWindow? = null
    // Its fourteen entries give the tab labels and the popup entries, by position, for the
    // fourteen fragments built in initTab.
    private val titleList = arrayListOf(
        "基本信息",
        "职业履历",
        "个人奖项",
        "协会个人会员",
        "媒体专访",
        "评委/裁判",
        "独创原创",
        "重要机构重要作用",
        "学术作品",
        "艺术展示",
        "高收入",
        "商业成功",
        "推荐信",
        "签证历史"
    )

    // Handles the header, the submit button and the two popup buttons. The popup buttons are
    // registered in showPopWindow each time it opens.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.sl_eb1a -> {
                showPopWindow()
            }

            R.id.tv_submit -> {
                presenter.setAccomplishDetailTabDataApp(writerTaskId.toString())

            }

            R.id.rtv_cancel -> {
                formTitlePopWindow?.dismiss()
            }

            R.id.sl_confirm -> {
                // Collects the positions of selected beans. Because of the single-selection click
                // handler, this list has zero or one entry.
                val selectedIndices =
                    eB1AFromTitleAdapter.data
                        .indices
                        .filter {
                            eB1AFromTitleAdapter.data[it].isSel
                        }
                selectedIndices.forEach { index ->
                    if (index < tab_eb1a.tabCount) {
                        tab_eb1a.getTabAt(index)
                            ?.let {
                                it.select()
                                // select() fires onTabSelected only for a tab that was not already
                                // selected, so this call also covers a reselected tab. For a tab
                                // that was not selected it repeats the same styling.
                                updateTabStyle(it)
                            }
                    }
                }
                formTitlePopWindow?.dismiss()
            }
        }
    }

    override fun setTaskTableDetailModel(taskTableDetailModel: TaskTableDetailModel) {
        // Only code 200 stores the model and builds the pager. Any other code is ignored here, and
        // a second successful call builds a new set of fragments.
        if (taskTableDetailModel.code != null && taskTableDetailModel.code == 200) {
            taskTableDetailDataModel = taskTableDetailModel
            initTab()
        }
    }


    override fun saveDetailTabDataApp(msgCode: MsgCode) {
        Tip.showTip(this, msgCode.msg)
    }

    override fun saveData(msgCode: MsgCode) {
        Tip.showTip(this, msgCode.msg)
        // Unlike saveDetailTabDataApp, this callback closes the screen after showing the message.
        finish()
    }

    override fun getErrorMsg(msg: String) {
        Tip.showTip(this, msg)
    }

    var eModel: List<EB1AModel.DataBean> = ArrayList()
    var personalInformationModel: EB1AModel.DataBean = EB1AModel.DataBean()
    var eB1APersonalInformationModel: GeRenXinXiModel = GeRenXinXiModel()
    var personalInformationList: List<Any> = ArrayList()
    var careerPortfolioModel: EB1AModel.DataBean = EB1AModel.DataBean()
    var eB1ACareerPortfolioModel: EB1ACareerPortfolioModel = EB1ACareerPortfolioModel()
    var careerPortfolioList: List<Any> = ArrayList()

    // Builds a new full-screen PopupWindow on every call and shows the shared adapter in a
    // three-column grid.
    @SuppressLint("ClickableViewAccessibility")
    private fun showPopWindow() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_from, null)
        formTitlePopWindow = PopupWindow(
            contentView,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        val rv_EB1A = contentView!!.findViewById<RecyclerView>(R.id.rv_title)
        rv_EB1A.layoutManager = GridLayoutManager(this, 3)
        rv_EB1A.adapter = eB1AFromTitleAdapter
        eB1AFromTitleAdapter.setList(eB1AFromTitleList)

        contentView.findViewById<RoundTextView>(R.id.rtv_cancel).setOnClickListener(this)
        contentView.findViewById<ShadowLayout>(R.id.sl_confirm).setOnClickListener(this)
        // Focusable plus outside-touchable lets a back press or a tap outside dismiss it. Turning
        // clipping off lets it extend past the screen edges.
        formTitlePopWindow!!.isFocusable = true
        formTitlePopWindow!!.isOutsideTouchable = true
        formTitlePopWindow!!.isClippingEnabled = false
        formTitlePopWindow!!.isTouchable = true
        val location = IntArray(2)
        tab_eb1a.getLocationOnScreen(location)
        // Adds the tab layout's on-screen top to its bottom edge within its parent. For example, a
        // screen top of 300 and a bottom of 120 give y = 420.
        val y: Int = location[1] + tab_eb1a.bottom
        formTitlePopWindow!!.showAtLocation(tab_eb1a.rootView, Gravity.NO_GRAVITY, 0, y)

    }
}
