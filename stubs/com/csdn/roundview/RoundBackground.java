// Stand-in for the RoundView library (com.csdn.roundview), not served by any registry:
// the part its views share, which keeps a view's background a rounded GradientDrawable.
package com.csdn.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

final class RoundBackground {
    private static final float CORNER_DP = 4f;

    private RoundBackground() {
    }

    /** Called from each constructor: a plain colour (or no) background becomes a rounded one. */
    static void install(View view) {
        Drawable bg = view.getBackground();
        if (bg == null || bg instanceof ColorDrawable) {
            of(view);
        }
    }

    /** The view's rounded background, made from its current colour if it has none yet. */
    static GradientDrawable of(View view) {
        Drawable bg = view.getBackground();
        if (bg instanceof GradientDrawable) {
            return (GradientDrawable) bg.mutate();
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(view, CORNER_DP));
        shape.setColor(bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : 0);
        view.setBackground(shape);
        return shape;
    }

    static void setColor(View view, int color) {
        of(view).setColor(color);
    }

    static int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
