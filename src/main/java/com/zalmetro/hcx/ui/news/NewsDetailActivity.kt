/*
 * Shows one news article. getNewsData reads the article id from the launching intent and asks
 * NewsDetailPresenter for the detail, a log entry and the collection state, and the presenter
 * answers through the NewsDetailView callbacks below. getNewsDetailData renders the article HTML
 * in a WebView and fills the title, time, like count and label strip. getWhetherCollect,
 * setPutCollection and setCancelCollection keep isCollection and the collection icon in step. Taps
 * on the like count and the collection icon send requests that come back through setNewsLike, the
 * collection callbacks or getErrorMsg.
 */
package com.zalmetro.hcx.ui.news

import android.content.Intent
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.NewsDetailLabAdapter
import com.zalmetro.hcx.adapter.NewsDetailRecommendAdapte
import com.zalmetro.hcx.bean.anli.NewsDetailBean
import com.zalmetro.hcx.bean.home.HomeTabBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.user.IsCollectionBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.NewsDetailPresenter
import com.zalmetro.hcx.mvp.view.NewsDetailView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.TimeUtil
import com.zalmetro.hcx.utils.Tip

class NewsDetailActivity : KTBaseActivity<NewsDetailPresenter>(), NewsDetailView, View.OnClickListener {

    /**
     * 1 means the article is collected and 0 means it is not. Every write also sets
     * imgCollection's selected state, and onClick reads the value to choose between adding and
     * cancelling.
     */
    private var isCollection = 0
    private val newsDetailLabAdapter by lazy { NewsDetailLabAdapter() }
    /**
     * Stays empty until getNewsData runs. It becomes null when the intent has no "id" extra, and
     * toString() then passes the text "null" to the presenter.
     */
    private var newsId:String?=""
    private val collectionMap = HashMap<String, Any>()

    override fun createPresenter(): NewsDetailPresenter {
        return NewsDetailPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(R.layout.activity_news_detail, null)
    }

