/*
 * Shows the process steps of one project detail as a list that does not scroll, plus the total
 * cycle text, and registers its root view with a CustomViewPager. setVp supplies the pager, the
 * position and the detail bean, and it must run before initView. initView reads all three and
 * dereferences the pager; without setVp the bean is the default one.
 */
package com.zalmetro.hcx.ui.project

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.csdn.roundview.RoundTextView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ProjectProcessAdapter
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.bean.project.ProjectStepBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.CustomViewPager

class ProjectProcessFragment : KTBaseFragment<KtNullPresenter>(), KtNullView {

    /**
     * Index under which this page registers its root view with the pager.
     */
    private var position = 0
    private var vp: CustomViewPager? = null
    private var projectProcessAdapter = ProjectProcessAdapter()
    fun setVp(
        vp: CustomViewPager,
        position: Int,
        projectDetailBean: ProjectDetailBean
    ) {
        this.vp = vp
        this.position = position
        this.projectDetailBean = projectDetailBean
    }

    private var projectDetailBean: ProjectDetailBean = ProjectDetailBean()
    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_project_process
    }

    override fun initView(root: View) {
        // Clearing first keeps a repeated initView from adding the steps twice.
        projectStepBean.clear()
        for (i in projectDetailBean.data.grpSubprojectFlowVoList.indices) {
            // Only flow entries whose whetherShow is exactly 1 become steps; null or any other
            // value is skipped.
            if (projectDetailBean.data
                    .grpSubprojectFlowVoList[i].whetherShow != null && projectDetailBean.data
                    .grpSubprojectFlowVoList[i].whetherShow == 1
            ) {
                projectStepBean.add(
                    ProjectStepBean(
                        projectDetailBean.data
                            .grpSubprojectFlowVoList[i].title,
                        projectDetailBean.data
                            .grpSubprojectFlowVoList[i].explain
                    )
                )
            }
        }
        projectProcessAdapter.setList(projectStepBean)
        // Vertical scrolling is turned off, so the step list never scrolls by itself.
        view!!.findViewById<RecyclerView>(R.id.rv_process).layoutManager =
            object : LinearLayoutManager(activity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        view!!.findViewById<RecyclerView>(R.id.rv_process).adapter =
            projectProcessAdapter
        view!!.findViewById<RoundTextView>(R.id.tvpRojectCycle).text =
            "总办理周期" + projectDetailBean.data.grpProjectCostVo.projectCycle

        // Links this page's root view to its position in the pager.
        vp!!.setObjectForPosition(root, position)
    }

    override fun getNewsData() {

    }

    /**
     * Shared step list that initView rebuilds and passes to the adapter.
     */
    private var projectStepBean: ArrayList<ProjectStepBean> = ArrayList()
}
