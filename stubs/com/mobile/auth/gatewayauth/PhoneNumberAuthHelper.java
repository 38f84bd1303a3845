// Stand-in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (Aliyun one-click login SDK, not
// served by any registry). One-click login needs the carrier's gateway, which cannot be had here, so
// the environment check and every token request fail with code 600008 (environment unavailable). The
// answer goes to the listener set at that moment, posted on the main looper, never from inside the call.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuthHelper";
    private static final String CODE_ENV_UNAVAILABLE = "600008";
    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private String authSdkInfo;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper, now answering to this listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable() {
        fail("one-click login is not available here: no carrier gateway");
    }

    /** Would open the login page and get a token; here it fails like the environment check. */
    public void getLoginToken(Context context, int timeoutMs) {
        fail("one-click login is not available here: no carrier gateway");
    }

    /** No login page is ever shown by this stand-in, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** No view configs can be added to this stand-in, so there are none to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    private void fail(String msg) {
        final String json;
        try {
            json = new JSONObject().put("code", CODE_ENV_UNAVAILABLE).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (reporter.isLoggerEnable()) {
            Log.d(TAG, json);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener current = listener;
                if (current != null) {
                    current.onTokenFailed(json);
                }
            }
        });
    }
}
