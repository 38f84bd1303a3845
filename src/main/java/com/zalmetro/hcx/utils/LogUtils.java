package com.zalmetro.hcx.utils;

import android.util.Log;

/**
 * The app's debug logger.
 */
public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
