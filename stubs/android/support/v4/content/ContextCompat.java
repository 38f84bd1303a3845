// Stand-in for android.support.v4.content.ContextCompat (old support library, not served): only
// the member zxing-android-embedded 3.5.0's CaptureManager calls to check the camera permission,
// handed on to AndroidX (a device build would jetify it).
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
