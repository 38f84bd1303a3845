// Stand-in for android.support.v4.app.FragmentActivity (old support library, not served): only
// named by zxing-android-embedded 3.5.0's IntentIntegrator.forSupportFragment, which the app never
// calls; the class must exist for IntentIntegrator to load (a device build would jetify it).
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
