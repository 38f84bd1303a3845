// Stand-in for com.csdn.roundview.RoundImageView (RoundView library, not served by any registry):
// a plain ImageView whose background is a rounded GradientDrawable.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        RoundBackground.install(this);
        // The image is clipped to the rounded background's outline.
        setClipToOutline(true);
    }
}
