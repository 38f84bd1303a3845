/*
 * Shows a list of projects filtered by a chosen country and a chosen migration-type label, and
 * either opens a project's detail page or returns its id to the caller. Loading is chained:
 * getNewsData asks the presenter for countries, getCountryListData fills the vertical country list
 * and requests labels, and getLabData fills the horizontal label list and sends the first project
 * request. Every filter change ends in getData, which builds the request map.
 * getCountryProjectData receives each reply, hides the skeleton and ends any refresh. countryID
 * and labId hold the current filter pair, which all the handlers read and update.
 */
package com.zalmetro.hcx.ui.project

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ProjectAdapter
import com.zalmetro.hcx.adapter.ProjectCountryTopAdapter
import com.zalmetro.hcx.adapter.ProjectLeftLabAdapter
import com.zalmetro.hcx.bean.country.CountryListDataBean
import com.zalmetro.hcx.bean.country.CountryProjectListBean
import com.zalmetro.hcx.bean.country.CountryTopBean
import com.zalmetro.hcx.bean.country.CountryTopDataBean
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.ProjectListPresenter
import com.zalmetro.hcx.mvp.view.ProjectListView
import com.zalmetro.hcx.ui.country.CountryListActivity
import com.zalmetro.hcx.utils.CenterLayoutManager
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.LogUtils

import kotlinx.android.synthetic.main.activity_project_list.*

