// Stand-in for com.mobile.auth.gatewayauth.TokenResultListener (Aliyun one-click login SDK, not served
// by any registry): receives the SDK's answers as JSON strings (see model.TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
