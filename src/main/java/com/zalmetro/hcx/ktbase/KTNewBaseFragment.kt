/*
 * Base fragment for MVP screens: onCreateView inflates getLayout() and builds the presenter,
 * onViewCreated runs initView and then tries loadData, and onDestroyView closes the loading dialog
 * and detaches the presenter. Loading is lazy, so getNewsData runs once, on whichever comes last
 * of onViewCreated or a visible setUserVisibleHint. One reused ProgressDialog backs the BaseView
 * loading callbacks.
 */
package com.zalmetro.hcx.ktbase

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zalmetro.hcx.base.BaseModel
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.utils.Tip

abstract class KTNewBaseFragment<P : BasePresenter<*>> : Fragment(), BaseView {
    protected var root: View? = null
    protected var isFragmentVisible = false
    protected var isActivityPrepared = false
    protected var isDataFirstInit = true //是否尚未首次加载数据，默认是
    private var dialog: ProgressDialog? = null
    protected lateinit var presenter: P

    abstract fun getLayout(): Int
    protected abstract fun createPresenter(): P
    protected abstract fun initView(root: View)
    protected abstract fun getNewsData()


    /**
     * Returns the host activity, which is null while the fragment is detached; showError and the
     * progress dialog both use this value.
     */
    override fun getContext(): Context? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        root = inflater.inflate(getLayout(), container, false)
        presenter = createPresenter()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isActivityPrepared = true
        root?.let { initView(it) }
        loadData()
    }

    override fun onDestroyView() {
        closeLoadingDialog()
        dialog = null
        // isDataFirstInit is not reset here, so a rebuilt view of the same instance does not call
        // getNewsData again.
        isActivityPrepared = false
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showError(msg: String?) {
        Tip.showTip(context, msg)
    }

    override fun onErrorCode(model: BaseModel<*>?) {

    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        closeLoadingDialog()
    }

    fun closeLoadingDialog() {
        if (dialog != null)
            if (dialog!!.isShowing)
                dialog!!.dismiss()
    }

    fun showLoadingDialog() {
        if (dialog == null) {
            dialog = ProgressDialog(context)
        }
        // Non-cancelable, so only hideLoading or closeLoadingDialog dismisses it; the instance is
        // reused until onDestroyView clears it.
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimen is absent, and the method then yields 0.
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isFragmentVisible = true
            loadData()
        } else {
            isFragmentVisible = false
        }
    }

    /**
     * Fragment数据的懒加载
     */
    fun loadData() {
        // All three must hold: view created, fragment visible, no earlier load. Example: the hint
        // arrives before the view, so that call returns early and onViewCreated later triggers the
        // load.
        if (!isActivityPrepared || !isFragmentVisible || !isDataFirstInit) {
            return
        } else {
            isDataFirstInit = false
            getNewsData()
        }
    }
}
