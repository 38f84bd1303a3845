/*
 * Measures and empties the app's internal and external cache folders. Both walks recurse through
 * every file. Sizes are summed in bytes and turned into a readable string, and clearing deletes
 * everything inside the two folders but keeps the folders themselves.
 */
package com.zalmetro.hcx.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache folders.
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir can return null when shared storage is unavailable, and folderSize
        // counts that as 0.
        size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for a folder it cannot read, which then adds nothing.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before delete is called, since File.delete fails on a
                // folder that still has content.
                deleteContents(child);
                child.delete();
            }
        }
    }

    private static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        // E.g. 1,572,864 bytes become 1536 KB, then 1.50 MB, returned as "1.50MB". Anything under
        // 1024 bytes gives "0K".
        if (mb < 1) {
            return df.format(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return df.format(mb) + "MB";
        }
        return df.format(gb) + "GB";
    }
}
