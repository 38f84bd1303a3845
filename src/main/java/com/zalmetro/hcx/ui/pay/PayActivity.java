/*
 * Lets the user pay an order with either Alipay or WeChat Pay and then confirms the result with
 * the server. Order details come from the launching Intent's extras. The user picks a method and
 * confirms in a dialog, and the presenter then fetches the payment data that getAliPay or getWxPay
 * hand to the matching SDK. Alipay's result returns through mHandler from a worker thread, while
 * WeChat's arrives as an EventBus MessageEvent in getWxData. A reported success schedules a status
 * query two seconds later on the shared timer, and getAliPayType or getPayType then open the
 * success screen or close the page.
 */
package com.zalmetro.hcx.ui.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.bean.login.MsgCode;
import com.zalmetro.hcx.bean.pay.AliPayBean;
import com.zalmetro.hcx.bean.pay.AuthResult;
import com.zalmetro.hcx.bean.pay.MessageEvent;
import com.zalmetro.hcx.bean.pay.PayResult;
import com.zalmetro.hcx.bean.pay.PayStatusBean;
import com.zalmetro.hcx.bean.pay.WXPayBean;
import com.zalmetro.hcx.mvp.presenter.PayPresenter;
import com.zalmetro.hcx.mvp.view.PayView;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.BaseDialog;
import com.zalmetro.hcx.utils.EventBusMsgType;
import com.zalmetro.hcx.utils.JumpUtils;
import com.zalmetro.hcx.utils.LogUtils;
import com.zalmetro.hcx.utils.Tip;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付
 */
public class PayActivity extends BaseActivity<PayPresenter> implements PayView, View.OnClickListener {

    private FrameLayout flHeard;

    private ImageView imgAliPay, imgWxPay, imgFinish;

    private TextView tvPrice, tvConfirmPayment, tvPaySerialNumber;

    private IWXAPI iwxapi;

    /**
     * price fills tvPrice and the confirm dialog. orderNum is shown on screen and passed back to
     * the waiting-payment detail screen. paySerialNumber is the only key sent with every presenter
     * call.
     */
    private String price = "",orderNum, projectId, orderTime,paySerialNumber,wxPayno;

    /**
     * true means Alipay is selected and false means WeChat. It starts true to match the initial
     * selection in initView, and it is forwarded to PaySuccessActivity as "payType".
     */
    private boolean isPay = true;

    /**
     * Read from the extras. When it is 1, a cancelled or failed payment opens
     * WaitPayDetailActivity; any other value just finishes this page.
     */
    private int type;

    /**
     * Shared by both delayed status queries. onDestroy cancels it, so a query still pending at
     * that point never runs.
     */
    private Timer timer;

    @Override
    protected View setContentLayoutView() {
        return getLayoutInflater().inflate(R.layout.activity_pay, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        setHeardColor(R.color.color_0074E7);
        // Paired with the unregister in onDestroy. Without it, getWxData never receives WeChat
        // results.
        EventBus.getDefault().register(this);

        // The WeChat API is created and registered here so it is ready when getWxPay calls
        // sendReq.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        timer = new Timer();
        Intent intent = getIntent();
        // The "price" extra must be a numeric string such as "12.5", because it is parsed with
        // Double.parseDouble below.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            price = bundle.getString("price");
            orderNum = bundle.getString("orderNum");
            projectId = bundle.getString("id");
            orderTime = bundle.getString("time");
            type = bundle.getInt("type");
            paySerialNumber = bundle.getString("paySerialNumber");
        }

        tvPaySerialNumber = (TextView) findViewById(R.id.tvPaySerialNumber);
        flHeard = (FrameLayout) findViewById(R.id.flHeard);

        imgFinish = (ImageView) findViewById(R.id.imgFinish);

        tvPrice = (TextView) findViewById(R.id.tvPrice);

        imgAliPay = (ImageView) findViewById(R.id.imgAliPay);
        imgWxPay = (ImageView) findViewById(R.id.imgWxPay);

        tvConfirmPayment = (TextView) findViewById(R.id.tvConfirmPayment);

        // The status bar is translucent, so the header is padded down by the status bar height to
        // keep its content below it.
        flHeard.setPadding(0, getStatusBarHeight(), 0, 0);

        LogUtils.debug("SSSS", price);
        tvPrice.setText(AppUtils.toPrice(Double.parseDouble(price)));

        imgFinish.setOnClickListener(this);

        imgAliPay.setOnClickListener(this);
        imgWxPay.setOnClickListener(this);
        tvConfirmPayment.setOnClickListener(this);

        imgAliPay.setSelected(true);
        imgWxPay.setSelected(false);

        tvPaySerialNumber.setText("订单编号："+orderNum);

    }

