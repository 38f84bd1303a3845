/*
 * Hosts the app's bottom-tab screen. initView binds the three tab buttons, records the home tab
 * and a start timestamp in SharedUtil, and after a 50 ms delay adds the home fragment. onClick
 * swaps fragments in one transaction by hiding every created fragment, then adding or showing the
 * chosen one, while the customer-service and mine tabs post a usage log timed from that shared
 * timestamp. getNewsData asks the presenter for the version value, and its answers come back
 * through the AppVerView callbacks setAppVersionNumber and getUserTime. Back presses go through a
 * two-press exit window.
 */
package com.zalmetro.hcx;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.bean.login.MsgCode;
import com.zalmetro.hcx.model.APPVersionCodeModel;
import com.zalmetro.hcx.mvp.presenter.MainPresenter;
import com.zalmetro.hcx.mvp.view.AppVerView;
import com.zalmetro.hcx.ui.mine.MineFragment;
import com.zalmetro.hcx.ui.new_home.NewHomeFragment;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.LogUtils;
import com.zalmetro.hcx.utils.SharedUtil;
import com.zalmetro.hcx.utils.Tip;

import java.util.HashMap;
import java.util.List;

public class AppVerActivity extends BaseActivity<MainPresenter> implements AppVerView, View.OnClickListener {
    private FrameLayout frameLayout;
    private ConstraintLayout clMain;
    private LinearLayout lHome, llCustomerService, llMine;
    private ImageView imgHome, imgCustomerService, imgMine;
    private TextView tvHome, tvCustomerService, tvMine;
    private String token = "demo_token";
    /**
     * Created lazily on first display and then reused; null means the fragment was never added,
     * which both hideAllFragment and onClick test before touching it.
     */
    private Fragment home_fragmnet;
    private Fragment customer_service_fragment;
    private Fragment mine_fragment;
    /**
     * Assigned only inside the delayed runnable in initView, so onClick depends on that runnable
     * having run before the first tab tap.
     */
    private FragmentManager fragmentManager;
    private String TAG = "MainActivity";

