/*
 * Posts a screen-visit log entry for each intent it receives. It reads the screen name, event type
 * and duration from the extras, maps known screens to a businessType and the event type to a
 * leaveStatus, and sends the map as JSON through appAddLog when both are set and the filter allows
 * it. Intents are handled one at a time on the IntentService worker thread, which is why one field
 * map can be reused. Results arrive asynchronously on the main thread, where the handlers dispose
 * the per-request container.
 */
package com.zalmetro.hcx.service;

import android.app.IntentService;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalmetro.hcx.bean.login.MsgCode;
import com.zalmetro.hcx.network.ApiRetrofit;
import com.zalmetro.hcx.network.RetrofitService;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.LogUtils;
import com.zalmetro.hcx.utils.SharedUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class HomeKeyPressedService extends IntentService {

    public HomeKeyPressedService(){
        super(null);
    }
    private String TAG = "HomeKeyPressedService";

    /**
     * The map is a field; it is cleared at the start of each intent.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    protected void onHandleIntent(Intent intent) {
        if (null != intent){
            String activityName = intent.getStringExtra("activityName");
            // Type 2 logs a running time and type 1 logs an exit. Any other type, including the
            // default 0, gets no leaveStatus below and so is never sent.
            int type = intent.getIntExtra("activityType", 0);
            long activityTime = intent.getLongExtra("activityTime", 0l);
            if (type == 2){
                LogUtils.debug(TAG,activityName+"运行时间为："+activityTime);
            } else if (type == 1){
                LogUtils.debug(TAG,"当前在"+activityName+"退出了");
            }

            hashMap.clear();
            // These three keys are set for every entry; remainTime is 0 when the extra is absent.
            hashMap.put("visitType",2);
            hashMap.put("logType",1);
            hashMap.put("remainTime",activityTime);

            // A screen name not listed here adds no businessType, so nothing is sent for that
            // intent.
            switch (activityName){
                case "MQConversationActivity":
                    hashMap.put("businessType",8);
                    break;
                case "ImmigrantProjectDetailActivity":
                    hashMap.put("businessType",3);
                    break;
                case "ConfigOrderActivity":
                    hashMap.put("businessType",4);
                    break;
                case "OrderListActivity":
                    hashMap.put("businessType",5);
                    break;
                case "OrderServiceProgressActivity":
                    hashMap.put("businessType",7);
                    break;
                case "AppVerActivity":
                    String section = SharedUtil.getFragmentID().get("fragmentID", "").toString();

                    // Any other section adds no businessType.
                    if (section.equals("推荐")){
                        hashMap.put("businessType",1);
                    }else if (section.equals("全部")){
                        hashMap.put("businessType",2);
                    }
                    break;
            }


            if (type==1){
                hashMap.put("leaveStatus",1);
            }else if(type==2){
                hashMap.put("leaveStatus",0);
            }

            if (hashMap.get("businessType")!=null && hashMap.get("leaveStatus")!=null){
                int leavetype = (int)hashMap.get("leaveStatus");
                int tyepMine = (int)hashMap.get("businessType");
                // Entries for business types 1, 2, 3, 4 and 6 are only sent when leaving
                boolean isCommit = leavetype != 0 || (tyepMine!=1&&tyepMine!=2&&tyepMine!=6&&tyepMine!=3&&tyepMine!=4);
                if (isCommit){
                    // A new container per request, handed to the handlers, which dispose it when
                    // its result arrives.
                    final CompositeDisposable requestDisposable = new CompositeDisposable();

                    RetrofitService observable = ApiRetrofit.getInstance().getApiService();
                    // The map is serialized here, synchronously, so clearing it for a later intent
                    // cannot change JSON already built.
                    String json = new Gson().toJson(hashMap);


                    Observable<MsgCode>  disposable= observable.appAddLog(AppUtils.convertToRequestJsonBody(json));
                    LogUtils.debug("MMM-Service",json);
                    // subscribe returns at once, so onHandleIntent finishes before the response
                    // arrives. The request runs on the io scheduler and the handlers run on the
                    // main thread.
                    Disposable subscribe = disposable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data -> handleSuccessResponse(data, requestDisposable),
                                    er -> handleErrorResponse(er, requestDisposable));
                    requestDisposable.add(subscribe);
                }
            }


        }



    }
    /**
     * Logs the returned code and disposes this request's container; a null msgCode leaves the
     * container undisposed.
     */
    private void handleSuccessResponse(MsgCode msgCode, CompositeDisposable compositeDisposable) {

        if (msgCode != null) {
            int code = msgCode.getCode();
            String msg = msgCode.getMsg();
            LogUtils.debug(TAG,"Code=="+code);

            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        }


    }

    /**
     * Prints the stack trace, shows a short failure toast with the service as context, and
     * disposes this request's container.
     */
    private void handleErrorResponse(Throwable error, CompositeDisposable compositeDisposable) {
        error.printStackTrace();
        Toast.makeText(this, "网络请求失败", Toast.LENGTH_SHORT).show();

        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

    }
}
