/*
 * Provides a shared screen frame for activities: a base layout with an action bar, a content
 * container and a no-network panel, plus a presenter, a loading dialog and one reused toast.
 * onCreate inflates the frame, creates the presenter and wires the action bar. It then inserts the
 * subclass content view and runs initView and the network check, which either loads data through
 * getNewsData or shows the no-network panel with a retry button. The presenter is detached on
 * destroy.
 */
package com.zalmetro.hcx.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmetro.hcx.R;
import com.zalmetro.hcx.utils.NetworkUtile;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    public Context context;

    protected ImageView imgBack;
    protected ImageView btnRight;
    protected TextView tvTitle;
    protected TextView btnRightText;
    protected View layActionBar;
    protected ViewGroup contentLayout;
    protected RelativeLayout rlNoNet;
    protected TextView btnNoNetTry; //无网络页面重试按钮
    protected P presenter;
    private ProgressDialog dialog;
    private boolean isShowDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // The base layout has to be set before initActionBar, because every view lookup there
        // reads from it.
        setContentView(R.layout.activity_base);
        // The presenter is created before the content is built, so initView and getNewsData can
        // already use it.
        presenter = createPresenter();

        initActionBar();
        View contentView = setContentLayoutView();
        // initView and checkNetWork run only when the subclass returns a view and the container is
        // still empty; a null content view leaves the screen without initialization or data
        // loading.
        if (contentView != null && contentLayout.getChildCount() == 0) {
            contentLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            initView();
            checkNetWork();
        }
    }

    private void initActionBar() {
        imgBack = findViewById(R.id.btnBack);
        btnRight = findViewById(R.id.btnRight);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getTitle());
        btnRightText = findViewById(R.id.btnRightText);
        layActionBar = findViewById(R.id.layActionBar);

        // Top padding equal to the status bar height keeps the action bar content below the status
        // bar when the window draws behind it, as setTranslucentStatus arranges.
        layActionBar.setPadding(0, getStatusBarHeight(), 0, 0);
        contentLayout = findViewById(R.id.contentLayout);
        rlNoNet = findViewById(R.id.rl_no_net);
        btnNoNetTry = findViewById(R.id.btn_no_net_try);
        //设置返回键
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.finish();
            }
        });

    }


    //隐藏titile头部
    protected void hideTiele() {
        if (layActionBar.getVisibility() != View.GONE) {
            layActionBar.setVisibility(View.GONE);
        }
    }


    protected void setHeardColor(int color) {
        layActionBar.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * 设置是否使用loading dialog
     *
     * @param isShowDialog
     */
    public void setIsShowDialog(boolean isShowDialog) {
        // While this is false, the default, showLoading does nothing, but hideLoading still closes
        // any open dialog.
        this.isShowDialog = isShowDialog;
    }


    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy closes the dialog while its window is still attached
        // to this activity; the presenter is detached only if createPresenter returned one.
        closeLoadingDialog();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public Toast toast;

    public void showtoast(String s) {
        // A single Toast is kept and reused, so a new message replaces the text of the current one
        // instead of queuing another toast.
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG);
        } else {
            toast.setText(s);
        }
        toast.show();
    }

    private void closeLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        // The dialog is created on first use and then reused; being non-cancelable, it ignores
        // back presses and outside taps.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showLoading() {
        if (isShowDialog) {
            showLoadingDialog();
        }
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String errorMsg) {
        this.showtoast(errorMsg);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }


    public void checkNetWork() {
        // A connected type of -1 is treated as no connection: the dialog is closed, the no-network
        // panel is shown, and data loads only after the retry button finds a connection.
        if (NetworkUtile.getConnectedType(getContext()) == -1) {
            if (dialog != null && dialog.isShowing()) {
                closeLoadingDialog();
            }
            rlNoNet.setVisibility(View.VISIBLE);

            btnNoNetTry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Retry checks the connection again; on success it hides the panel and loads
                    // data, otherwise the panel stays up.
                    if (NetworkUtile.getConnectedType(getContext()) != -1) {
                        rlNoNet.setVisibility(View.GONE);
                        getNewsData();
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            closeLoadingDialog();
                        }
                    }
                }
            });

        } else {
            rlNoNet.setVisibility(View.GONE);
            if (dialog != null && dialog.isShowing()) {
                closeLoadingDialog();
            }
            getNewsData();
        }
    }

    ///状态栏
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status_bar_height dimension; if that resource is missing the id is
        // 0 and the method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        Log.d("CompatToolbar", "状态栏高度：" + px2dp(result) + "dp");
        return result;
    }

    public float px2dp(float pxVal) {
        final float scale = getResources().getDisplayMetrics().density;
        // Divides pixels by display density; for example, 72 px at density 3.0 gives 24 dp.
        return pxVal / scale;
    }

    /**
     * 是否需要把界面填充到状态栏
     *
     * @param isBlack 为 true 时状态栏使用深色图标
     */
    protected void setTranslucentStatus(boolean isBlack) {
        // On API 21 and later the layout extends behind a transparent status bar, and isBlack adds
        // the light-status-bar flag for dark icons. On API 19 and 20 only the translucent status
        // flag is set, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int flags;
            if (isBlack) {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            window.getDecorView().setSystemUiVisibility(flags);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected abstract P createPresenter();

    protected abstract View setContentLayoutView();

    protected abstract void initView();

    protected abstract void getNewsData();


}
