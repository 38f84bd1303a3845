/*
 * Tracks which activities are visible and reports to HomeKeyPressedService as the app moves
 * between screens and into the background. onCreate stores a static reference to itself and its
 * application context, then registers lifecycle callbacks. On each pause of the last resumed
 * activity, the callbacks send type 2 with the time it was on screen. When the started-activity
 * count drops to zero, they send type 1. Startup also configures LiveEventBus and calls
 * MQConfig.init.
 */
package com.zalmetro.hcx.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.zalmetro.hcx.service.HomeKeyPressedService;

import java.util.WeakHashMap;

/**
 * 描述： app总配置类
 */
public class RQApplication extends Application {
    //项目tag
    private String TAG = "MyApplication";

    /**
     * Assigned in onCreate, so getInstance and getContext return the running application once the
     * process has started.
     */
    private static RQApplication instance;
    private static Context context;
    private WeakHashMap<Activity, Long> activityCreateTimes = new WeakHashMap<>();
    //ActivityName
    private String currentActivityName;
    /**
     * Wall-clock milliseconds taken at the latest onActivityResumed; onActivityPaused subtracts it
     * to get the on-screen duration.
     */
    private long currentActivityStartTime;
    /**
     * Counts activities started but not yet stopped. It goes up in onActivityStarted and down in
     * onActivityStopped, so zero means none is visible.
     */
    private int activityAount = 0;

    public static RQApplication getInstance() {
        if (instance == null) {
            instance = new RQApplication();
        }
        return instance;
    }


    /**
     * Returns the cached context and falls back to the singleton's application context only when
     * onCreate has not yet set it.
     */
    public static Context getContext() {
        if (context == null)
            context = RQApplication.getInstance().getApplicationContext();
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set before anything else, because sendActivityDetailsToService builds
        // its Intent from the static context.
        instance = this;
        context = getApplicationContext();
        // 注册生命周期回调
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityAount += 1;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Activities are keyed by simple class name, so two instances of the same class
                // cannot be told apart when pausing.
                currentActivityName = activity.getClass().getSimpleName();
                currentActivityStartTime = System.currentTimeMillis();
                Log.d(TAG,"onActivityResumed: " + currentActivityName);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Only the activity whose name matches the last resumed one is reported. For
                // example, resumed at 1000 ms and paused at 4500 ms gives a duration of 3500, sent
                // as type 2.
                if (activity.getClass().getSimpleName().equals(currentActivityName)) {
                    long duration = System.currentTimeMillis() - currentActivityStartTime;
                    Log.d(TAG,"onActivityPaused: " + currentActivityName + ", Runtime: " + duration + " ms");
                    sendActivityDetailsToService(2,currentActivityName, duration);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityAount -= 1;
                // A single visible activity takes the count from 1 to 0 when it stops, which sends
                // type 1 with time 0.
                if(activityAount == 0){
                    sendActivityDetailsToService(1,activity.getClass().getSimpleName(), 0);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        LiveEventBus.config().lifecycleObserverAlwaysActive(true).autoClear(true);
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 将ActivityName传入服务
     *
     * @param activityName
     */
    public void sendActivityDetailsToService(int type,String activityName, long time) {
        // Extras carry the name, type (1 or 2) and time in ms. Each call to startService delivers
        // another Intent to the same service.
        Intent intent = new Intent(context, HomeKeyPressedService.class);
        intent.putExtra("activityName", activityName);
        intent.putExtra("activityType" ,type );
        intent.putExtra("activityTime", time);
        startService(intent);
    }

}