    /**
     * Runs on the main thread and reacts only to msgWxPay events. Other MessageEvent types posted
     * on the bus are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxData(MessageEvent eventBean){
        // 1000: 微信支付回调结果
        if (eventBean.getEventType() == EventBusMsgType.msgWxPay) {
            getWechatResult(eventBean.getEventMsg());
        }
    }

    /**
     * wechat is the WeChat result code as text, so Integer.parseInt throws if it is not numeric.
     * For example, "0" schedules the status query, "-2" is a cancel, "-3" is a send failure, and
     * anything else such as "-1" falls to the generic failure branch.
     */
    public void getWechatResult(String wechat){
        switch (Integer.parseInt(wechat)){
            case 0: {//支付成功，延时查询支付结果
                showLoading();
                // The task runs on the Timer's own thread, so setPayType is called off the main
                // thread, 2000 ms after the callback. The loading view shown here stays up until
                // getPayType or getErrorMsg hides it.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        presenter.setPayType(paySerialNumber);
                    }
                };
                timer.schedule(task, 2000);
                break;
            }
            case -2: {//取消
                Tip.showTip(PayActivity.this, "支付取消");

                Bundle bundle = new Bundle();
                bundle.putString("orderNum", orderNum);

                // The same type check appears in every non-success branch: type 1 returns to the
                // order's detail screen, and other types close the page.
                if (type == 1) {
                    JumpUtils.skip(PayActivity.this, WaitPayDetailActivity.class, true, bundle);
                } else {
                    finish();
                }
                break;
            }
            case -3: {//发送失败
                Tip.showTip(PayActivity.this, "支付发送失败");

                Bundle bundle = new Bundle();
                bundle.putString("orderNum", orderNum);

                if (type == 1) {
                    JumpUtils.skip(PayActivity.this, WaitPayDetailActivity.class, true, bundle);
                } else {
                    finish();
                }
                break;
            }
            default: {//失败
                Tip.showTip(PayActivity.this, "支付失败");

                Bundle bundle = new Bundle();
                bundle.putString("orderNum", orderNum);

                if (type == 1) {
                    JumpUtils.skip(PayActivity.this, WaitPayDetailActivity.class, true, bundle);
                } else {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected void getNewsData() {

    }
    @Override
    public void onClick(View v) {
        // The two payment icons act as a radio pair: each click selects one, clears the other and
        // updates isPay, which the confirm dialog reads later.
        switch (v.getId()) {
            case R.id.imgFinish://返回
                finish();
                break;
            case R.id.imgAliPay://支付宝
                imgAliPay.setSelected(true);
                imgWxPay.setSelected(false);
                isPay = true;
                break;
            case R.id.imgWxPay://微信
                imgAliPay.setSelected(false);
                imgWxPay.setSelected(true);
                isPay = false;
                break;
            case R.id.tvConfirmPayment://确认支付
                // The dialog shows the raw price string prefixed with ¥. setCancel(false) is
                // applied before the listeners, and payment starts only from the right-hand
                // button.
                final BaseDialog baseDialog = new BaseDialog(this, "订单金额：¥" + price, "请问是否进行支付该笔交易", "取消支付", "确认支付", 0);
                baseDialog.setCancel(false);
                baseDialog.setOnClickLeftListener(new BaseDialog.OnClickLeftListener() {

                    @Override
                    public void onLeftClick() {
                        baseDialog.dismiss();
                    }
                });
                baseDialog.setOnClickRightListener(new BaseDialog.OnClickRightListener() {
                    @Override
                    public void onRightClick() {
                        // isPay picks the SDK, and each branch checks that the matching app is
                        // installed before asking the presenter for payment data. The dialog is
                        // dismissed in every case, including when the app is missing.
                        if (isPay) {
                            if (AppUtils.isAliPayInstalled(PayActivity.this)) {
                                presenter.setALiPay(paySerialNumber);
                            } else {
                                Tip.showTip(PayActivity.this, "您未安装支付宝");
                            }
                        } else {
                            if (AppUtils.isAvilible(PayActivity.this,"com.tencent.mm")) {
                                presenter.setWxPay(paySerialNumber);
                            } else {
                                Tip.showTip(PayActivity.this, "您未安装微信");
                            }
                        }
                        baseDialog.dismiss();

                    }
                });
                baseDialog.show();
                break;
        }
    }

    @Override
    public void getWxPay(WXPayBean wxPayBean) {
        // Only a response code of 200 leads to a payment request. Each PayReq field is copied from
        // the server data, packageValue is the fixed "Sign=WXPay", and the numeric timestamp is
        // converted to a String. The outcome arrives later through getWxData.
        if (wxPayBean.getCode() == 200) {
            PayReq request = new PayReq();
            wxPayno = wxPayBean.getData().getOrderNum();
            request.appId = wxPayBean.getData().getAppid();
            request.packageValue = "Sign=WXPay";
            request.partnerId = wxPayBean.getData().getPartnerid();
            request.prepayId = wxPayBean.getData().getPrepayid();
            request.sign = wxPayBean.getData().getSign();
            request.nonceStr = wxPayBean.getData().getNoncestr();
            request.timeStamp = String.valueOf(wxPayBean.getData().getTimestamp());
            iwxapi.sendReq(request);
        }else {
            Tip.showTip(this, "支付遇到错误");
        }
    }

    /**
     * The server's form string is passed unchanged to the Alipay SDK as the order info.
     */
    @Override
    public void getAliPay(AliPayBean aliPayBean) {
        doAlipay(aliPayBean.getData().getForm());
    }

    /**
     * msgPaySuccess is posted before the status is checked, so subscribers receive it whether or
     * not the status is "1". A status of "1" sends the whole bean as JSON, plus isPay, to
     * PaySuccessActivity; any other status shows the server message and finishes.
     */
    @Override
    public void getAliPayType(PayStatusBean wxPayTypeBean) {
        hideLoading();
        EventBus.getDefault().post(new MessageEvent(EventBusMsgType.msgPaySuccess,"paySuccess"));
        if(wxPayTypeBean.getData().getStatus().equals("1")){
            Tip.showTip(PayActivity.this, "支付成功");
            Bundle bundle=new Bundle();
            bundle.putString("payData",new Gson().toJson(wxPayTypeBean));
            bundle.putBoolean("payType",isPay);
            JumpUtils.skip(PayActivity.this,PaySuccessActivity.class,true,bundle);
        }else {
            Tip.showTip(PayActivity.this,wxPayTypeBean.getMsg());
            finish();
        }
    }

    /**
     * 调起支付宝支付，payInfo 为后台返回的订单信息
     *
     * @param payInfo
     */
    private void doAlipay(final String payInfo) {
        // 异步处理
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why it runs on its own
                // thread rather than the main thread.
                Map<String, String> result = new PayTask(PayActivity.this).payV2(payInfo, true);

                // The result map is handed to mHandler, so the result handling and UI updates
                // happen on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * These are message codes for mHandler. Only SDK_PAY_FLAG is sent anywhere in this class.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    // For example, "9000" shows loading and queries setAliPayType after 2000 ms.
                    // "8000" only shows a tip and leaves the page open. "6002" and "6001" leave
                    // the page according to type. Any other status gets no handling here.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showLoading();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                presenter.setAliPayType(paySerialNumber);
                            }
                        };
                        timer.schedule(task, 2000);
                    } else if(TextUtils.equals(resultStatus,"8000")){
                        // "8000"代表支付结果还在等待确认
                        Tip.showTip(PayActivity.this, "支付结果确认中");

                    }else if (TextUtils.equals(resultStatus, "6002")) {
                        Tip.showTip(PayActivity.this, "网络出错");

                        Bundle bundle = new Bundle();
                        bundle.putString("orderNum", orderNum);
                        if (type == 1) {
                            JumpUtils.skip(PayActivity.this, WaitPayDetailActivity.class, true, bundle);
                        } else {
                            finish();
                        }

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Tip.showTip(PayActivity.this, "支付取消");

                        Bundle bundle = new Bundle();
                        bundle.putString("orderNum", orderNum);

                        if (type == 1) {
                            JumpUtils.skip(PayActivity.this, WaitPayDetailActivity.class, true, bundle);
                        } else {
                            finish();
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {

                    } else {
                        // 其他状态值则为授权失败

                    }
                    break;
                }
            }
        }
    };

    @Override
    public void getLog(MsgCode msgCode) {

    }

    @Override
    public void getErrorMsg(String msg) {
        // Hides the loading view shown before a delayed status query, so an error response does
        // not leave it on screen.
        hideLoading();
        Tip.showTip(PayActivity.this, msg);
    }

    @Override
    public void getPayType(PayStatusBean wxPayTypeBean) {
        hideLoading();
        EventBus.getDefault().post(new MessageEvent(EventBusMsgType.msgPaySuccess,"paySuccess"));
        if(wxPayTypeBean.getData().getStatus().equals("1")){
            Tip.showTip(PayActivity.this, "支付成功");
            Bundle bundle=new Bundle();
            bundle.putString("payData",new Gson().toJson(wxPayTypeBean));
            bundle.putBoolean("payType",isPay);
            JumpUtils.skip(PayActivity.this,PaySuccessActivity.class,true,bundle);
        }else {
            Tip.showTip(PayActivity.this,wxPayTypeBean.getMsg());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from EventBus stops WeChat results reaching a destroyed page. Cancelling
        // the timer drops any status query still waiting to run.
        EventBus.getDefault().unregister(this);
        timer.cancel();
    }

}
