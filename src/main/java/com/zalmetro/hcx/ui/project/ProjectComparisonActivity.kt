/*
 * Shows a two-column comparison table between a project passed in through the launching intent and
 * a second project the user picks from a list. initView reads the left project from the "data"
 * extra, getNewsData asks the presenter for the migrate-type dictionary, and getImmigrantType
 * builds the table with left values and "-" on the right. Tapping a picker view opens
 * ProjectListActivity, and when it returns, onActivityResult requests the chosen project's details
 * so setProjectDetailData can rebuild every row with both sides. Both builders write into the
 * shared projectContrastBean list and hand it to projectContrastBodyAdapter.
 */
package com.zalmetro.hcx.ui.project

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ProjectContrastBodyAdapter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.project.ProjectContrastBean
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.ProjectComparisonPresenter
import com.zalmetro.hcx.mvp.view.ProjectComparisonView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils
import kotlinx.android.synthetic.main.activity_project_contrast.*

class ProjectComparisonActivity : KTBaseActivity<ProjectComparisonPresenter>(), ProjectComparisonView, View.OnClickListener {
    
    // Left-hand project, parsed once in initView; every later method dereferences it with !!, so
    // the "data" extra must be present.
    private var projectDetailDataBean: ProjectDetailBean? = null
    // Rows of the table, each a title with left and right text; one list instance is reused and
    // given to the adapter after every rebuild.
    private var projectContrastBean: ArrayList<ProjectContrastBean> = arrayListOf()
    private val projectContrastBodyAdapter = ProjectContrastBodyAdapter()
    // Request and result codes for the project picker; onActivityResult loads a project only when
    // both match.
    private val REQUEST_CODE = 1
    private val RESULT_CODE = 101
    // Left project's migrate-type labels as produced in getImmigrantType, kept so
    // setProjectDetailData can reuse them without redoing the lookup; stays "-" when the left
    // project has no types.
    private var leftMigrateTypes = "-"
    private var rightMigrateTypes = "-"
    
    // Migrate-type dictionary saved by getImmigrantType; setProjectDetailData needs it to
    // translate the right project's type values into labels.
    private var dictionariesBeanData: DictionariesBean? = null
    
