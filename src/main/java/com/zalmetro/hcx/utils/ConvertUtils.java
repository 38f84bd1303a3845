package com.zalmetro.hcx.utils;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Unit and stream conversions.
 */
public class ConvertUtils {

    /**
     * dp to pixels with the screen density.
     */
    public static int toPx(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String toString(InputStream is) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.debug("ConvertUtils", "toString: " + e.getMessage());
            return "";
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }
}
