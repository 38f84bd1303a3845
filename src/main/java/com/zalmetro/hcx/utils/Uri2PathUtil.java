/*
 * Resolves a picker's Uri to a readable file path in up to three steps. File Uris use their own
 * path, and content Uris first try the provider's DATA column. Otherwise the content is streamed
 * into the app cache folder. queryColumn serves both the DATA lookup and the display-name lookup
 * used to name the copy.
 */
package com.zalmetro.hcx.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's Uri into a path that can be uploaded.
 */
public class Uri2PathUtil {

    /**
     * file: Uris give their path; content: Uris give the media path when the provider has one,
     * otherwise the content is copied into the cache folder and that copy's path is returned.
     * Returns "" when nothing can be read.
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return "";
        }
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // DATA may be missing or point to a file this app cannot read, and in that case the copy
        // is used.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // A provider can throw for a column it does not support. The error is logged and
            // treated as no value.
            LogUtils.debug("Uri2PathUtil", "query " + column + ": " + e.getMessage());
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            // Without a display name, the copy is named after the current time in milliseconds.
            name = "upload_" + System.currentTimeMillis();
        }
        // getName keeps only the last part of the display name, so a name with slashes still lands
        // directly in the cache folder. An earlier copy with the same name is overwritten.
        File target = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.debug("Uri2PathUtil", "copy: " + e.getMessage());
            return "";
        }
    }
}
