/*
 * Runs a one-tap phone number login. initView first creates a token listener and auth helper, then
 * builds the page config, then requests a login token. A token with code 600000 goes to the
 * presenter, and its reply arrives in onLoginData. On code 200 that method stores the access token
 * and asks for user data, which getUserData saves before moving on to StartupPageActivity or
 * finishing. A token failure either just closes the screen (code 700000) or switches to
 * VerificationCodeActivity, and all these callbacks share mUIConfig, mPhoneNumberAuthHelper and
 * the loading dialog.
 */
package com.zalmetro.hcx.bean.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.model.UserDataModel;
import com.zalmetro.hcx.mvp.presenter.OneClickLoginPresenter;
import com.zalmetro.hcx.mvp.view.OneClickLoginView;
import com.zalmetro.hcx.ui.login.VerificationCodeActivity;
import com.zalmetro.hcx.ui.startup.StartupPageActivity;
import com.zalmetro.hcx.utils.JumpUtils;
import com.zalmetro.hcx.utils.LogUtils;
import com.zalmetro.hcx.utils.SharedUtil;
import com.zalmetro.hcx.utils.Tip;
import com.zalmetro.hcx.utils.login_config.BaseUIConfig;

import java.util.HashMap;

public class OneClickLoginActivity extends BaseActivity<OneClickLoginPresenter> implements OneClickLoginView {

    private FrameLayout fl_heard;
    private String TAG = "OneClickLoginActivity";
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private BaseUIConfig mUIConfig;
    private TokenResultListener mTokenResultListener;
    private ProgressDialog mProgressDialog;

