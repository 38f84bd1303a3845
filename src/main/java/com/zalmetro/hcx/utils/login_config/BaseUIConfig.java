/*
 * Abstract base that holds the host activity, its application context and the
 * PhoneNumberAuthHelper for a login page configurator; subclasses supply configAuthPage, onMessage
 * and onDestory, while onResume does nothing by default.
 */
package com.zalmetro.hcx.utils.login_config;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {
    public Context mContext;
    public Activity mActivity;
    public PhoneNumberAuthHelper mAuthHelper;

    public int mScreenWidthDp;
    public int mScreenHeightDp;

    /**
     * Always builds a CustomXmlConfig, passing the registration source and jump type through
     * unchanged.
     */
    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper helper,int pre_register_source,int jumpType) {
                return new CustomXmlConfig(activity, helper,pre_register_source,jumpType);
    }

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper helper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = helper;
    }

    public abstract void configAuthPage();

    public void onResume(){};

    public abstract void onMessage();

    public abstract void onDestory();

}