    /**
     * Reused across setTime calls, so each call overwrites the same keys in one map before passing
     * it to the presenter.
     */
    private HashMap<String, Object> hashMap = new HashMap();
    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_main, null);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(true);
        hideTiele();
        setIsShowDialog(false);
        frameLayout = findViewById(R.id.frameLayout);
        clMain = findViewById(R.id.cl_main);
        lHome = findViewById(R.id.l_home);
        imgHome = findViewById(R.id.img_home);
        tvHome = findViewById(R.id.tv_home);
        llCustomerService = findViewById(R.id.ll_customer_service);
        imgCustomerService = findViewById(R.id.img_customer_service);
        tvCustomerService = findViewById(R.id.tv_customer_service);
        llMine = findViewById(R.id.ll_mine);
        imgMine = findViewById(R.id.img_mine);
        tvMine = findViewById(R.id.tv_mine);
        lHome.setOnClickListener(this);
        llCustomerService.setOnClickListener(this);
        llMine.setOnClickListener(this);
        // The home tab is recorded as current together with a start time; setTime later subtracts
        // this "times" value to measure how long the user stayed.
        SharedUtil.getFragmentID().put("fragmentAppID","new_home");
        SharedUtil.getFragmentTime().put("times",System.currentTimeMillis());
        // The home fragment is added 50 ms after initView returns; the null checks mean the
        // runnable adds it only when it does not exist yet and otherwise goes down the
        // hide-and-show path.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                if (home_fragmnet == null) {
                    home_fragmnet = NewHomeFragment.Companion.getInstance();
                    //默认首页
                    fragmentManager.beginTransaction().add(R.id.frameLayout, home_fragmnet, "new_home").commit();
                    lHome.setSelected(true);
                    tvHome.setTextColor(getResources().getColor(R.color.color_409EFF));
                    tvCustomerService.setTextColor(getResources().getColor(R.color.color_999999));
                    tvMine.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    hideAllFragment(fragmentManager.beginTransaction());
                    fragmentManager.beginTransaction().show(home_fragmnet);
                }
            }


        }, 50);
        // String.contains is case-sensitive, so only the lowercase "intel" or "amd" in the CPU
        // info matches; the tip is shown and the process is then killed at once.
        String sys=AppUtils.readCpuInfo();
        if(sys.contains("intel")||sys.contains("amd")){
            Tip.showTip(this,"禁止运行在模拟器");
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Only stages hide operations on the given transaction; the caller commits it, so the hides
     * and the following add or show take effect together.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (home_fragmnet != null) {
            fragmentTransaction.hide(home_fragmnet);
        }
        if (customer_service_fragment != null) {
            fragmentTransaction.hide(customer_service_fragment);
        }
        if (mine_fragment != null) {
            fragmentTransaction.hide(mine_fragment);
        }
    }

    @Override
    protected void getNewsData() {
        // The answer to this query arrives in setAppVersionNumber.
        presenter.getApp("sys.android.appVersion");
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is handled; auto-repeat events from holding the key
        // have a repeat count above 0 and go to super, so holding back never counts as a second
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long mExitTime;

    /**
     * For example, two presses 1.5 s apart finish the activity and exit the process; presses 2.5 s
     * apart only show the toast again and restart the 2000 ms window.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(AppVerActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // A single transaction per click, so hiding the other fragments and showing the chosen one
        // are committed together.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (v.getId()) {
            case R.id.l_home:  //首页
                SharedUtil.getFragmentID().put("fragmentAppID","new_home");
                SharedUtil.getFragmentTime().put("times",System.currentTimeMillis());
                // isPause is set true only when returning to home and false when leaving for the
                // other two tabs.
                SharedUtil.getFragmentTime().put("isPause",true);
                if (home_fragmnet == null) {
                    home_fragmnet = NewHomeFragment.Companion.getInstance();
                    fragmentTransaction.add(R.id.frameLayout, home_fragmnet, "new_home");
                } else {
                    fragmentTransaction.show(home_fragmnet);
                }
                imgHome.setSelected(true);
                imgCustomerService.setSelected(false);
                imgMine.setSelected(false);

                tvHome.setTextColor(getResources().getColor(R.color.color_409EFF));
                tvCustomerService.setTextColor(getResources().getColor(R.color.color_999999));
                tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                fragmentTransaction.commit();
                break;
            // This branch opens customer service through AppUtils.openKeFu instead of a fragment
            // and does not commit the transaction, so the staged hides are not applied and the
            // visible fragment stays as it is. setLog runs only for a logged-in user, while
            // setTime always logs the elapsed time.
            case R.id.ll_customer_service: //客服
                SharedUtil.getFragmentTime().put("isPause",false);
                if (AppUtils.isUerLogin()){
                    setLog();
                }
                AppUtils.openKeFu(AppVerActivity.this);
                setTime();
                break;

            case R.id.ll_mine: //我的
                SharedUtil.getFragmentTime().put("isPause",false);
                setTime();
                // Only the first tap creates and adds MineFragment under the tag "mine_fragment";
                // later taps just show the existing instance.
                if (mine_fragment == null) {
                    mine_fragment = MineFragment.getInstance();
                    fragmentTransaction.add(R.id.frameLayout, mine_fragment, "mine_fragment");
                } else {
                    fragmentTransaction.show(mine_fragment);
                }
                imgHome.setSelected(false);
                imgCustomerService.setSelected(false);
                imgMine.setSelected(true);

                tvHome.setTextColor(getResources().getColor(R.color.color_999999));
                tvCustomerService.setTextColor(getResources().getColor(R.color.color_999999));
                tvMine.setTextColor(getResources().getColor(R.color.color_409EFF));
                fragmentTransaction.commit();
                break;
        }
    }

    /**
     * Reports the time spent since the stored "times" value. For example, if times is 10,000 and
     * now is 70,000, remainTime is 60,000 ms. If no timestamp is stored, the default 0 makes
     * remainTime the full current epoch time.
     */
    public void setTime(){
        long times= (long) SharedUtil.getFragmentTime().get("times",0L);
        Long useTimes= System.currentTimeMillis()-times;
        // Reads the "fragmentID" entry, which is a different key from the "fragmentAppID" written
        // in initView and onClick.
        String appType=SharedUtil.getFragmentID().get("fragmentID","").toString();
        hashMap.put("visitType",2);
        hashMap.put("logType",1);
        hashMap.put("remainTime",useTimes);
        hashMap.put("leaveStatus",0);
        // hashMap is a field, so a businessType put by an earlier call is cleared first and
        // stays absent when appType matches neither label.
        hashMap.remove("businessType");
        if (appType.equals("推荐")){
            hashMap.put("businessType",1);
        }else if (appType.equals("全部")){
            hashMap.put("businessType",2);
        }
        presenter.setAppAddLog(hashMap);
    }

    /**
     * Builds a fresh local map, so it never touches the shared field used by setTime; it sends
     * logType 2 and businessType 8 with a fixed remainTime of 0.
     */
    public void setLog(){
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("visitType",2);
        hashMap.put("logType",2);
        hashMap.put("businessType",8);
        hashMap.put("remainTime",0);
        hashMap.put("leaveStatus",0);
        presenter.setAppAddLog(hashMap);
    }

    @Override
    public void getLog(MsgCode msgCode) {
    }

    @Override
    public void getErrorMsg(String s) {

    }

    /**
     * The dialog is not cancelable and has only a positive button, so tapping it is the only way
     * to close it; it opens the store page for a fixed package name, not for getPackageName().
     */
    private void createTip() {
        new AlertDialog.Builder(this)
                .setTitle("检查更新")
                .setMessage("发现新的版本，建议立即去应用市场进行更新！")
                .setPositiveButton("去更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToMarket(AppVerActivity.this, "com.zalmetro.hcx");
                        Log.d(TAG, getPackageName());
                    }
                }).setCancelable(false).show();
    }

    /**
     * 调用系统应用商店
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static void goToMarket(Context context, String packageName) {
        // The market scheme is handled by whatever store app is installed; if none is,
        // ActivityNotFoundException is caught and printed, and nothing visible happens.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void setAppVersionNumber(APPVersionCodeModel appVersionCodeModel) {
        // A null model or null data skips the check. For example, data "12" against an installed
        // versionCode of 10 shows the update dialog, while 10 or lower does nothing;
        // Integer.parseInt throws NumberFormatException on a non-numeric string.
        if (appVersionCodeModel != null && appVersionCodeModel.getData() != null) {
            if (Integer.parseInt(appVersionCodeModel.getData()) > getVersionCode(this)) {
                createTip();
            }
        }
    }

    /**
     * 获取手机app版本号
     *
     * @param context
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        // Reads the legacy int versionCode field from the PackageInfo that getPackageInfo returns.
        return getPackageInfo(context).versionCode;
    }

    /**
     * Any exception from PackageManager is printed and turned into a null return instead of being
     * thrown to the caller.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears the stored usage-time data first, then finishes the activity and ends the process.
     */
    @Override
    public void getUserTime(MsgCode msg) {
        SharedUtil.getUsageTime().ClearAllShared();
        finish();
        System.exit(0);

    }
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        //当前退到后台  或者锁屏

        LogUtils.debug("mmmsss",this.getClass().getSimpleName());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to every fragment currently held by the support manager, so
        // whichever tab fragment started the request receives it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