    private long mExitTime;
    /**
     * Read from the launch extras and left at 0 when they are absent. It is passed to the UI
     * config and to the verification-code screen on failure.
     */
    private int pre_register_source = 0;
    /**
     * A value of 1 sends a finished login on to StartupPageActivity. Any other value, including
     * the default 0, only closes this screen.
     */
    private int jumpType = 0;
    /**
     * The request body is reused, so each token success overwrites the same two keys.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_one_click_login, null);
    }

    @Override
    protected void initView() {
        // sdkInit must run first because it creates the listener and the helper that
        // BaseUIConfig.init receives below.
        sdkInit("AUTH_SDK_SECRET_PLACEHOLDER");
        hideTiele();
        setTranslucentStatus(true);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Bundle.getInt returns 0 for a missing key, so any extra that is not supplied
                // leaves its value at 0.
                pre_register_source = extras.getInt("pre_register_source");
                jumpType = extras.getInt("jumpType");
            }
        }
        LogUtils.debug("XXX", jumpType + "");
        // Built after sdkInit so it receives the helper, and before oneKeyLogin, which calls
        // configAuthPage on it.
        mUIConfig = BaseUIConfig.init(OneClickLoginActivity.this, mPhoneNumberAuthHelper, pre_register_source, jumpType);
        oneKeyLogin();
        fl_heard = findViewById(R.id.fl_heard);
        // Top padding equal to the status bar height keeps the header clear of the translucent
        // status bar set above.
        fl_heard.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onDestory is also called from the callbacks and from onDestroy, so it can run more than
        // once in one login flow.
        mUIConfig.onDestory();
    }

    @Override
    protected OneClickLoginPresenter createPresenter() {
        return new OneClickLoginPresenter(this);
    }

    @Override
    public void onLoginData(OneLoginBean oneLoginBean) {
        // Only 200 continues the login. Any other code closes the auth page and this activity.
        if (oneLoginBean.getCode() == 200) {
            SharedUtil.getUserToken().put("token", oneLoginBean.getData().getAccess_token());
            presenter.getUserData();
        } else {
            mUIConfig.onDestory();
            mPhoneNumberAuthHelper.quitLoginPage();
            finish();
        }
        // Runs on both branches, so the server message is shown even after finish() has been
        // called.
        Tip.showTip(OneClickLoginActivity.this, oneLoginBean.getMsg());
    }

    @Override
    public void getUserData(UserDataModel mineUserDataBean) {
        mUIConfig.onDestory();
        LogUtils.debug(TAG, "5");
        LogUtils.debug("CHAKAN", new Gson().toJson(mineUserDataBean));
        SharedUtil.getUserID().put("userId", mineUserDataBean.getData().getUserId());
        SharedUtil.getUserPhone().put("userPhone", mineUserDataBean.getData().getMobilePhone());
        mPhoneNumberAuthHelper.quitLoginPage();
        // With jumpType 1 the flow continues to StartupPageActivity. Otherwise the activity just
        // closes.
        if (jumpType == 1) {
            JumpUtils.skip(OneClickLoginActivity.this, StartupPageActivity.class, true, null);
        } else {
            finish();
        }
    }

    @Override
    protected void getNewsData() {
    }

    @Override
    public void getErroMsg(String msg) {
        Tip.showTip(OneClickLoginActivity.this, msg);
    }

    public void getLoginToken(int timeOut) {
        LogUtils.debug(TAG, "3");
        // The token arrives later through mTokenResultListener, not as a return value. Either
        // listener callback hides the dialog that is shown next.
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoadingDialogs("正在唤起授权页");
    }

    private void oneKeyLogin() {
        LogUtils.debug(TAG, "2");
        // Fetches the helper again, now with the application context, reusing the listener from
        // sdkInit. After the environment check and page setup, it requests a token with a timeout
        // value of 5000.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mUIConfig.configAuthPage();
        getLoginToken(5000);
    }

    /**
     * 此方法进行最简化的初始化。
     */
    public void sdkInit(String sk) {
        LogUtils.debug(TAG, "1");
        mTokenResultListener = new TokenResultListener() {

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "wo：" + s);
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 700000 only closes the screen, and any other parsed code falls back to
                    // verification-code login. If parsing throws, neither branch runs and the
                    // activity stays open.
                    if (("700000").equals(tokenRet.getCode())) {
                        finish();
                        mUIConfig.onDestory();
                    } else {
                        // 其他失败时转到验证码登录
                        Bundle bundle = new Bundle();
                        // Extras for VerificationCodeActivity: the string "1" under "type" and the
                        // source under "preRegisterSource", a different key from the one this
                        // activity reads.
                        bundle.putString("type", "1");
                        bundle.putInt("preRegisterSource", pre_register_source);
                        Intent intent = new Intent(OneClickLoginActivity.this, VerificationCodeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                        mUIConfig.onDestory();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every outcome, including a caught exception, so this listener
                // receives no further token callbacks.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }

            @Override
            public void onTokenSuccess(String s) {
                hideLoadingDialog();
                try {

                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Codes 600001 and 700003 are only logged, and other unlisted codes are
                    // ignored. Only 600000 carries the token that is sent on.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("700003".equals(tokenRet.getCode())) {
                        LogUtils.debug("LLLL", "同意了");
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        showLoadingDialogs("加载中");
                        LogUtils.debug("OneClickLoginPresenter", pre_register_source + "");
                        hashMap.put("token", tokenRet.getToken());
                        // registration is fixed at 2, and pre_register_source is only logged, not
                        // added to the request.
                        hashMap.put("registration", 2);
                        presenter.setToken(hashMap);
                        // The listener is detached only once a token arrives, so the earlier
                        // 600001 and 700003 events can still reach it.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        // Hands the string given to sdkInit to the helper, after the listener has been attached.
        mPhoneNumberAuthHelper.setAuthSDKInfo(sk);
    }

    public void showLoadingDialogs(String msg) {
        LogUtils.debug(TAG, "4");
        // The dialog is created once and reused, so later calls only change its message and show
        // it again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if showLoadingDialogs has never run.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the page config and clears the helper's listener as the activity goes away.
        mUIConfig.onDestory();
        mPhoneNumberAuthHelper.setAuthListener(null);
        mProgressDialog.dismiss();
    }
}
