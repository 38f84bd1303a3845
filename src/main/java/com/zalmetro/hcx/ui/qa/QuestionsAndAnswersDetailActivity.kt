/*
 * Shows one question in detail: a title with a leading icon, country and label chips, the
 * answerer's avatar and name, the answer text, related projects and related questions, plus a
 * collect toggle and two feedback buttons. getNewsData reads questionId from the launching intent
 * and asks the presenter for the detail, the collection status and a log entry. The presenter
 * answers through the QuestionDetailView callbacks, which fill the adapters, set isOfficial and
 * listBean, and record isCollection. A click on the collect icon reads isCollection to choose
 * between adding and removing the item, and the success callbacks then update the flag and the
 * icon. The header's background grows more opaque as the page scrolls, based on the header height
 * measured after the first layout.
 */
package com.zalmetro.hcx.ui.qa

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.zalmetro.hcx.R
import com.zalmetro.hcx.adapter.QuestionDetailCountryLabelAdapter
import com.zalmetro.hcx.adapter.QuestionDetailLabelAdapter
import com.zalmetro.hcx.adapter.RelevantProjectAdapter
import com.zalmetro.hcx.adapter.RelevantQuestionAdapter
import com.zalmetro.hcx.bean.adviser.AdviserListBean
import com.zalmetro.hcx.bean.login.OneClickLoginActivity
import com.zalmetro.hcx.bean.qa.QuestionDetailBean
import com.zalmetro.hcx.bean.user.IsCollectionBean
import com.zalmetro.hcx.ktbase.KTBaseActivity
import com.zalmetro.hcx.mvp.presenter.QuestionDetailPresenter
import com.zalmetro.hcx.mvp.view.QuestionDetailView
import com.zalmetro.hcx.ui.adviser.AdviserDetailActivity
import com.zalmetro.hcx.ui.project.ProjectDetailActivity
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.ImageUtil
import com.zalmetro.hcx.utils.IntentUtils
import com.zalmetro.hcx.utils.JumpUtils
import com.zalmetro.hcx.utils.ObservableScrollView
import com.zalmetro.hcx.utils.ToastUtil

