// Stand-in for com.csdn.roundview.RoundRelativeLayout (RoundView library, not served by any registry):
// a plain RelativeLayout whose background is a rounded GradientDrawable.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context) {
        super(context);
        init();
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
}
