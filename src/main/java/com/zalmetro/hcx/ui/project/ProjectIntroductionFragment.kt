/*
 * Shows a project's introduction from the ProjectDetailBean passed in through setVp: the
 * advantages list, plus two HTML sections rendered in WebViews that can be expanded and collapsed.
 * initView sets the advantages layout, then chooses a text or an image adapter by advantageType.
 * Next, initWeb rewrites the apply and brief HTML with AppUtils.replacementInfo and loads it, and
 * finally the view is registered with the hosting CustomViewPager. setVp must run before initView,
 * which reads the pager with !! and the bean; without it the bean is a freshly constructed
 * ProjectDetailBean. The CountryDetailView callbacks have empty bodies here.
 */
package com.zalmetro.hcx.ui.project

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.ProjectAdvantagesAdapter
import com.zalmetro.hcx.adapter.ProjectAdvantagesImgAdapter
import com.zalmetro.hcx.bean.country.CountryDetailBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.ktbase.KTBaseFragment
import com.zalmetro.hcx.mvp.presenter.CountryDetailPresenter
import com.zalmetro.hcx.mvp.view.CountryDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.CustomViewPager
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.MyFlexboxLayoutManager
import kotlinx.android.synthetic.main.fragment_project_introduction.*

class ProjectIntroductionFragment : KTBaseFragment<CountryDetailPresenter>(),
    CountryDetailView,
    View.OnClickListener {
    private var vp: CustomViewPager? = null
    private var position = 0
    // Stores the pager, the page index and the project data; call it before the view is created,
    // since initView reads all three.
    fun setVp(vp: CustomViewPager, position: Int, projectDetailBean: ProjectDetailBean) {
        this.vp = vp
        this.position = position
        this.projectDetailBean = projectDetailBean
    }

    private var projectAdvantagesAdapter = ProjectAdvantagesAdapter() //项目优势
    private var projectAdvantagesImgAdapter = ProjectAdvantagesImgAdapter() //项目优势
    // Holds the rewritten apply HTML once initWeb has run.
    private var webUrl = ""
    private var textNumber = ""
    private var projectDetailBean = ProjectDetailBean()

    override fun createPresenter(): CountryDetailPresenter {
        return CountryDetailPresenter(this)
    }

    override fun getNewsData() {

    }

    override fun getLayout(): Int {
        return R.layout.fragment_project_introduction
    }


    override fun initView(root: View) {
        rl_requirements_web_stow.setOnClickListener(this) //申请要求收起
        rtv_open.setOnClickListener(this) //申请要求展开
        rl_introduction_web_stow.setOnClickListener(this) //介绍收起
        rtvProjectOpen.setOnClickListener(this) //介绍展开
        // ROW with WRAP lays the advantages out left to right and starts a new line when a row is
        // full, and STRETCH makes each item in a line as tall as the tallest one.
        val layout = MyFlexboxLayoutManager(activity)
        layout.flexDirection = FlexDirection.ROW
        layout.flexWrap = FlexWrap.WRAP
        layout.alignItems = AlignItems.STRETCH
        rv_project_advantages.layoutManager = layout
        // Example: advantageType 0 gives the text adapter fed with the advantages list, while 1 or
        // null falls to the image adapter, which gets the RecyclerView through setRv and no list
        // here.
        if (projectDetailBean.data.project.advantageType != null
            && projectDetailBean.data.project.advantageType == 0
        ) {
            rv_project_advantages.adapter = projectAdvantagesAdapter
            projectAdvantagesAdapter.setList(projectDetailBean.data.project.advantages)
        } else {
            rv_project_advantages.adapter = projectAdvantagesImgAdapter
            projectAdvantagesImgAdapter.setRv(rv_project_advantages)
            LogUtils.debug("VVV", "加载了数据")
        }
        initWeb()
        vp!!.setObjectForPosition(root, position)
    }

    fun initWeb() {
        // The apply and brief HTML both pass through replacementInfo with the same "/rqfile"
        // marker and replacement host, so both WebViews get the same rewriting.
        webUrl = AppUtils.replacementInfo(
            StringBuilder(projectDetailBean.data.project.apply),
            "/rqfile",
            "https://img.example",
            ""
        )
        val info = AppUtils.replacementInfo(
            StringBuilder(projectDetailBean.data.project.brief),
            "/rqfile",
            "https://img.example",
            ""
        )
        // Computed from the raw apply text, not from the rewritten webUrl.
        textNumber = AppUtils.getTextNumber(projectDetailBean.data.project.apply)
        with(web_project_requirements) {
            // A null base URL makes relative paths in the HTML resolve against about:blank, so the
            // rewriting must run before loading.
            this.loadDataWithBaseURL(null, webUrl, "text/html", "UTF-8", null)
        }
        with(web_project_introduction) {
            this.loadDataWithBaseURL(null, info, "text/html", "UTF-8", null)
        }
    }

    // Each section is toggled by a pair of controls: expanding hides the open button, shows the
    // collapse area and sets the height to WRAP_CONTENT, while collapsing reverses the visibility
    // and fixes the height at 136 dp, converted to pixels by AppUtils.dip2px.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rtvProjectOpen -> {
                val params = rl_introduction.layoutParams
                rrlProjectOpen.visibility = ViewGroup.GONE
                rl_introduction_web_stow.visibility = ViewGroup.VISIBLE
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                // Assigning layoutParams back is what triggers a new layout; changing the fields
                // of params alone does not resize the view.
                rl_introduction.layoutParams = params
            }
            R.id.rl_introduction_web_stow -> {
                val params = rl_introduction.layoutParams
                rrlProjectOpen.visibility = ViewGroup.VISIBLE
                rl_introduction_web_stow.visibility = ViewGroup.GONE
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                // activity is passed as it is, even when the fragment is detached and it is null.
                params.height = AppUtils.dip2px(136f, activity)
                rl_introduction.layoutParams = params
            }
            // The requirements section follows the same pattern but resizes rl_introduce, while
            // the introduction section resizes rl_introduction.
            R.id.rtv_open -> {
                val params = rl_introduce.layoutParams
                rrl_open.visibility = ViewGroup.GONE
                rl_requirements_web_stow.visibility = ViewGroup.VISIBLE
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                rl_introduce.layoutParams = params
            }
            R.id.rl_requirements_web_stow -> {
                val params = rl_introduce.layoutParams
                rrl_open.visibility = ViewGroup.VISIBLE
                rl_requirements_web_stow.visibility = ViewGroup.GONE
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                params.height = AppUtils.dip2px(136f, activity)
                rl_introduce.layoutParams = params
            }
        }
    }

    // This fragment takes no action on presenter results or errors.
    override fun getCountryDetail(countryDetailBean: CountryDetailBean) {

    }

    override fun getLog(msgCode: MsgCode) {

    }

    override fun getLike(msgCode: MsgCode) {

    }

    override fun getErrorMsg(msg: String) {

    }

}
