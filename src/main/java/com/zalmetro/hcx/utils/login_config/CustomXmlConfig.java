/*
 * Sets up the one-tap phone-number login page of the gateway auth SDK. configAuthPage clears
 * earlier custom layouts and views, then registers a custom XML layout whose views handle going
 * back, switching to SMS code login and the WeChat icon. It also installs a UI click listener and
 * sets the page styling. The listener writes isChecked from each SDK click event, and the WeChat
 * handler reads it. Both exits from the page end with onDestory, which closes the SDK page and
 * finishes the host activity.
 */
package com.zalmetro.hcx.utils.login_config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.bean.login.AliUiClickBean;
import com.zalmetro.hcx.ui.login.VerificationCodeActivity;
import com.zalmetro.hcx.utils.Tip;

public class CustomXmlConfig extends BaseUIConfig {


    private Activity activity;
    private String unionId;
    private String msg;
    private boolean isChecked;
    private int pre_register_source;
    private int jumpType;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper helper,
                           int pre_register_source,int jumpType) {
        super(activity, helper);
        this.activity = activity;
        this.pre_register_source = pre_register_source;
        this.jumpType = jumpType;

    }

    @Override
    public void configAuthPage() {
        // Clearing earlier registrations first means calling configAuthPage again replaces the
        // custom layout instead of adding another.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        // Only on API 26 does the page use SCREEN_ORIENTATION_BEHIND; every other level gets
        // sensor portrait, and the value is applied through setScreenOrientation below.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {

                    @Override
                    public void onViewCreated(View view) {
                        // getStatusBarHeight returns pixels, so padding the content frame by it
                        // pushes the custom layout below the status bar.
                        int statusBarHeight = getStatusBarHeight();
                        FrameLayout content = (FrameLayout) findViewById(R.id.content);
                        content.setPadding(0, statusBarHeight, 0, 0);
                        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onDestory();
                                mAuthHelper.quitLoginPage();
                                activity.finish();
                            }
                        });

                        findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The target screen receives type 1 and the registration source
                                // given to the constructor.
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                Intent intent = new Intent(mContext, VerificationCodeActivity.class);
                                bundle.putInt("preRegisterSource", pre_register_source);
                                // mContext is the application context, and starting an activity
                                // from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                                mAuthHelper.quitLoginPage();
                                // The code screen is started before this host activity is
                                // finished, so the user lands on it rather than on whatever was
                                // underneath.
                                onDestory();

                                activity.finish();
                            }
                        });
                        findViewById(R.id.img_wx_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // isChecked only holds the last value reported by the click
                                // listener and is false until the first event, so an untouched
                                // checkbox shows the agreement tip.
                                if (isChecked) {
                                   Tip.showTip(getContext(),"开发中");
                                } else {
                                    Tip.showTip(getContext(),"请同意服务条款及用户隐私协议");
                                }
                            }
                        });
                    }
                }).build());
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String json) {
                Gson gson = new Gson();
                // Every UI click event, whatever its code, is parsed into AliUiClickBean and
                // overwrites isChecked.
                AliUiClickBean aliUiClickBean = gson.fromJson(json.toString(), AliUiClickBean.class);
                isChecked = aliUiClickBean.isChecked();
            }
        });
        // The vertical offsets place the number field (81), slogan (137), login button (206) and
        // privacy line (364) in top-to-bottom order, so changing one can make rows overlap. The
        // button and checkbox images are given by file name rather than resource id.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《隐私政策》",
                        "https://m.agreements.example/pages/agreement/privacy")    //设置协议一内容。协议名称，协议跳转链接
                .setAppPrivacyTwo("《用户协议》",
                        "https://m.agreements.example/pages/agreement/user")     //设置协议二内容。协议名称，协议跳转链接
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#4EB7DD"))


                .setAuthPageActIn("in_activity", "out_activity")        //设置拉起授权页动画
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnText("一键登录")      //设置登录按钮文字
                .setNavHidden(true)
                .setNavReturnHidden(true)
                .setNumberSize(26)                  //设置号码栏字体大小
                .setNumFieldOffsetY(81)             //设置号码栏相对于屏幕的Y偏移（竖屏）
                .setSloganOffsetY(137)            //设置标语栏相对于屏幕的Y偏移（竖屏）
                .setLogBtnOffsetY(206)            //设置登录按钮相对于屏幕的Y偏移
                .setPrivacyOffsetY(364)            //设置隐私条款栏相对于屏幕的Y偏移

                .setSloganText("未注册手机号登录成功后将自动注册")    //设置标语栏文字
                .setSloganTextColor(activity.getResources().getColor(R.color.color_999999))
                .setSloganTextSizeDp(14)
                .setLogBtnBackgroundPath("one_click_login.png")
                .setLogBtnWidth(301)
                .setLogBtnHeight(71)
                .setUncheckedImgPath("icon_one_click_login_unsel.png")
                .setCheckedImgPath("icon_one_click_login_sel.png")

                .setSwitchAccHidden(true)
                .setNavColor(Color.parseColor("#FFFFFF")).setLightColor(true)
                .setNavText("")
                .setStatusBarColor(Color.parseColor("#FFFFFF"))
                .setWebNavColor(Color.parseColor("#FFFFFF"))
                .setWebNavTextColor(Color.parseColor("#333333"))
                .setScreenOrientation(orientation)
                .create());
    }

    /**
     * Closes the SDK login page and finishes the activity that hosted it; the back and switch
     * handlers both reach this.
     */
    @Override
    public void onDestory() {
        mAuthHelper.quitLoginPage();
        activity.finish();
    }

    /**
     * Looks up the platform dimension status_bar_height and returns 0 when it is not found. The dp
     * value is only written to the log and the return stays in pixels; for example, 72 px at
     * density 3.0 logs 24dp and returns 72.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        float statusBarHeight = px2dp(result);
        Log.d("CompatToolbar", "状态栏高度：" + statusBarHeight + "dp");
        return result;
    }
    /**
     * Divides by the display density, so 48 px at density 2.0 gives 24 dp.
     */
    public float px2dp(float pxVal) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return (pxVal / dm.density);
    }

    @Override
    public void onMessage() {

    }

}
