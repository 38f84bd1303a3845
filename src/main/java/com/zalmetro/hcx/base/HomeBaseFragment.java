/*
 * Eager variant of the fragment base. onCreateView inflates the layout, creates the presenter,
 * then immediately runs initView and getNewsData, so data loads each time the view is created,
 * whether or not the fragment is visible. The loading dialog, toast, status bar height and window
 * alpha work as in the lazy base, and the presenter is detached on destroy.
 */
package com.zalmetro.hcx.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.LogUtils;

public abstract class HomeBaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(getLayout(), container, false);
        presenter = createPresenter();
        // initView runs before getNewsData so the views a load fills in already exist; both run
        // before the root is returned, so getView still returns null inside them.
        initView(root);
        getNewsData();
        return root;
    }

    @Override
    public void showLoading() {
        if (dialog == null) {
            dialog = new ProgressDialog(getContext());
        }
        // Being non-cancelable, the dialog ignores back presses and outside taps; only hideLoading
        // or onDestroy closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String errorMsg) {
        this.showtoast(errorMsg);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onDestroy() {
        // The dialog is closed first, and the presenter is detached only if createPresenter
        // returned one.
        hideLoading();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public Toast toast;

    public void showtoast(String s) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), s, Toast.LENGTH_LONG);
        } else {
            toast.setText(s);
        }
        toast.show();
    }

    public abstract int getLayout();

    protected abstract P createPresenter();

    private ProgressDialog dialog;
    protected View root;

    ///沉浸式  状态栏
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        LogUtils.debug("CompatToolbar", "状态栏高度：" + AppUtils.px2dp(result, getActivity()) + "dp");
        return result;
    }


    public static void setBackgroundAlpha(float bgAlpha, Context mContext) {
        // The context must be an Activity or the cast throws; for example, 0.5 draws the whole
        // window at half opacity.
        Activity mConetxtActivity = (Activity) mContext;
        WindowManager.LayoutParams lp = mConetxtActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;

        mConetxtActivity.getWindow().setAttributes(lp);

    }

    protected Boolean isFragmentVisible = false;
    protected boolean isActivityPrepared = false;
    protected boolean isDataFirstInit = true;

    protected abstract void initView(View view);

    protected abstract void getNewsData();
}
