/*
 * Shows one page of a CustomViewPager: a list of news items built in initView, shown through
 * ProjectNewsAdapter in a RecyclerView that does not scroll by itself, where a tap on any item
 * opens ProjectDetailActivity. setVp must be called before the view is built, because initView
 * dereferences the pager with !! and registers the root view with it at the given position. While
 * the page is visible, bottomObserver listens on the "project_bottom" LiveEventBus channel;
 * setUserVisibleHint adds and removes it, and onDestroy removes it for good.
 */
package com.zalmetro.hcx.ui.project

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ProjectNewsAdapter
import com.zalmetro.hcx.bean.home.HomeTabBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.ktbase.KtNullPresenter
import com.zalmetro.hcx.ktbase.KtNullView
import com.zalmetro.hcx.utils.CustomViewPager
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.LogUtils
import kotlinx.android.synthetic.main.fragment_project_information.*

class ProjectInformationFragment : KTBaseFragment<KtNullPresenter>(), KtNullView {
    // Null until setVp runs, so initView throws if the fragment is built before setVp.
    private var vp: CustomViewPager? = null
    private var position = 0
    private lateinit var projectID:String
    // initView appends ten entries on every call, so building the view twice on the same instance
    // hands the adapter twenty.
    val list = ArrayList<HomeTabBean>()
    fun setVp(vp: CustomViewPager, position: Int, projectID:String) {
        this.vp = vp
        this.position = position
        this.projectID = projectID
    }

    override fun createPresenter(): KtNullPresenter {
        return KtNullPresenter(this)
    }

    override fun getNewsData() {


    }

    override fun getLayout(): Int {
        return R.layout.fragment_project_information
    }

    private var projectCaseAdapter = ProjectNewsAdapter()
    // Kept as one stored instance so that removeObserver can match the same object that
    // observeForever registered.
    private val bottomObserver = Observer<String> {
        LogUtils.debug("LLLL","到底了")
    }
    override fun initView(root: View) {
        list.add(HomeTabBean(R.mipmap.erro_img, "测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据"))
        list.add(HomeTabBean(R.mipmap.erro_img, "测试"))
        list.add(HomeTabBean(R.mipmap.erro_img, "测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据"))
        list.add(HomeTabBean(R.mipmap.erro_img, "测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据"))
        list.add(HomeTabBean(R.mipmap.erro_img, "测试"))
        list.add(HomeTabBean(R.mipmap.erro_img, "测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据"))
        list.add(HomeTabBean(R.mipmap.erro_img, "测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据"))
        list.add(HomeTabBean(R.mipmap.erro_img, "测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据"))
        list.add(HomeTabBean(R.mipmap.erro_img, "测试"))
        list.add(HomeTabBean(R.mipmap.erro_img, "测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据测试数据"))
        projectCaseAdapter.setList(list)
        // With canScrollVertically returning false, the RecyclerView never scrolls its own content
        // vertically.
        rv_project_news.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {      //禁止滑动
                return false
            }
        }
        rv_project_news.adapter = projectCaseAdapter
        // The listener ignores the adapter, view and position arguments, so every item opens the
        // detail screen with the same bundle.
        projectCaseAdapter.setOnItemClickListener { _, _, _ ->
            val bundle = Bundle()
            bundle.putString("id", "1")
            // activity is null once the fragment is detached, and then a tap does nothing.
            activity?.let {
                IntentUtils.skip(
                    it,
                    ProjectDetailActivity().javaClass,
                    false,
                    bundle
                )
            }
        }
        // Hands the inflated root to the pager under this page's index, using the position that
        // setVp stored.
        vp!!.setObjectForPosition(root, position)
    }



    /**
     * setUserVisibleHint这个方法是fragment是否对用户可见状态改变的回调
     * @param isVisibleToUser
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the change to visible registers the "project_bottom" listener. Becoming hidden
        // removes it.
        LiveEventBus
            .get("project_bottom", String::class.java)
            .removeObserver(bottomObserver)
        // Because the observer was just removed, a repeated true callback does not register a
        // second copy.
        if (isVisibleToUser){
//            监听滑动到底部的消息
            LiveEventBus
                .get("project_bottom", String::class.java)
                .observeForever(bottomObserver)
        }
    }

    override fun onDestroy() {
        // observeForever is not tied to a lifecycle, so without this removal the bus would keep
        // the observer, and the fragment it captures, after destruction.
        LiveEventBus
            .get("project_bottom", String::class.java)
            .removeObserver(bottomObserver)
        super.onDestroy()
    }
}
