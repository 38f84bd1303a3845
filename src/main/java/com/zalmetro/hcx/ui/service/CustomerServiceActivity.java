/*
 * Hosts a full-screen customer-service chat page inside a WebView. initView binds the header and
 * the close button, pads the header by the status-bar height and asks for microphone permission.
 * It then calls gotoWebActivity, which configures the WebView, loads the chat address with the
 * stored user id and installs a PaxWebChromeClient. That client is kept in a field because
 * onActivityResult forwards activity results to it. Back navigation, from either the close icon or
 * the hardware back key, first walks the WebView history and leaves the activity only when there
 * is no earlier page.
 */
package com.zalmetro.hcx.ui.service;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalmetro.hcx.R;
import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.ktbase.KtNullPresenter;
import com.zalmetro.hcx.ktbase.KtNullView;
import com.zalmetro.hcx.utils.KeyBoardWorkaround;
import com.zalmetro.hcx.utils.PaxWebChromeClient;
import com.zalmetro.hcx.utils.SharedUtil;
import com.zalmetro.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity<KtNullPresenter> implements KtNullView, View.OnClickListener {
    private WebView webCustomerService;
    private FrameLayout flHeard;
    private ImageView imgFinish;
    private PaxWebChromeClient chromeClient;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_customer_service, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        webCustomerService = findViewById(R.id.web_customer_service);
        flHeard = findViewById(R.id.fl_heard);
        imgFinish = findViewById(R.id.img_finish);
        imgFinish.setOnClickListener(this);
        // The top padding equals the status-bar height, so the header sits below the translucent
        // status bar set above.
        flHeard.setPadding(0, getStatusBarHeight(), 0, 0);
        new KeyBoardWorkaround().solve(this);
        hideTiele();
        verifyAudioPermissions(this);

        // The page loads right away and does not wait for the microphone request to be answered.
        gotoWebActivity();
    }

    @Override
    protected KtNullPresenter createPresenter() {
        return new KtNullPresenter(this);
    }

    @Override
    protected void getNewsData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_finish:
                // For example, after one link is followed inside the chat, the first tap returns
                // to the chat page and the second tap closes the activity.
                if (webCustomerService.canGoBack()) {
                    webCustomerService.goBack();
                }else {
                    finish();
                }
                break;
        }

    }
    private static final int GET_RECODE_AUDIO = 1;

    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Asks only while RECORD_AUDIO is not granted. The request uses code 1, which
     * onRequestPermissionsResult does not handle, so that answer goes straight to super.
     */
    public static void verifyAudioPermissions(Activity activity) {
        // Check if we have audio recording permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);

        if (writePermission != PackageManager.PERMISSION_GRANTED ) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSION_AUDIO, GET_RECODE_AUDIO);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // chromeClient is assigned in gotoWebActivity, which initView calls, so the client exists
        // before any result can arrive here.
        chromeClient.onActivityResult(requestCode,resultCode,intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void getPermission() {
        String cameraPermission = Manifest.permission.CAMERA;   //相机权限
        String storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;  // 读取存储权限
        //如果API大于6.0 ,就动态获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests both permissions together under code 103 when either one is missing. Below
            // Android 6.0 nothing is requested.
            if (ContextCompat.checkSelfPermission(this, cameraPermission) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, storagePermission) != PackageManager.PERMISSION_GRANTED){
                //没有授权，编写申请权限代码
                requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
            }
        }

    }

    private void gotoWebActivity() {
        // Remote debugging of web contents is switched on only when the application's
        // FLAG_DEBUGGABLE bit is set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webCustomerService.getSettings().setAllowFileAccessFromFileURLs(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webCustomerService.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webCustomerService.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//js脚本支持window.open 方法
        //缩放操作
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //此设置，呈现出来的是手机浏览模式
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);//允许DomStorage
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setJavaScriptEnabled(true);//支持JS
        webSettings.setAllowFileAccess(false);//禁用文件访问
        // Lets media on the page start without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // The visitor id is the stored userId, or an empty string when none is saved.
        String url="https://customerservice.example/chatIndex?kefu_id=kefu2&ent_id=2&visitor_id=" + SharedUtil.getUserID().get("userId","");
        webCustomerService.loadUrl(url);
        chromeClient = new PaxWebChromeClient(this,null,null);
        webCustomerService.setWebChromeClient(chromeClient);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 103){
            if (grantResults.length > 0) {
                List<String> deniedPermission = new ArrayList<>();
                // Relies on permissions and grantResults being index-aligned, as the framework
                // delivers them.
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    String permission = permissions[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermission.add(permission);
                    }
                }

                // When every requested permission was granted, the WebView is configured and
                // loaded again. Otherwise a tip asks the user to enable the camera and album
                // permissions in settings.
                if (deniedPermission.isEmpty()) {
                    //说明用户同意了存储和相机权限
                    gotoWebActivity();
                } else {
                    Tip.showTip(CustomerServiceActivity.this,"请前往权限管理开启相机和相册相关权限");
                }

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键退回
        if (keyCode == KeyEvent.KEYCODE_BACK && webCustomerService.canGoBack()) {
            webCustomerService.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