    override fun initView() {
        setTranslucentStatus(true)
        hideTitle()
        // Pads the header by the status bar height, because the translucent status bar lets
        // content draw beneath it.
        findViewById<FrameLayout>(R.id.fl_heard).setPadding(0, getStatusBarHeight(), 0, 0)
        findViewById<ImageView>(R.id.img_finish).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.rv_news_detail_tab).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_news_detail_tab).adapter = newsDetailLabAdapter
        findViewById<WebView>(R.id.news_detail_web).reload()
        findViewById<WebView>(R.id.news_detail_web).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.news_detail_web).settings.run {
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true// 将图片调整到合适webView的大小
            loadWithOverviewMode = true// 缩放至屏幕的大小
            displayZoomControls = false//隐藏缩放按钮
            javaScriptEnabled = true
            allowFileAccess = true// 设置可以访问文件
            builtInZoomControls = true
            setSupportZoom(true)
            // Shows text at 300 percent of the default size.
            textZoom = 300//设置字体大小
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN// 支持内容重新布局
            domStorageEnabled = true

        }
        initTuiJian()
        findViewById<TextView>(R.id.case_detail_like_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgCollection).setOnClickListener(this)
    }
    /**
     * Fills the recommendation list with three placeholder entries that share the error image and
     * empty text, then wires up the list. It uses newsDetailRecommendAdapter and recommendList,
     * which are declared below but already set, because property initializers run in the
     * constructor before initView.
     */
    fun initTuiJian() {
        for (i in 1..3) {
            recommendList.add(HomeTabBean(R.mipmap.erro_img, ""))
        }

        newsDetailRecommendAdapter.setList(recommendList)
        findViewById<RecyclerView>(R.id.news_tuijian_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.news_tuijian_rv).adapter = newsDetailRecommendAdapter
        findViewById<RecyclerView>(R.id.news_tuijian_rv).isNestedScrollingEnabled = false
        // A tap on any item's ll_item opens a new NewsDetailActivity with no bundle and closes
        // this one, so the new screen gets no "id" extra.
        newsDetailRecommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_item -> {
                    IntentUtils.skip(this, NewsDetailActivity()::class.java, isCloseSelf = true
                        , bundle = null)
                }
            }
        }
    }
    private val newsDetailRecommendAdapter = NewsDetailRecommendAdapte()
    private val recommendList= ArrayList<HomeTabBean>()
    override fun getNewsData() {
        val intent: Intent? = this.getIntent()
        if (null != intent) {
             newsId = intent.getStringExtra("id")
        }
        // All three requests use the same id. The "2" is also the typeId that setPutCollection
        // sends, so both name the same kind of record.
        presenter.setNewID(newsId.toString())
        presenter.getLog(newsId.toString())
        presenter.whetherCollect(newsId.toString(), "2")

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_finish -> AppUtils.dealWithIntent(this)
            R.id.case_detail_like_tv -> {
                // The loader is hidden again in setNewsLike or getErrorMsg.
                showLoading()
                presenter.setNewsLike(newsId.toString())
            }
            R.id.imgCollection -> {
                if (AppUtils.isUerLogin()) {
                    // Sends a put request when the article is not collected and a cancel request
                    // when it is. The icon changes only when the matching callback arrives.
                    if (isCollection == 0) {
                        setPutCollection(0)
                    } else {
                        setPutCollection(1)
                    }
                } else {
                    Tip.showTip(this, "请先登录")
                }
            }
        }
    }

    override fun getNewsDetailData(newsDetailBean: NewsDetailBean) {

        // The details HTML goes through AppUtils.replacementInfo with the "/egupfile" path and the
        // host, and then every "<img" tag gets width="100%" so images fit the view. The result is
        // base64-encoded before loadData, so characters such as '#' and '%' in the markup are not
        // read as URL syntax.
        findViewById<WebView>(R.id.news_detail_web).loadData(Base64.encodeToString(AppUtils.replacementInfo(
            StringBuilder(newsDetailBean.data.details), "/egupfile", "https://www.news-host.example",
            "").toString().replace("<img","<img  width=\"100%\"").toByteArray(),
            Base64.DEFAULT), "text/html; charset=utf-8", "base64")
        // When labelList is null, the label strip keeps its previous items.
        if (newsDetailBean.data.labelList != null) {
            val laList=newsDetailBean.data.labelList
            newsDetailLabAdapter.setList(laList)
        }
        findViewById<TextView>(R.id.tv_title).text = newsDetailBean.data.articleTitle
        findViewById<TextView>(R.id.case_detail_time_tv).text = TimeUtil.getStringToDate(newsDetailBean.data.createTime)
        findViewById<TextView>(R.id.case_detail_like_tv).text = newsDetailBean.data.goodNum.toString()
    }

    override fun getWhetherCollect(isCollectionBean: IsCollectionBean) {
        isCollection = isCollectionBean.data
        findViewById<ImageView>(R.id.imgCollection).isSelected = isCollection == 1
    }

    override fun setPutCollection(isCollectionBean: IsCollectionBean) {
        // Ignores the response body and marks the article collected.
        isCollection = 1
        findViewById<ImageView>(R.id.imgCollection).isSelected = true
    }

    override fun setCancelCollection(isCollectionBean: IsCollectionBean) {
        isCollection = 0
        findViewById<ImageView>(R.id.imgCollection).isSelected = false
    }

    override fun setNewsLike(msgCode: MsgCode) {
        // Repeats the setNewID call from getNewsData, then hides the loader that onClick showed.
        presenter.setNewID(newsId.toString())
        hideLoading()
        Tip.showTip(this, msgCode.msg)
    }

    override fun getErrorMsg(msg: String) {
        hideLoading()
        Tip.showTip(this, msg)
    }

    /**
     * Sends the request, unlike the IsCollectionBean overload, which handles the presenter's
     * reply. It fills the shared collectionMap with the article id and typeId "2". An isPut of 0
     * adds the collection and any other value cancels it.
     */
    fun setPutCollection(isPut: Int) {
        collectionMap["businessId"] = newsId.toString()
        collectionMap["typeId"] = "2"
        if (isPut == 0) {
            presenter.setPutCollection(collectionMap)
        } else {
            presenter.setCancelCollection(collectionMap)
        }
    }

    /**
     * Returns false for every key, so the event is reported as unhandled even after back is routed
     * to AppUtils.dealWithIntent.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //KEYCODE_BACK：表示手机的返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.dealWithIntent(this)
        }
        return false
    }
}
