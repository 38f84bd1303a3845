package com.zalmetro.hcx.network;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that does not scroll itself: it measures to the full height of its page, so the
 * enclosing scroll view does the scrolling.
 */
public class NoRollWebView extends WebView {

    public NoRollWebView(Context context) {
        super(context);
    }

    public NoRollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