    override fun createPresenter(): ProjectComparisonPresenter {
        return ProjectComparisonPresenter(this)
    }
    
    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_project_contrast, null)
    }
    
    override fun initView() {
        setTranslucentStatus(true)
        hideTitle()
        // Pushes the header down by the status bar height so its content starts below the bar.
        findViewById<FrameLayout>(R.id.fl_heard).setPadding(0, getStatusBarHeight(), 0, 0)
        val bundles = intent.extras
        if (bundles != null) {
            projectDetailDataBean = ProjectDetailBean.objectFromData(bundles.getString("data"))
        }
        tvProjectName.text = projectDetailDataBean!!.data.subProjectName
        
        findViewById<RecyclerView>(R.id.rv_body).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_body).adapter = projectContrastBodyAdapter
        
        tvRightProjectImg.setOnClickListener(this)
        imgFinish.setOnClickListener(this)
        tvChangeProject.setOnClickListener(this)
    }
    
    override fun getNewsData() {
        // Fetches the dictionary that maps migrate-type values to labels; getImmigrantType takes
        // such a dictionary and builds the first, left-only version of the table.
        presenter.getImmigrantType("grp_migrate_type")
    }
    
    // Rebuilds the whole table for both projects. Relies on getImmigrantType having run first: it
    // reads dictionariesBeanData with !! and reuses leftMigrateTypes instead of recomputing the
    // left labels.
    override fun setProjectDetailData(projectDetailBean: ProjectDetailBean) {
        tvProjectRightName.text = projectDetailBean.data.subProjectName
        // Clearing first avoids appending a second set of rows after those added by
        // getImmigrantType.
        projectContrastBean.clear()
        projectContrastBean.add(ProjectContrastBean(
                "国家及地区",
                projectDetailDataBean!!.data.countryName,
                projectDetailBean.data.countryName)
        )
        if (!TextUtils.isEmpty(projectDetailBean.data.project.migrateTypes)) {
            val array = projectDetailBean.data.project.migrateTypes.split(",")
            val strings: MutableList<String> = mutableListOf()
            // The outer loop walks the dictionary and the inner loop the split values, so labels
            // come out in dictionary order and a value listed twice yields its label twice.
            // Example: types "5,2" with entries 2→B and 5→C gives [B, C]; values with no entry are
            // dropped.
            for (i in 0 until dictionariesBeanData!!.data.size) {
                for (j in array.indices) {
                    if (array[j] == dictionariesBeanData!!.data[i].dictValue) {
                        strings.add(dictionariesBeanData!!.data[i].dictLabel)
                    }
                }
            }
            // Joins labels one per line: [B, C] becomes "B\nC\n", then the last newline is cut to
            // give "B\nC".
            val buffer = StringBuffer()
            for (string in strings) {
                buffer.append(string).append("\n")
            }
            // Drop the trailing line break, if any label was found
            if (buffer.isNotEmpty()) {
                buffer.deleteCharAt(buffer.length - 1)
            }
            rightMigrateTypes = buffer.toString()
            projectContrastBean.add(ProjectContrastBean(
                    "项目类型",
                    leftMigrateTypes,
                    rightMigrateTypes))
        } else {
            projectContrastBean.add(ProjectContrastBean(
                    "项目类型",
                    leftMigrateTypes,
                    "-"))
        }
        // Rows with no fixed source start as "-" on both sides and can be filled from
        // useConditions below.
        projectContrastBean.add(ProjectContrastBean(
                "办理周期",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "身份类型",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "是否投资",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "投资额度",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "语言要求",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "学历要求",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "随行子女年龄",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "家庭成员",
                "-",
                "-"))
        
        projectContrastBean.add(ProjectContrastBean(
                "资产要求",
                "-",
                "-"))
        // Only the country, type and total-cost rows come from bean fields; amounts go through
        // AppUtils.toPrice and get a "¥ " prefix.
        projectContrastBean.add(ProjectContrastBean(
                "合同总费用",
                "¥ ${AppUtils.toPrice(projectDetailDataBean!!.data.mainAmount)}",
                "¥ ${AppUtils.toPrice(projectDetailBean.data.mainAmount)}"))
        projectContrastBean.add(ProjectContrastBean(
                "捐款额度",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "存款额度",
                "-",
                "-"))
        
        // Overlays each project's useConditions onto rows whose title equals the condition name
        // exactly; unmatched conditions are ignored, and a later condition with the same name
        // overwrites an earlier one.
        for (leftBean in projectDetailDataBean!!.data.project.useConditions) {
            for (rightBean in projectContrastBean) {
                if (leftBean.name == rightBean.title) {
                    rightBean.leftName = leftBean.content
                }
            }
        }
        
        // Same matching for the right project, writing rightName instead of leftName.
        for (leftBean in projectDetailBean.data.project.useConditions) {
            for (rightBean in projectContrastBean) {
                if (leftBean.name == rightBean.title) {
                    rightBean.rightName = leftBean.content
                }
            }
        }
        
        // Passes the same list instance, now rebuilt in place.
        projectContrastBodyAdapter.setList(projectContrastBean)
    }
    
    // Stores the dictionary and builds the initial table with only the left project filled in; row
    // titles and order match those in setProjectDetailData, with the right column left as "-"
    // throughout.
    override fun getImmigrantType(dictionariesBean: DictionariesBean) {
        dictionariesBeanData = dictionariesBean
        projectContrastBean.add(ProjectContrastBean(
                "国家及地区",
                projectDetailDataBean!!.data.countryName,
                "-")
        )
        if (!TextUtils.isEmpty(projectDetailDataBean!!.data.project.migrateTypes)) {
            val array = projectDetailDataBean!!.data.project.migrateTypes.split(",")
            val strings: MutableList<String> = mutableListOf()
            for (i in 0 until dictionariesBean.data.size) {
                for (j in array.indices) {
                    if (array[j] == dictionariesBean.data[i].dictValue) {
                        strings.add(dictionariesBean.data[i].dictLabel)
                    }
                }
            }
            val buffer = StringBuffer()
            for (string in strings) {
                buffer.append(string).append("\n")
            }
            // Drop the trailing line break, if any label was found
            if (buffer.isNotEmpty()) {
                buffer.deleteCharAt(buffer.length - 1)
            }
            // Saved for setProjectDetailData, which reuses it as the left cell of the type row.
            leftMigrateTypes = buffer.toString()
            projectContrastBean.add(ProjectContrastBean(
                    "项目类型",
                    leftMigrateTypes,
                    "-"))
        } else {
            // Without migrate types the row shows "-" and leftMigrateTypes keeps its initial "-".
            projectContrastBean.add(ProjectContrastBean(
                    "项目类型",
                    "-",
                    "-"))
        }
        projectContrastBean.add(ProjectContrastBean(
                "办理周期",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "身份类型",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "是否投资",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "投资额度",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "语言要求",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "学历要求",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "随行子女年龄",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "家庭成员",
                "-",
                "-"))
        
        projectContrastBean.add(ProjectContrastBean(
                "资产要求",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "合同总费用",
                "¥ ${AppUtils.toPrice(projectDetailDataBean!!.data.mainAmount)}",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "捐款额度",
                "-",
                "-"))
        projectContrastBean.add(ProjectContrastBean(
                "存款额度",
                "-",
                "-"))
        
        // Only left conditions are applied here, as no right project has been chosen yet.
        for (leftBean in projectDetailDataBean!!.data.project.useConditions) {
            for (rightBean in projectContrastBean) {
                if (leftBean.name == rightBean.title) {
                    rightBean.leftName = leftBean.content
                }
            }
        }
        
        projectContrastBodyAdapter.setList(projectContrastBean)
    }
    
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgFinish -> {
                finish()
            }
            // Both the placeholder image and the change button open the project list with type 1
            // in its extras, expecting a result under REQUEST_CODE.
            R.id.tvRightProjectImg, R.id.tvChangeProject -> {
                val bundles1 = Bundle()
                bundles1.putInt("type", 1)
                val intent = Intent(this, ProjectListActivity::class.java)
                intent.putExtras(bundles1)
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Swaps the placeholder for the right project's name view; the name text itself is set
            // in setProjectDetailData.
            tvProjectRightName.visibility = View.VISIBLE
            tvRightProjectImg.visibility = View.GONE
            // The string template turns the serializable id into text, so a missing intent or
            // extra becomes the text "null".
            val mId = "${data?.getSerializableExtra("id")}"
            LogUtils.debug("TAG", mId)
            // setProjectDetailData is the view method that fills the right column from a
            // ProjectDetailBean.
            presenter.getProjectDetailData(mId)
        }
    }
    
    // Does nothing, so a failed request leaves the table as it was.
    override fun getErrorMsg(msg: String) {
    
    }
    
    
}