class QuestionsAndAnswersDetailActivity : KTBaseActivity<QuestionDetailPresenter>(),
    QuestionDetailView, View.OnClickListener, ObservableScrollView.ScrollViewListener {

    /**
     * Header height in pixels, measured once after the first layout; it stays 0 until then and
     * sets the scroll range over which the header fades in.
     */
    private var imageHeight = 0
    /**
     * Collection state as last reported by the server or set by a success callback; the KDoc on
     * setPutCollectionData treats 0 as not collected, and any other value triggers a cancel.
     */
    private var isCollection: Int = 0
    /**
     * True when the detail's adviserNo is "0"; the answerer row is then not clickable.
     */
    private var isOfficial: Boolean = false
    private var questionId = 0
    private val questionDetailCountryLabelAdapter = QuestionDetailCountryLabelAdapter()
    private val questionDetailLabelAdapter = QuestionDetailLabelAdapter()
    private val countryList = ArrayList<String>()
    private val labelList = ArrayList<String>()
    private val relevantProjectAdapter = RelevantProjectAdapter()
    private val relevantQuestionAdapter = RelevantQuestionAdapter()
    private val collectionMap = HashMap<String, Any>()
    /**
     * Holds the answering adviser, rebuilt from the detail response; only the first entry is ever
     * sent to the adviser screen.
     */
    private val listBean = ArrayList<AdviserListBean.DataBean.ListBean>()
    override fun createPresenter(): QuestionDetailPresenter {
        return QuestionDetailPresenter(this)
    }

    override fun setContentLayoutView(): View {
        return layoutInflater.inflate(
            R.layout.activity_questions_and_answers_detail, null
        )
    }

    override fun initView() {
        setTranslucentStatus(true)
        hideTitle()
        // Top padding is the status bar height plus 10dp, so header content sits below the
        // translucent status bar set above.
        findViewById<FrameLayout>(R.id.fl_heard).setPadding(0, getStatusBarHeight() + AppUtils.dip2px(10f, this), 0, 0)

        // Must run before any scrolling matters: the scroll listener is attached only inside this
        // method's layout callback.
        initImageHeight()
        findViewById<ImageView>(R.id.img_collection).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_is_settled).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_is_unsettled).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_guanfang).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_finish).setOnClickListener(this)
        //提问国家
        findViewById<RecyclerView>(R.id.rv_country).layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_country).adapter = questionDetailCountryLabelAdapter
        //问题标签
        findViewById<RecyclerView>(R.id.rv_label).layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_label).adapter = questionDetailLabelAdapter
        //相关项目
        findViewById<RecyclerView>(R.id.rv_relevant_project).adapter = relevantProjectAdapter
        findViewById<RecyclerView>(R.id.rv_relevant_project).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        //传入数据的值
        relevantProjectAdapter.setType(0)
        // Opens the project detail, passing subProjectId as a String under "id".
        relevantProjectAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("id", relevantProjectAdapter.getItem(position).subProjectId.toString())
            IntentUtils.skip(this, ProjectDetailActivity::class.java, false, bundle)
        }
        //相关问题
        findViewById<RecyclerView>(R.id.rv_relevant_question).adapter =
            relevantQuestionAdapter
        // This list's layout manager refuses vertical scrolling, so its rows move only with the
        // view that contains them.
        findViewById<RecyclerView>(R.id.rv_relevant_question).layoutManager =
            object : LinearLayoutManager(this) {

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        // A related question opens a new instance of this same activity, keyed by that question's
        // id.
        relevantQuestionAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putInt("questionId",relevantQuestionAdapter.data[position].id)
            IntentUtils.skip(this, QuestionsAndAnswersDetailActivity::class.java, false, bundle)
        }
    }


    override fun getNewsData() {
        intent?.let {
            // The !! throws a NullPointerException if the intent has no extras; if the extras lack
            // "questionId", getInt returns 0 and that id is requested.
            questionId = it.extras!!.getInt("questionId")
        }

        // The three presenter calls all use the same questionId, so the id must be read first; "3"
        // and "25" are passed as given.
        presenter?.setData(questionId)
        presenter?.whetherCollect(questionId.toString(), "3")
        presenter?.getLog("25", questionId.toString())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_finish -> finish()
            // A logged-out user is sent to the login screen and no collection request is made.
            R.id.img_collection ->                 //收藏
                if (AppUtils.isUerLogin()) {
                    //判断收藏状态
                    setPutCollectionData(isCollection)

                } else {
                    JumpUtils.skip(this, OneClickLoginActivity::class.java, false, null)

                }
            // Only a non-official answerer with a parsed adviser opens the adviser screen; the
            // adviser is serialized to JSON under "data".
            R.id.ll_guanfang ->
                if (!isOfficial && listBean.isNotEmpty()) {
                    //跳转到顾问详情
                    val bundle = Bundle()
                    bundle.putString("data", Gson().toJson(listBean[0]))
                    JumpUtils.skip(this, AdviserDetailActivity::class.java, false, bundle)
                }
            // Logs the event and swaps the two icons so that only this button shows its selected
            // image.
            R.id.img_is_settled -> {
                //未解决
                presenter?.getLog("26", questionId.toString())
                val img = R.mipmap.img_weijiejue_sel
                findViewById<ImageView>(R.id.img_is_settled).setImageResource(img)
                val img2 = R.mipmap.img_weijiejue_unsel
                findViewById<ImageView>(R.id.img_is_unsettled).setImageResource(img2)
            }
            R.id.img_is_unsettled -> {
                //已解决
                presenter?.getLog("27", questionId.toString())
                val img0 = R.mipmap.img_jiejue_unsel
                findViewById<ImageView>(R.id.img_is_settled).setImageResource(img0)
                val img = R.mipmap.img_jiejue_sel
                findViewById<ImageView>(R.id.img_is_unsettled).setImageResource(img)
            }
        }
    }

    override fun getErrorMsg(msg: String) {


    }

    /**
     * Fills the page from one detail response. The title, chips, answerer and lists are all
     * rebuilt from questionDetailBean.data.
     */
    override fun getQuestionDetailData(questionDetailBean: QuestionDetailBean) {
        //问题图片
        val spannableString = SpannableString("   " + questionDetailBean.data.name)
        val drawable = resources.getDrawable(R.drawable.icon_question)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        // The span covers index 0 to 1, so the first of the three leading spaces is drawn as the
        // icon and the other two pad it from the name.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_question_title).text = spannableString
        //国家标签
        val countryNames = questionDetailBean.data.countryNames
        // Each comma-separated name is trimmed, so "A, B" becomes "A" and "B". An empty
        // countryNames string still yields one empty chip, because split returns a list containing
        // one empty string.
        val split = countryNames.split(",").toTypedArray()
        for (s in split) {
            countryList.add(s.trim())
        }
        questionDetailCountryLabelAdapter.setList(countryList)

        //问题标签
        val labelNames = questionDetailBean.data.labelNames
        // Unlike the country names, labels are not trimmed: "x, y" gives "x" and " y".
        val split1 = labelNames.split(",").toTypedArray()
        for (s in split1) {
            labelList.add(s)
        }
        questionDetailLabelAdapter.setList(labelList)
        //头像
        if (questionDetailBean.data.adviserNo != "0") {
            // With a real adviser, the avatar and English name come from grpProjectAdviser.
            val mImgHead = findViewById<ImageView>(R.id.img_heard)
            ImageUtil.loadCircleImageView(
                this,
                mImgHead,
                questionDetailBean.data.grpProjectAdviser.adviserPhoto
            )
            findViewById<TextView>(R.id.tv_name).text =
                questionDetailBean.data.grpProjectAdviser.enName
            // Copies the adviser's fields into a list item so it can be passed to
            // AdviserDetailActivity; four of the arguments are empty strings.
            listBean.add(
                AdviserListBean.DataBean.ListBean(
                    questionDetailBean.data.grpProjectAdviser.id,
                    questionDetailBean.data.grpProjectAdviser.adviserNo,
                    questionDetailBean.data.grpProjectAdviser.name,
                    questionDetailBean.data.grpProjectAdviser.enName,
                    questionDetailBean.data.grpProjectAdviser.adviserPhoto,
                    questionDetailBean.data.grpProjectAdviser.projectId,
                    questionDetailBean.data.grpProjectAdviser.deptId,
                    questionDetailBean.data.grpProjectAdviser.mobileNum,
                    questionDetailBean.data.grpProjectAdviser.email,
                    questionDetailBean.data.grpProjectAdviser.wechatNo,
                    questionDetailBean.data.grpProjectAdviser.wechatQrCode,
                    questionDetailBean.data.grpProjectAdviser.post,
                    questionDetailBean.data.grpProjectAdviser.workingAge,
                    questionDetailBean.data.grpProjectAdviser.inService,
                    questionDetailBean.data.grpProjectAdviser.status,
                    "",
                    "",
                    questionDetailBean.data.grpProjectAdviser.adviserIntro,
                    ""
                )
            )


        } else {
            // When adviserNo is "0", a built-in round icon and a fixed name are shown instead.
            val mImgHead = findViewById<ImageView>(R.id.img_heard)
            ImageUtil.disPlayCircular(
                this,
                R.mipmap.icon_rq,
                mImgHead
            )
            findViewById<TextView>(R.id.tv_name).text = "云帆官方"
        }

        // Set after the branch from the same comparison, so the click handler on ll_guanfang
        // matches what is displayed.
        isOfficial = questionDetailBean.data.adviserNo == "0"
        //回答
        findViewById<TextView>(R.id.tv_body).text = questionDetailBean.data.answer
        relevantProjectAdapter.setList(questionDetailBean.data.projectListVos)
        relevantQuestionAdapter.setList(questionDetailBean.data.otherQuestion)

    }

    /**
     * The server's value is stored as is; the icon shows as selected only when that value is
     * exactly 1.
     */
    override fun getWhetherCollect(isCollectionBean: IsCollectionBean) {
        //collection
        isCollection = isCollectionBean.data
        findViewById<ImageView>(R.id.img_collection).isSelected =
            isCollectionBean.data == 1

    }

    /**
     * Called after a successful add. It forces the state to 1 so that the next click cancels.
     */
    override fun setPutCollection(isCollectionBean: IsCollectionBean) {
        ToastUtil.showCus("收藏成功", ToastUtil.Type.POINT)
        isCollection = 1
        findViewById<ImageView>(R.id.img_collection).isSelected = true

    }

    /**
     * Called after a successful removal. It resets the state to 0 so that the next click adds the
     * item again.
     */
    override fun setCancelCollection(isCollectionBean: IsCollectionBean) {
        ToastUtil.showCus("取消收藏成功", ToastUtil.Type.POINT)
        isCollection = 0
        findViewById<ImageView>(R.id.img_collection).isSelected = false

    }


    /**
     * Measures the header once it has been laid out, because its height is 0 before layout.
     */
    private fun initImageHeight() {
        val vto = findViewById<FrameLayout>(R.id.fl_heard).viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the measurement and the
                // scroll-listener registration happen once.
                findViewById<FrameLayout>(R.id.fl_heard).viewTreeObserver.removeGlobalOnLayoutListener(
                    this
                )
                // The scroll listener is attached only after this assignment, so onScrollChanged
                // never sees the initial imageHeight of 0.
                imageHeight = findViewById<FrameLayout>(R.id.fl_heard).height
                findViewById<ObservableScrollView>(R.id.osl_view).setScrollViewListener(this@QuestionsAndAnswersDetailActivity)

            }
        })
    }

    /**
     * 滚动监听，按滚动位置改变标题栏背景透明度
     */
    override fun onScrollChanged(
        scrollView: ObservableScrollView?,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {

        // Uses the vertical offset y. The header is nearly transparent at the top, fades in across
        // the header's height, and is fully opaque below that.
        when {
            y <= 0 -> {
                //设置标题的背景颜色
                findViewById<FrameLayout>(R.id.fl_heard).setBackgroundColor(Color.argb(1, 255, 255, 255))
            }
            // The range is 1..imageHeight, so this branch is reached only after imageHeight has
            // been measured as positive, and the division below cannot be by zero.
            y in 1..imageHeight -> {
                // Example: imageHeight 200 and y 50 give scale 0.25, and 255 × 0.25 = 63.75, which
                // toInt truncates to alpha 63.
                val scale = y.toFloat() / imageHeight
                val alpha = 255 * scale
                findViewById<FrameLayout>(R.id.fl_heard).setBackgroundColor(Color.argb(
                    alpha.toInt(),
                    0x76, 0xa0, 0xF1
                ))
            }
            else -> {
                findViewById<FrameLayout>(R.id.fl_heard).setBackgroundColor(Color.argb(255, 0x76, 0xa0, 0xF1))

            }
        }
    }

    /**
     * 收藏成功或取消收藏提交的数据
     *
     * @param type 当前收藏状态，0 为未收藏
     */
    fun setPutCollectionData(type: Int) {
        // The map is reused across clicks, and both keys are overwritten each time, so add and
        // cancel requests carry the same body.
        collectionMap["businessId"] = questionId
        collectionMap["typeId"] = "3"
        // 0 sends an add request, and any other value sends a cancel. The UI changes only in the
        // presenter's success callbacks.
        if (type == 0) {
            presenter?.setPutCollection(collectionMap)
        } else {
            presenter?.setCancelCollection(collectionMap)
        }
    }
}
