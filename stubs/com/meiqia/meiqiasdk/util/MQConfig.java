// Stand-in for com.meiqia.meiqiasdk.util.MQConfig (Meiqia chat SDK, not served by any registry; its
// chat service cannot be had here). init always reports failure.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {
    private static final int ERROR_NO_SERVICE = -1;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NO_SERVICE, "Meiqia chat service is not available here");
        }
    }
}
