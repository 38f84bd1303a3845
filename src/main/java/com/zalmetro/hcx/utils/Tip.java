/*
 * Shows centred toasts through one static Toast. The first call creates it through init, and each
 * later call cancels the previous toast and builds a new one, so only the newest text is on
 * screen.
 */
package com.zalmetro.hcx.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 工具类 -- 提示
 */

public final class Tip {
    private static Toast tip;

    public static void init(Context context, String tip_text) {
        tip = Toast.makeText(context.getApplicationContext(), tip_text,
                Toast.LENGTH_SHORT);
        tip.setGravity(Gravity.CENTER, 0, 40);

    }

    public static void showTip(Context context, String tip_text) {
        if (tip == null) {
            init(context, tip_text);
        } else {
            tip.cancel();
            // A null context is skipped here, so the cancelled toast with its previous text is
            // shown again. A null context on the very first call fails inside init.
            if (context != null) {
                tip = Toast.makeText(context.getApplicationContext(), tip_text, Toast.LENGTH_LONG);
                tip.setGravity(Gravity.CENTER, 0, 40);
                tip.setDuration(Toast.LENGTH_SHORT);
            }
        }
        tip.show();
    }
}
