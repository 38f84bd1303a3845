package com.zalmetro.hcx.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Helpers for placing popup windows.
 */
public class PopUtils {

    /**
     * Height of the navigation bar at the bottom of the window, 0 when none is shown; used as the
     * y offset of a popup shown at Gravity.BOTTOM.
     */
    public static int getNavigationBarHeight(Context context, Window window) {
        DisplayMetrics real = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(real);
        Rect visible = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(visible);
        int height = real.heightPixels - visible.bottom;
        return Math.max(height, 0);
    }
}
