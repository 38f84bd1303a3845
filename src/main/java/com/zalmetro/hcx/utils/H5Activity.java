/*
 * Shows a web page in a WebView that fills the whole content view. initView reads the extras,
 * configures the WebView and loads the url, while a PaxWebChromeClient puts the page title into
 * the inherited title bar and handles file picking. Activity results go to that client first, so a
 * page's file chooser gets its answer, and Back walks the page history before leaving the screen.
 */
package com.zalmetro.hcx.utils;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.ktbase.KtNullPresenter;
import com.zalmetro.hcx.ktbase.KtNullView;

/**
 * Web page screen. Extras: "url" (the page) and "view_file" (true: the page is a document such as
 * a contract, shown fitted to the screen width and zoomable). The title bar shows the page title.
 */
public class H5Activity extends BaseActivity<KtNullPresenter> implements KtNullView {

    private WebView webView;
    private PaxWebChromeClient chromeClient;

    @Override
    protected KtNullPresenter createPresenter() {
        return new KtNullPresenter(this);
    }

    @Override
    protected View setContentLayoutView() {
        // initView configures this field, so the WebView has to exist before initView runs.
        webView = new WebView(this);
        return webView;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        boolean viewFile = getIntent().getBooleanExtra("view_file", false);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        if (viewFile) {
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        }
        // With a plain WebViewClient set, links open inside this WebView and not in another app.
        webView.setWebViewClient(new WebViewClient());
        // No progress bar is passed, so only the title is shown. tvTitle comes from BaseActivity.
        chromeClient = new PaxWebChromeClient(this, null, tvTitle);
        webView.setWebChromeClient(chromeClient);
        // Without a url the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void getNewsData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        chromeClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
