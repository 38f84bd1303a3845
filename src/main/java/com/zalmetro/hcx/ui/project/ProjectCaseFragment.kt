/*
 * Shows one project's success cases as a list that loads 10 at a time inside a custom view pager.
 * The host must call setVp before the view is built, because initView and getData read what it
 * stores. getNewsData asks the presenter for page 1, and an EventBus bottom message asks for the
 * next page only while this tab is visible. The presenter answers through getProjectCase or
 * getErrorMsg, which fill the adapter or roll back pageNum. The fragment registers with EventBus
 * in initView and unregisters in onDestroy.
 */
package com.zalmetro.hcx.ui.project

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ProjectSuccessCaseAdapter
import com.zalmetro.hcx.bean.anli.SuccessCaseListBean
import com.zalmetro.hcx.bean.pay.MessageEvent
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.ProjectCasePresenter
import com.zalmetro.hcx.mvp.view.ProjectCaseView
import com.zalmetro.hcx.ui.success_case.SuccessfulCasesDetailActivity
import com.zalmetro.hcx.utils.CustomViewPager
import com.zalmetro.hcx.utils.EventBusMsgType
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.Tip
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProjectCaseFragment : KTBaseFragment<ProjectCasePresenter>(), ProjectCaseView {
    private var vp: CustomViewPager? = null
    /**
     * Must run before initView, which calls vp!!; getData later sends the stored projectID, and
     * position is this tab's index in the pager.
     */
    fun setVp(vp: CustomViewPager, position: Int, projectID: String) {
        this.vp = vp
        position1 = position
        this.projectID = projectID
    }

    override fun getLayout(): Int = R.layout.fragment_project_case

    override fun createPresenter(): ProjectCasePresenter {
        return ProjectCasePresenter(this)
    }

    override fun initView(root: View) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val layoutManager: LinearLayoutManager =
            object : LinearLayoutManager(activity) {
                // The list never scrolls by itself; more pages arrive only through event 1002 in
                // onListBottomReached.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        view!!.findViewById<RecyclerView>(R.id.rv_success_case).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.rv_success_case).adapter =
            projectSuccessCaseAdapter
        // One Bundle serves every click; the "id" key is overwritten each time, so each launch
        // carries the tapped item's id.
        val bundle = Bundle()
        projectSuccessCaseAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            bundle.putString("id", projectSuccessCaseAdapter.getItem(position).id.toString())
            IntentUtils.skip(
                requireContext(),
                SuccessfulCasesDetailActivity::class.java,
                false,
                bundle
            )
        }
        // Links this tab's root view to its index in the pager, using the position given to setVp.
        vp!!.setObjectForPosition(root, position1)
    }

    /**
     * Restarts paging, so getProjectCase will replace the list instead of appending to it.
     */
    override fun getNewsData() {
        pageNum = 1
        getData(pageNum)
    }

    override fun getErrorMsg(msg: String) {
        // A failed first page leaves pageNum at 1; a failed later page undoes the increment from
        // onListBottomReached, so failing page 3 sets pageNum back to 2 and the next bottom event
        // asks for page 3 again.
        if (pageNum > 1) {
            pageNum--
            projectSuccessCaseAdapter.loadMoreModule.loadMoreFail()
        }
    }
    override fun getProjectCase(projectCaseDataBean: SuccessCaseListBean) {
        // The first page replaces the adapter's contents; fewer than 10 items means no more pages,
        // so 7 items end loading while 10 keep it open.
        if (pageNum == 1) {
            if (projectCaseDataBean.data!!.list == null || projectCaseDataBean.data!!
                    .list!!.isEmpty()
            ) {
                projectSuccessCaseAdapter.setList(null)
                projectSuccessCaseAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                projectSuccessCaseAdapter.setList(projectCaseDataBean.data!!.list)
                if (projectCaseDataBean.data!!.list!!.size < 10) {
                    projectSuccessCaseAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    projectSuccessCaseAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else {
            // Later pages append instead, and an empty page ends loading and shows a tip.
            if (projectCaseDataBean.data!!.list == null || projectCaseDataBean.data!!
                    .list!!.isEmpty()
            ) {
                projectSuccessCaseAdapter.loadMoreModule.loadMoreEnd()
                Tip.showTip(activity, "暂无更多")
            } else {
                val datas = projectCaseDataBean.data!!.list
                if (datas != null) {
                    projectSuccessCaseAdapter.addData(datas)
                }
                if (projectCaseDataBean.data!!.list!!
                        .size < 10
                ) {
                    projectSuccessCaseAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    projectSuccessCaseAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    private val projectSuccessCaseAdapter = ProjectSuccessCaseAdapter()
    /**
     * The map is reused, so each call overwrites the same three keys; a null projectID is sent as
     * the text "null".
     */
    fun getData(pageNum: Int) {
        hashMap["pageNum"] = pageNum
        hashMap["pageSize"] = 10
        hashMap["projectNum"] = projectID.toString()
        presenter.getProjectCaseData(hashMap)
    }

    private val hashMap = HashMap<String, Any>()
    private var pageNum = 1
    private var position1 = 0
    private var projectID: String? = null
    private var isShow = false
    /**
     * isShow keeps the last visibility hint so that only the visible tab answers bottom events.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isShow = isVisibleToUser
    }

    // Loads the next page, but only for the tab that is currently visible
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListBottomReached(messageEvent: MessageEvent) {
        if (messageEvent.eventType == EventBusMsgType.msgBottom && isShow) {
            // The pre-increment raises pageNum before the request, so the reply is handled as a
            // later page.
            getData(++pageNum)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this)
    }
}
