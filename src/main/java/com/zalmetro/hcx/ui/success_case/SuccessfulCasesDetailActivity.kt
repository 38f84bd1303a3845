/*
 * Shows one success case: initView reads the case id and wires the header, getNewsData asks the
 * presenter for the detail and a log entry, and the presenter calls back getSuccessDetail to fill
 * the text, avatar, image banner, HTML sections and WebView. The header sits over the scroll view
 * and fades from transparent to opaque white as the page scrolls. Both the back button and the
 * back key go through AppUtils.dealWithIntent.
 */
package com.zalmetro.hcx.ui.success_case

import android.graphics.Color
import android.text.Html
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import com.zalmetro.hcx.R
import com.zalmetro.hcx.bean.anli.SuccessCaseDetailBean
import com.zalmetro.hcx.bean.home.HomeBannerBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.SuccessCaseDetailPresenter
import com.zalmetro.hcx.mvp.view.SuccessCaseDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.BannerViewHolder
import com.zalmetro.hcx.utils.HtmlFromUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.ObservableScrollView
import kotlinx.android.synthetic.main.activity_successful_cases_detail.*

class SuccessfulCasesDetailActivity : KTBaseActivity<SuccessCaseDetailPresenter>(), SuccessCaseDetailView, ObservableScrollView.ScrollViewListener, View.OnClickListener {

    // Header height in pixels. It stays 0 until the first global layout, and the scroll listener
    // is attached only at that moment.
    private var imageHeight: Int = 0
    private var id_2: String = ""
    private val homeBannerBeanList: MutableList<HomeBannerBean> = ArrayList()

    override fun createPresenter() = SuccessCaseDetailPresenter(this)

    override fun setContentLayoutView(): View = layoutInflater.inflate(R.layout.activity_successful_cases_detail, null)

    override fun initView() {
        hideTitle()
        setTranslucentStatus(true)

        intent.extras?.let {
            // If the extras lack "id", getString returns null and toString turns it into the text
            // "null", which is then sent to the presenter.
            id_2 = it.getString("id").toString()
        }

        img_finish.setOnClickListener(this)
        fl_heard.setPadding(0, getStatusBarHeight(), 0, 0)

        ImageUtil.disPlayCircular(this, R.mipmap.erro_img, img_head_portrait)

        fl_heard.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the height is read once. Attaching the scroll
                // listener here means onScrollChanged never runs with an unmeasured height.
                fl_heard.viewTreeObserver.removeGlobalOnLayoutListener(this)
                imageHeight = fl_heard.height
                osl_case_detail.setScrollViewListener(this@SuccessfulCasesDetailActivity)
            }
        })

    }

    override fun getNewsData() {
        presenter.getSuccessDetail(id_2)
        presenter.getLog(id_2)
    }

    // The header's alpha follows the scroll distance. At y <= 0 it is nearly transparent (alpha 1)
    // with a white back icon, within the header height it scales linearly, and past that it is
    // opaque white. With imageHeight 200 and y 50, 255 * 50 / 200 = 63.75, so alpha is 63.
    override fun onScrollChanged(scrollView: ObservableScrollView?, x: Int, y: Int, oldx: Int, oldy: Int) {
        when {
            y <= 0 -> {
                tv_title.visibility = View.GONE
                fl_heard.setBackgroundColor(Color.argb(1, 255, 255, 255))
                img_finish.setImageDrawable(resources.getDrawable(R.mipmap.icon_white_back))
            }
            y in 1..imageHeight -> {   //滑动距离不超过头部高度时，背景透明度渐变
                tv_title.visibility = View.VISIBLE
                val scale = 255 * (y.toFloat() / imageHeight)
                img_finish.setImageDrawable(resources.getDrawable(R.mipmap.icon_black_back))
                fl_heard.setBackgroundColor(Color.argb(scale.toInt(), 255, 255, 255))
            }
            else -> {    //滑动到banner下面设置普通颜色
                tv_title.visibility = View.VISIBLE
                img_finish.setImageDrawable(resources.getDrawable(R.mipmap.icon_black_back))
                fl_heard.setBackgroundColor(Color.argb(255, 255, 255, 255))
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_finish -> AppUtils.dealWithIntent(this)
        }
    }

    override fun getSuccessDetail(successCaseDetailBean: SuccessCaseDetailBean) {
        tv_applicant_one.text = successCaseDetailBean.data.cusName
        tv_personal_profile_one.text = successCaseDetailBean.data.cusAge.toInt().toString() + "周岁" + "，" + successCaseDetailBean.data.workType

        tv_case_title.text = successCaseDetailBean.data.name

        // Only the exact value "男" selects the male avatar; any other value gets the female one.
        if (successCaseDetailBean.data.sex.equals("男")) {
            ImageUtil.disPlayCircular(this, R.mipmap.icon_case_heard_man, img_head_portrait)
        } else {
            ImageUtil.disPlayCircular(this, R.mipmap.icon_case_heard_woman, img_head_portrait)
        }

        // Each picture is appended as a banner page with an empty string and two zeros.
        for (i in 0..successCaseDetailBean.data.pictures.size - 1) {
            homeBannerBeanList.add(HomeBannerBean(successCaseDetailBean.data.pictures.get(i).picture, "", 0, 0))
        }

        img_logo.setIndicatorRes(R.drawable.drawable_home_banner_select, R.drawable.draw_home_banner_unselect)
        img_logo.setPages(homeBannerBeanList) { BannerViewHolder() }
        img_logo.start()

        // Adding a width to every img tag makes embedded images span the text width. The same
        // rewrite is applied to all three HTML sections.
        val graReason = successCaseDetailBean.data.graReason.replace("<img", "<img  width=\"100%\"", false)
        HtmlFromUtils.setTextFromHtml(this, tvSituationAnalysis, graReason)

        val applicationCycle = successCaseDetailBean.data.applicationCycle.replace("<img", "<img  width=\"100%\"", false)
        tvApplicationPeriod.text = Html.fromHtml(applicationCycle)

        val situationAnalysis = successCaseDetailBean.data.situationAnalysis.replace("<img", "<img  width=\"100%\"", false)
        tvAnalysis.text = Html.fromHtml(situationAnalysis)

        // The case details go through setWebImg, and then replacementInfo is given the "/egupfile"
        // path and the upload host to substitute before the HTML is loaded.
        val url = AppUtils.replacementInfo(StringBuilder(AppUtils.setWebImg(successCaseDetailBean.data.caseDetails)), "/egupfile", "https://www.upload-host.example", "")
        // 以 Base64 形式加载，避免中文乱码
        val encoded = Base64.encodeToString(url.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        web_case_analysis.loadData(encoded, "text/html; charset=utf-8", "base64")

    }

    override fun getErrorMsg(msg: String) {

    }

    override fun getLog(msgCode: MsgCode) {

    }


    // Back takes the same route as the finish button, and every key returns false.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                AppUtils.dealWithIntent(this)
            }
        }
        return false
    }
}
