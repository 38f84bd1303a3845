// Stand-in for android.support.v4.app.Fragment (old support library, not served): only the
// members zxing-android-embedded 3.5.0's IntentIntegrator names for its support-fragment path,
// which the app never takes; the class must exist for IntentIntegrator to load.
package android.support.v4.app;

import android.content.Intent;

public class Fragment {
    private FragmentActivity activity;

    public final FragmentActivity getActivity() {
        return activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
