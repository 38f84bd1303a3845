/*
 * Handles runtime permissions. hasPermissons checks them and requestPerssions asks through
 * ActivityCompat. onRequestPermissionsResult, called from the host's own result handler, splits
 * the answers into granted and denied lists and hands both to each receiver that implements the
 * callbacks interface. startApplicationDetailsSettings opens the app's settings page for a result
 * so permissions can be changed there.
 */
package com.zalmetro.hcx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: check, request, and sort the result into granted and denied.
 */
public class PermissionUtil {

    /**
     * Receives the sorted outcome of a permission request.
     */
    public interface OnRequestPermissionsResultCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted);

        void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied);
    }

    /**
     * Returns true only when every listed permission is granted. With no permissions passed it
     * returns true.
     */
    public static boolean hasPermissons(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPerssions(Activity activity, int requestCode, String... perms) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * Passes the granted and the denied permissions to every receiver that implements
     * {@link OnRequestPermissionsResultCallbacks}.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // The loop runs to the shorter of the two arrays. An empty result calls neither callback.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            // Receivers that do not implement the interface are skipped, so callers can pass any
            // objects.
            if (!(receiver instanceof OnRequestPermissionsResultCallbacks)) {
                continue;
            }
            OnRequestPermissionsResultCallbacks callbacks = (OnRequestPermissionsResultCallbacks) receiver;
            // Each callback fires only when its list is non-empty, and its flag says whether the
            // other list is empty. E.g. three permissions with two granted give
            // onPermissionsGranted(code, [a, b], false), then onPermissionsDenied(code, [c],
            // false).
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied, granted.isEmpty());
            }
        }
    }

    /**
     * Opens this app's system settings page; the return arrives under requestCode.
     */
    public static void startApplicationDetailsSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
