/*
 * Receives WeChat payment callbacks: onCreate and onNewIntent hand each intent to the WeChat SDK
 * handle, which reports back through onReq or onResp. Pay responses have their error code posted
 * on the LiveEventBus "wxPay" channel for listeners elsewhere. The activity finishes right after
 * dispatching each intent.
 */
package com.zalmetro.hcx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmetro.hcx.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @describe: 微信支付回调处理
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent for later intents.
     */
    private IWXAPI mAPI;

    private String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mAPI.registerApp("YOUR_WECHAT_APP_ID");
        mAPI.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("YYY",""+baseReq.openId);
    }

    //支付之后（不管成功不成功），都在onResp的方法中回调，结果通过LiveEventBus的"wxPay"发出
    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("YYY",""+baseResp.errCode);
        // Only pay responses are PayResp instances, so the cast below is done only after this type
        // check.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResp payResp = (PayResp) baseResp;
            // Listeners receive the int error code boxed as an Integer.
            LiveEventBus.get("wxPay").post(payResp.errCode);
            LogUtils.debug(TAG, String.valueOf(payResp.errCode));
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Guards against an intent arriving before onCreate has created the handle.
        if (mAPI != null) {
            mAPI.handleIntent(intent,this);
        }
        finish();
    }
}
