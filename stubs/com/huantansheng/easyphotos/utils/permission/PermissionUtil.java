// Stand-in for com.huantansheng.easyphotos.utils.permission.PermissionUtil (EasyPhotos library, not
// served by any registry): checks and requests runtime permissions, and sorts the answer.
package com.huantansheng.easyphotos.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    private static final int REQUEST_CODE = 0x10;

    public interface PermissionCallBack {
        void onSuccess();

        void onShouldShow();

        void onFailed();
    }

    /** True if all are granted; otherwise asks for the missing ones and returns false. */
    public static boolean checkAndRequestPermissionsInActivity(Activity activity, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    /** onSuccess if all were granted; for a refusal, onShouldShow if the system would explain it, else onFailed. */
    public static void onPermissionResult(Activity activity, String[] permissions, int[] grantResults,
                                          PermissionCallBack callBack) {
        if (grantResults.length == 0) {
            callBack.onFailed();
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    callBack.onShouldShow();
                } else {
                    callBack.onFailed();
                }
                return;
            }
        }
        callBack.onSuccess();
    }
}
