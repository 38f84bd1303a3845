// Stand-in for com.mobile.auth.gatewayauth.PnsReporter (Aliyun one-click login SDK, not served by any
// registry): switches the SDK's logging on or off.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    boolean isLoggerEnable() {
        return loggerEnable;
    }
}
