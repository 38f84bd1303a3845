/*
 * Base activity for presenter-driven screens. onCreate sets a shared frame with a header bar,
 * creates the presenter, then places the subclass's content view inside the frame. Order matters:
 * the presenter exists before setContentLayoutView and initView run, and checkNetWork runs only
 * after initView, so getNewsData can use views set up there. checkNetWork either shows a
 * no-network panel with a retry button or calls getNewsData directly. The loading dialog is built
 * lazily, shown through showLoading only while isShowDialog is true, and closed on destroy before
 * the presenter is detached.
 */
package com.zalmetro.hcx.ktbase

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.zalmetro.hcx.R
import com.zalmetro.hcx.base.BaseModel
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.utils.LogUtils
import com.zalmetro.hcx.utils.NetworkUtile
import com.zalmetro.hcx.utils.Tip

/**
 * Kotlin版
 */
abstract class KTBaseActivity<P : BasePresenter<*>> : AppCompatActivity(), BaseView {

    /**
     * Set to this in onCreate; the dialog and tips use it, so they need onCreate to have run.
     */
    private var context: Context? = null
    /**
     * Assigned in onCreate before any subclass hook; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: P
        protected set
    private var dialog: ProgressDialog? = null

    /**
     * When false, showLoading does nothing, while hideLoading still closes any open dialog.
     */
    private var isShowDialog = true

    /**
     * 创建Presenter
     *
     * @return Presenter
     */
    protected abstract fun createPresenter(): P
    /**
     * 设置布局
     *
     * @return
     */
    protected abstract fun setContentLayoutView(): View?
    /**
     * 开发者初始化数据
     */
    protected abstract fun initView()
    /**
     * 获取数据
     */
    protected abstract fun getNewsData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        context = this
        presenter = createPresenter()
        initActBar()
        val view = setContentLayoutView()
        // Content is added only when the subclass returns a view and the frame is still empty;
        // otherwise neither initView nor checkNetWork runs, so no data is requested.
        if (null != view && findViewById<FrameLayout>(R.id.base_frameLayout).childCount == 0) {
            // -1 is MATCH_PARENT, so the content fills the frame in both directions.
            findViewById<FrameLayout>(R.id.base_frameLayout).addView(view, ViewGroup.LayoutParams(-1, -1))
            initView()
            checkNetWork()
        }
    }

    protected fun hideTitle() {
        // 已经隐藏了就不隐藏了
        if (findViewById<FrameLayout>(R.id.layActionBar).visibility != View.GONE) {
            findViewById<FrameLayout>(R.id.layActionBar).visibility = View.GONE
        }
    }

    protected fun showTiele() {
        // 已经显示就不再显示了
        if (findViewById<FrameLayout>(R.id.layActionBar).visibility != View.VISIBLE) {
            findViewById<FrameLayout>(R.id.layActionBar).visibility = View.VISIBLE
        }
    }

    fun hideName() {
        // 已经隐藏了就不隐藏了
        if (findViewById<TextView>(R.id.tvTitle).visibility != View.GONE) {
            findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        }
    }

    protected fun setTvTitle(titles: String) {
        // An empty title leaves the current text in place.
        if (!TextUtils.isEmpty(titles)) {
            findViewById<TextView>(R.id.tvTitle).text = titles
        }
    }

    protected fun setHeardTitleColor(color: Int) {
        // color is a colour resource id, resolved without a theme.
        findViewById<TextView>(R.id.tvTitle).setTextColor(resources.getColor(color,null))
    }

    fun setShowDialog(isShowDialog: Boolean) {
        this.isShowDialog = isShowDialog
    }

    protected fun setHeardColor(color: Int) {
        findViewById<FrameLayout>(R.id.layActionBar).setBackgroundColor(resources.getColor(color,null))
    }

    protected fun setHeardImg(img: Int) {
        findViewById<ImageView>(R.id.imgBack).setImageResource(img)
    }

    /**
     * 初始化顶部头部
     */
    private fun initActBar() {
        // Top padding equal to the status bar height keeps the header clear of the status bar when
        // content is laid out beneath it, as setTranslucentStatus arranges.
        findViewById<FrameLayout>(R.id.layActionBar).setPadding(0, getStatusBarHeight(), 0, 0)
        // This is the activity's own title, such as its label, until setTvTitle replaces it.
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
    }

    open fun getStatusBarHeight(): Int {
        // Looks up the platform dimension by name; if it is missing the height is 0, so no padding
        // is added.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height: Int
        height = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else
            0
        LogUtils.debug("SSS", height.toString() + "")
        return height
    }

    fun setTranslucentStatus(isshow: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            //让view不根据系统窗口来调整自己的布局
            if (isshow) {
                // Content is laid out behind the status bar; LIGHT_STATUS_BAR, added only when
                // isshow is true, asks for dark status icons.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // From API 21 the window draws the bar itself, made transparent here; on API 19 and 20
            // only the translucent flag is set, and below 19 nothing changes.
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun showLoading() {
        if (isShowDialog) {
            showLoadingDialog()
        }
    }

    override fun hideLoading() {
        closeLoadingDialog()
    }

    override fun showError(msg: String?) {
        Tip.showTip(context, msg)
    }

    override fun getContext(): Context {
        return this
    }

    override fun onErrorCode(model: BaseModel<*>?) {
    }

    override fun onDestroy() {
        // The dialog is dismissed first, and the presenter is detached after the activity's own
        // teardown.
        closeLoadingDialog()
        super.onDestroy()
        presenter.detachView()

    }

    fun showLoadingDialog() {
        // One ProgressDialog is reused for the activity's life, and it cannot be cancelled by the
        // user.
        if (dialog == null) {
            dialog = ProgressDialog(context)
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }

    fun closeLoadingDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideInput() {
        val systemService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Needs the window's decor view to exist, so call this after onCreate has set the content.
        val view: View = this.window.peekDecorView()
        systemService.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 检查网络
     */
    open fun checkNetWork() {
        // A connection type of -1 takes the offline path: the panel is shown and no request is
        // made.
        if (NetworkUtile.getConnectedType(getContext()) == -1) {
            if (dialog != null && dialog!!.isShowing) {
                closeLoadingDialog()
            }
            findViewById<RelativeLayout>(R.id.rl_no_net).setVisibility(View.VISIBLE)
            // The retry listener is set again each time this branch runs; a retry that is still
            // offline only closes the dialog and leaves the panel shown.
            findViewById<Button>(R.id.btn_no_net_try).setOnClickListener(View.OnClickListener {
                // 重新请求数据
                if (NetworkUtile.getConnectedType(getContext()) != -1) {
                    findViewById<RelativeLayout>(R.id.rl_no_net).setVisibility(View.GONE)
                    getNewsData()
                } else {
                    if (dialog != null && dialog!!.isShowing) {
                        closeLoadingDialog()
                    }
                }
            })
        } else {
            // When online, the panel is hidden and data is requested straight away.
            findViewById<RelativeLayout>(R.id.rl_no_net).setVisibility(View.GONE)
            if (dialog != null && dialog!!.isShowing) {
                closeLoadingDialog()
            }
            getNewsData()
        }
    }
}
