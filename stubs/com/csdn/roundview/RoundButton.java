// Stand-in for com.csdn.roundview.RoundButton (RoundView library, not served by any registry):
// a plain Button whose background is a rounded GradientDrawable.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RoundButton extends Button {

    public RoundButton(Context context) {
        super(context);
        init();
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        RoundBackground.install(this);
    }
}
