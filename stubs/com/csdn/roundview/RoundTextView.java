// Stand-in for com.csdn.roundview.RoundTextView (RoundView library, not served by any registry):
// a plain TextView whose background is a rounded GradientDrawable.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
        init();
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        RoundBackground.install(this);
    }

    /** Keeps the rounded shape instead of replacing it with a square colour. */
    @Override
    public void setBackgroundColor(int color) {
        RoundBackground.setColor(this, color);
    }

    /** Draws a 1dp border of this colour around the rounded background. */
    public void setStrokeColor(int color) {
        RoundBackground.of(this).setStroke(RoundBackground.dp(this, 1f), color);
    }
}
