// Stand-in for android.support.v4.app.ActivityCompat (old support library, not served): only the
// member zxing-android-embedded 3.5.0's CaptureManager calls to ask for the camera permission,
// handed on to AndroidX (a device build would jetify it).
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
