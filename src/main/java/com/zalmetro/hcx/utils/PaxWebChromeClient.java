/*
 * Connects a WebView's chrome events to the hosting Activity. Progress updates a ProgressBar that
 * hides at 100, titles go to a TextView, and a page's file request starts the system chooser. The
 * pending ValueCallback stays in a field until the host passes the chooser's result to
 * onActivityResult, which delivers it and clears it.
 */
package com.zalmetro.hcx.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * WebChromeClient that shows load progress and the page title (each view optional) and lets the
 * page pick files: the chooser's answer must be passed on through {@link #onActivityResult}.
 */
public class PaxWebChromeClient extends WebChromeClient {

    /**
     * This is the request code that onShowFileChooser starts with and that onActivityResult checks
     * for.
     */
    public static final int REQUEST_FILE_CHOOSER = 0x1a01;

    private final Activity activity;
    private final ProgressBar progressBar;
    private final TextView titleView;
    private ValueCallback<Uri[]> filePathCallback;

    public PaxWebChromeClient(Activity activity, ProgressBar progressBar, TextView titleView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        super.onReceivedTitle(view, title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (filePathCallback != null) {
            // A request that is still pending is answered with null before the new one replaces
            // it, so it is not left waiting.
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            // When no app can pick files, the page is answered with null at once and false is
            // returned.
            filePathCallback = null;
            callback.onReceiveValue(null);
            return false;
        }
        return true;
    }

    /**
     * Hands the chosen files (none when cancelled) back to the page; other results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, intent));
        // The callback is cleared after delivery, so a later result with this code does nothing.
        filePathCallback = null;
    }
}
