/*
 * Shows a customer-service screen with two tappable images: an animated GIF loaded from the app's
 * assets and a phone button. Both taps go through one onClick switch, and each first checks the
 * login state. Logged-out users are sent to OneClickLoginActivity instead. Logged-in users either
 * open CustomerServiceActivity or get the system dialer with the service number filled in.
 */
package com.zalmetro.hcx.ui.customer_service;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.base.BaseFragment;
import com.zalmetro.hcx.bean.login.OneClickLoginActivity;
import com.zalmetro.hcx.ktbase.KtNullPresenter;
import com.zalmetro.hcx.ktbase.KtNullView;
import com.zalmetro.hcx.ui.service.CustomerServiceActivity;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.JumpUtils;

/**
 * 客服 Fragement
 */
public class CustomerServiceFragment extends BaseFragment<KtNullPresenter> implements KtNullView, View.OnClickListener {

    private ImageView imgGIf;
    private ImageView img_call_phone;//拨打客服电话

    /**
     * Returns a new instance on each call, with no arguments bundle attached.
     */
    public static CustomerServiceFragment getInstance() {
        return new CustomerServiceFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_vcustomer_service;
    }

    @Override
    protected void initView(View rootView) {

        img_call_phone = (ImageView) rootView.findViewById(R.id.img_call_phone);
        imgGIf = (ImageView) rootView.findViewById(R.id.imgGIf);
        imgGIf.setOnClickListener(this);
        img_call_phone.setOnClickListener(this);
        // DiskCacheStrategy.NONE skips Glide's disk cache, so the bundled asset GIF is decoded
        // again on every load.
        Glide.with(this).asGif().load("file:///android_asset/icon_open_kefu.gif").diskCacheStrategy(DiskCacheStrategy.NONE).into(imgGIf);

    }

    /**
     * This screen fetches no data of its own.
     */
    @Override
    protected void getNewsData() {
    }

    @Override
    protected KtNullPresenter createPresenter() {
        // Returns null, so this fragment runs with no presenter.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgGIf:
                // Login is checked at tap time rather than when the view is built, so a login
                // finished elsewhere takes effect on the next tap.
                if(AppUtils.isUerLogin()){
                    JumpUtils.skip(getActivity(), CustomerServiceActivity.class,false , null);
                }else{
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class,false , null);
                }
                break;
            case R.id.img_call_phone:
                // ACTION_DIAL only opens the dialer with the number prefilled, and the user must
                // still press call, so no call permission is needed.
                if (AppUtils.isUerLogin()){
                        //用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                }else{
                    // This is the same login fallback as the GIF tap, so a guest can reach neither
                    // action.
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class,false , null);
                }
                break;
        }
    }
}
