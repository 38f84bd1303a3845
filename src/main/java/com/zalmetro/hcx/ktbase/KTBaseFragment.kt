/*
 * Base fragment that inflates getLayout, builds a presenter, and asks for data only once the view
 * exists and the fragment has been marked visible. isActivityPrepared is set in onViewCreated and
 * cleared in onDestroyView, while isFragmentVisible follows setUserVisibleHint. Both places call
 * loadData, so whichever comes second calls getNewsData; without a true visibility hint, the call
 * from onViewCreated does nothing. onDestroyView closes and drops the dialog and detaches the
 * presenter.
 */
package com.zalmetro.hcx.ktbase

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.zalmetro.hcx.base.BaseModel
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.utils.Tip

/**
 * Fragment基类
 */
abstract class KTBaseFragment<P : BasePresenter<*>> : Fragment(), BaseView {

    /**
     * 布局文件
     *
     * @return
     */
    @LayoutRes
    abstract fun getLayout(): Int
    /**
     * Set in onCreateView and passed to initView.
     */
    protected var root: View? = null
    protected lateinit var presenter: P
    /**
     * Fragment的View加载完毕的标记
     */
    protected var isActivityPrepared: Boolean = false

    /**
     * Fragment对用户可见的标记
     */
    protected var isFragmentVisible: Boolean = false

    /**
     * 是否第一次加载
     */
    protected var isDataFirstInit: Boolean = true
    /**
     * Returns the host activity, which is null while the fragment is detached; the dialog and tips
     * are built on it.
     */
    override fun getContext(): Context? {
        return activity
    }

    private var dialog: ProgressDialog? = null

    /**
     * The presenter is created here, so it is unavailable before the view exists and is rebuilt
     * whenever the view is recreated. onDestroyView detaches the old one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(getLayout(), container, false)
        presenter = createPresenter()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before initView, so a loadData call made inside initView already passes the view
        // check.
        isActivityPrepared = true
        root?.let { initView(it) }
        loadData()
    }

    override fun onDestroyView() {
        isActivityPrepared = false
        closeLoadingDialog()
        // Dropped so that the next view gets a dialog built on the current context.
        dialog = null
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * 初始化presenter
     *
     * @return
     */
    protected abstract fun createPresenter(): P

    /**
     * 初始化控件，开发者可以在子类重写此方法
     *
     * @param root
     */
    protected abstract fun initView(root: View)

    /**
     * 获取数据
     */
    protected abstract fun getNewsData()
    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        closeLoadingDialog()
    }

    override fun showError(msg: String?) {
        Tip.showTip(context, msg)
    }

    override fun onErrorCode(model: BaseModel<*>?) {
    }

    /**
     * 关闭等待框
     */
    fun closeLoadingDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * 显示等待框
     */
    fun showLoadingDialog() {
        if (dialog == null) {
            dialog = ProgressDialog(context)
        }
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * loadData runs on every true hint, not only the first. For example, a page that is hidden and
     * shown again calls getNewsData again if its view still exists.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            //设置可见为true
            isFragmentVisible = true
            //TODO 可在此设置标题栏
            loadData()
            return
        }
        if (isFragmentVisible) {
            //设置可见为false
            isFragmentVisible = false
        }
    }

    /**
     * 加载数据的统一方法
     */
    fun loadData() {
        if (isActivityPrepared && isFragmentVisible) {
            // Cleared before the request is made; nothing in this class reads it.
            isDataFirstInit = false
            // 更新新的netRequest
            getNewsData()
        }
    }
}