class ProjectListActivity : KTBaseActivity<ProjectListPresenter>(), ProjectListView,
    View.OnClickListener{
    override fun createPresenter(): ProjectListPresenter {
        return ProjectListPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_project_list, null)

    }

    // 0 means browsing, so a tap opens the project detail page; any other value from the "type"
    // extra makes a tap send the project id back to the caller and close this screen.
    private var clickType = 0
    // Kept so getCountryProjectData can hide the placeholder; it is replaced each time a label tap
    // binds a new one.
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    override fun initView() {
        setTranslucentStatus(true)
        img_more.setOnClickListener(this)
        val intent1 = intent
        if (intent1 != null) {
            val bundle = intent1.extras
            // Bundle.getInt gives 0 when the key is missing, and a null bundle also falls back to
            // 0.
            clickType = bundle?.getInt("type") ?: 0
            LogUtils.debug(TAG, clickType.toString() + "")
        }
        // The label row scrolls horizontally through centerLayoutManager, which is also used to
        // centre a tapped label.
        rv_counrv_country_toptry_top.layoutManager = centerLayoutManager
        rv_counrv_country_toptry_top.adapter = projectLabAdapter
        rv_project_right.layoutManager = LinearLayoutManager(this@ProjectListActivity)
        rv_project_right.adapter = projectAdapter
        // Builds the view the project adapter shows when its list is empty.
        val view = LayoutInflater.from(this@ProjectListActivity)
            .inflate(R.layout.activity_null, null)
        val tvNullTip = view.findViewById<TextView>(R.id.tvNullTip)
        tvNullTip.text = "新内容即将上线，敬请期待"
        projectAdapter.setEmptyView(view)

        // Covers the project list with shimmering placeholder rows until the first reply reaches
        // getCountryProjectData.
        skeletonScreen = Skeleton.bind(rv_project_right)
            .adapter(projectAdapter)
            .shimmer(true)
            .angle(20)
            .frozen(true)
            .duration(2000)
            .color(R.color.color_80D8D8D8)
            .load(R.layout.item_project_skeletonlayout)
            .show()
        initCountry()
        // Label tap: centres the label, makes it the only selected one, stores its id and reloads
        // with the current country; the skeleton is shown again because every reply hides it.
        projectLabAdapter.setOnItemClickListener { adapter, view12, position ->
            centerLayoutManager.smoothScrollToPosition(rv_counrv_country_toptry_top, RecyclerView.State(), position)
            val data = projectLabAdapter.data
            for (bean in data) {
                bean.isSel = false
            }
            projectLabAdapter.data[position].isSel = true
            projectLabAdapter.notifyDataSetChanged()
            labId = projectLabAdapter.getItem(position).id
            skeletonScreen = Skeleton.bind(rv_project_right)
                .adapter(projectAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(true)
                .duration(2000)
                .color(R.color.color_80D8D8D8)
                .load(R.layout.item_project_skeletonlayout)
                .show()
            getData(countryID, labId)
        }
        // What a project tap does depends on clickType, which was read once in initView.
        projectAdapter.setOnItemClickListener { adapter, view13, position ->
            if (clickType == 0) {
                val bundle1 = Bundle()
                bundle1.putString("id", projectAdapter.getItem(position).subProjectId.toString())
                IntentUtils.skip(
                    this@ProjectListActivity,
                    ProjectDetailActivity().javaClass,
                    false,
                    bundle1
                )
            } else {
                // Adds the sub-project id to the launching intent and returns it with RESULT_CODE,
                // the same code that onActivityResult expects back from CountryListActivity.
                val data = projectAdapter.data
                setResult(
                    RESULT_CODE,
                    intent.putExtra(
                        "id",
                        data[position]
                            .subProjectId.toString()
                    )
                )
                finish()
            }
        }
        // Pull-to-refresh resets the label filter to the first entry but keeps the current
        // country; the spinner stops in getCountryProjectData.
        srl_project.setOnRefreshListener {
            val data = projectLabAdapter.data
            for (i in data.indices) {
                projectLabAdapter.data[i].isSel = false
            }
            // Index 0 is the "allLab" entry that getLabData puts first, so the labels must already
            // be loaded.
            projectLabAdapter.data[0].isSel = true
            labId = "allLab"
            getData(countryID, "allLab")
            projectCountryTopAdapter.notifyDataSetChanged()
            projectLabAdapter.notifyDataSetChanged()
        }
    }


    private val projectCountryTopAdapter = ProjectCountryTopAdapter()
    private var countryTopList: ArrayList<CountryTopDataBean> = ArrayList()
    private val projectLabAdapter = ProjectLeftLabAdapter()
    private var projectLabList: ArrayList<CountryTopBean> = ArrayList()
    private val projectAdapter: ProjectAdapter = ProjectAdapter()
    private var countryID: String = ""
    private val REQUEST_CODE = 1 //startActivityForResult第二个参数 请求码
    private val RESULT_CODE = 101 //setResult 第一个参数 返回码
    private val centerLayoutManager = CenterLayoutManager(
        this@ProjectListActivity,
        RecyclerView.HORIZONTAL,
        false
    )
    // Current label filter; getData drops the label filter when the value is "allLab".
    private var labId: String = ""
    // Starts the load chain; labels are requested only after the countries arrive, in
    // getCountryListData.
    override fun getNewsData() {
        presenter.getCountryData()  //获取所有国家
        presenter.getLog()
    }

    private val TAG = "ProjectListActivity"

    fun initCountry() {
        rv_label_left.adapter = projectCountryTopAdapter
        rv_label_left.layoutManager = LinearLayoutManager(this@ProjectListActivity)
        // Country tap: clears every flag, selects the tapped row and marks the neighbour above as
        // isTop and the one below as isBottom. For example, tapping position 2 of 5 sets item 1
        // isTop and item 3 isBottom.
        projectCountryTopAdapter.setOnItemClickListener { adapter, view, position ->
            for (datum in projectCountryTopAdapter.data) {
                datum.isSel = false
                datum.isBottom = false
                datum.isTop = false
            }
            projectCountryTopAdapter.getItem(position).isSel = true
            if (position == 0) {
                // getOrNull keeps a one-item list from failing when the first row is tapped.
                projectCountryTopAdapter.data.getOrNull(position + 1)?.isBottom = true
            } else if (position == projectCountryTopAdapter.data.size - 1) {
                projectCountryTopAdapter.getItem(position - 1).isTop = true
            } else {
                projectCountryTopAdapter.getItem(position - 1).isTop = true
                projectCountryTopAdapter.getItem(position + 1).isBottom = true
            }
            countryID = projectCountryTopAdapter.getItem(position).id
            // The current labId is kept, so only the country filter changes.
            getData(countryID, labId)
            projectCountryTopAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the country picker with type 1 and waits for the chosen name in
            // onActivityResult.
            R.id.img_more -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                val intent = Intent(this@ProjectListActivity, CountryListActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_CODE)

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finds the row whose name equals the returned "countryName", selects it, scrolls to it
        // and reloads; all other rows are deselected. The isTop and isBottom flags are not touched
        // here.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            val select = data?.getSerializableExtra("countryName")
            for (i in projectCountryTopAdapter.data.indices) {
                if (projectCountryTopAdapter.data[i].name == select) {
                    projectCountryTopAdapter.data[i].isSel = true
                    rv_label_left.smoothScrollToPosition(i)
                    projectCountryTopAdapter.notifyDataSetChanged()
                    countryID = projectCountryTopAdapter.data[i].id
                    getData(countryID, labId)
                } else {
                    projectCountryTopAdapter.data[i].isSel = false
                }
            }
        }
    }

    // Puts all groups' countries into one list, headed by the preselected "allCountry" entry, and
    // keeps only countries with a projectCount above 0. For example, counts of 3, 0 and 5 give
    // three rows: the "allCountry" entry and two countries.
    override fun getCountryListData(countryListDataBean: CountryListDataBean) {
        //加载移民类型标签
        presenter.getImmigrantType("grp_migrate_type")
        countryTopList.add(CountryTopDataBean("全部", "allCountry", true))
        for (i in countryListDataBean.data.indices) {
            for (l in countryListDataBean.data[i].countrys.indices) {
                if (countryListDataBean.data[i].countrys[l].projectCount > 0) {
                    countryTopList.add(
                        CountryTopDataBean(
                            countryListDataBean.data[i].countrys[l].countryName,
                            countryListDataBean.data[i].countrys[l].id.toString(),
                            false
                        )
                    )
                }
            }
        }
        projectCountryTopAdapter.setList(countryTopList)
    }

    override fun getErrorMsg(msg: String) {

    }

    // Builds the label row with "allLab" first, then one entry per dictionary item, using
    // dictLabel as the text and dictValue as the id. It then sends the first project request using
    // the first entry of each list.
    override fun getLabData(dictionariesBean: DictionariesBean) {
        projectLabList.add(CountryTopBean("全部", "allLab", true))
        for (i in dictionariesBean.data.indices) {
            projectLabList.add(
                CountryTopBean(
                    dictionariesBean.data[i].dictLabel,
                    dictionariesBean.data[i].dictValue,
                    false
                )
            )
        }
        projectLabAdapter.setList(projectLabList)
        labId = projectLabList[0].id
        // Reads country item 0, so the country adapter must already hold its list when this
        // callback runs.
        countryID = projectCountryTopAdapter.getItem(0).id
        getData(countryID, labId)
    }

    // Handles every project reply: hides the skeleton, re-enables pull-to-refresh and stops its
    // spinner, then replaces the list. An empty list shows the view set in initView.
    override fun getCountryProjectData(countryProjectListBean: CountryProjectListBean) {
        skeletonScreen!!.hide()
        srl_project.isEnabled = true
        srl_project.isRefreshing = false
        projectAdapter.setList(countryProjectListBean.data.list)
    }

    override fun getLog(msgCode: MsgCode) {

    }

    // Builds the request: "recommend" asks only for hot projects and ignores the label, and
    // otherwise "allCountry" and "allLab" leave out their filter. For example, getData("12",
    // "allLab") sends reqData {countryId=12} with pageNum 1 and pageSize 100, so only one page is
    // requested.
    fun getData(id: String, migrateTypes: String) {
        val map1: MutableMap<String, Any> = HashMap()
        if (id == "recommend") {
            map1["whetherHot"] = 1
        } else {
            if (id != "allCountry") {
                map1["countryId"] = id
            }
            if (migrateTypes != "allLab") {
                map1["migrateTypes"] = migrateTypes
            }
        }
        val map = HashMap<String, Any>()
        map["pageNum"] = 1
        map["pageSize"] = 100
        map["reqData"] = map1
        presenter.getProjectList(map)
    }
}
