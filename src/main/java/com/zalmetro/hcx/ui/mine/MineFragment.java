/*
 * Builds the logged-in user's profile tab: a header with avatar, name and days since joining, four
 * order-status shortcuts with count badges, and links to other screens. When the view is created,
 * it binds views and listeners and resets the shared badges. Each onResume, or a pull-to-refresh
 * while logged in, asks MinePresenter for user data and order counts. The presenter answers
 * through the MineView callbacks getUserData and getOrderNum, which fill the header and redraw the
 * badges. Tapping the scan icon runs a camera-permission check, then a QR scan whose result goes
 * back to the presenter as a scan-login request.
 */
package com.zalmetro.hcx.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.MineShippeProjectAdapter;
import com.zalmetro.hcx.base.BaseFragment;
import com.zalmetro.hcx.bean.home.HomeTabBean;
import com.zalmetro.hcx.bean.login.MsgCode;
import com.zalmetro.hcx.bean.login.OneClickLoginActivity;
import com.zalmetro.hcx.bean.order.OrderNumBean;
import com.zalmetro.hcx.model.OrderAgreementModel;
import com.zalmetro.hcx.model.UserDataModel;
import com.zalmetro.hcx.mvp.presenter.MinePresenter;
import com.zalmetro.hcx.mvp.view.MineView;
import com.zalmetro.hcx.ui.mine.browse.BrowseHistoryActivity;
import com.zalmetro.hcx.ui.mine.test.TestResultsListActivity;
import com.zalmetro.hcx.ui.order.OrderListActivity;
import com.zalmetro.hcx.ui.project_detail.OrderAgreementDetailActivity;
import com.zalmetro.hcx.ui.real_name_authentication.RealNameAuthenticationActivity;
import com.zalmetro.hcx.ui.real_name_authentication.RealNameAuthenticationSuccessActivity;
import com.zalmetro.hcx.ui.user.PersonalInformationActivity;
import com.zalmetro.hcx.ui.user_setting.PrivacySettingsActivity;
import com.zalmetro.hcx.ui.user_setting.UserSettingActivity;
import com.zalmetro.hcx.utils.AppUtils;
import com.zalmetro.hcx.utils.BadgeFactory;
import com.zalmetro.hcx.utils.BadgeView;
import com.zalmetro.hcx.utils.BaseDialog;
import com.zalmetro.hcx.utils.ImageUtil;
import com.zalmetro.hcx.utils.JumpUtils;
import com.zalmetro.hcx.utils.LogUtils;
import com.zalmetro.hcx.utils.ObservableScrollView;
import com.zalmetro.hcx.utils.PermissionUtil;
import com.zalmetro.hcx.utils.SharedUtil;
import com.zalmetro.hcx.utils.TimeUtil;
import com.zalmetro.hcx.utils.Tip;
import com.zalmetro.hcx.utils.qr_code.CustomCaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter> implements MineView, View.OnClickListener, PermissionUtil.OnRequestPermissionsResultCallbacks {
    /**
     * The four order-shortcut containers, each opening the order list on its own page.
     */
    private LinearLayout mineRefundOrder, mineOverOrder, mine_paid_order, mine_to_be_paid_order;
    private RelativeLayout rl_mine_login, mine_setting, rl_test;
    private TextView tvUserAllOrder, mineWeidenglu,rl_system_message, mineUserName, mineAddTime, rl_mine_collection, rl_mine_browse;
    private ImageView mineUserImg, img_wait_pay, img_have_in_hand, img_completed, img_refund;
    private SwipeRefreshLayout mineSrl;
    private RecyclerView rv_shippe_project;
    private MineShippeProjectAdapter mineShippeProjectAdapter;
    private ObservableScrollView obslMine;
    private FrameLayout flHeard;
    private RelativeLayout rl_about, mine_heard_view,rl_privacy_settings;
    /**
     * These badges are static, so they are shared by every instance of this fragment.
     * initView clears them for each new view, and initOrderNumber then creates and binds each one
     * while it is still null. Later calls only change its count and visibility.
     */
    public static BadgeView badgeViewWaitPay;
    public static BadgeView badgeViewShipped;
    public static BadgeView badgeViewComplete;
    public static BadgeView badgeViewRefund;
    private TextView tv_control_over_invoices, tv_real_name_authentication;
    /**
     * Last order counts taken from a code-200 order-count response. They are reset to 0 in
     * onResume when the user is logged out, and initOrderNumber turns them into badges.
     */
    private int orderWaitPayNum = 0;
    private int orderShippedNum = 0;
    private int orderCompleteNum = 0;
    private int orderRefundNum = 0;
    /**
     * Passed to the project adapter in initProjectNode; nothing in this class adds to it.
     */
    private List<HomeTabBean> nodeList = new ArrayList<>();
    /**
     * Set in onResume and read in onPause to measure how long the tab stayed visible.
     */
    private long currentActivityStartTime;
    /**
     * Filled from the user data in getUserData. It decides which real-name screen opens; an empty
     * or null value counts as not yet verified.
     */
    private String idCardNumber = "";
    private ImageView imgMineScanCode;
    /**
     * Used both as the permission request code and as the code for the app-settings screen, so
     * onPermissionsGranted and onPermissionsDenied can recognise the camera request.
     */
    private int REQUEST_CODE_CAMERA = 101;

    /**
     * Returns a new fragment with no arguments on every call, so callers hold no shared instance.
     */
    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected void getNewsData() {

    }

    /**
     * The order of steps matters: views must be bound in initID before the scroll listener and the
     * badges can use them.
     */
    @Override
    protected void initView(View view) {
        initID(view);
        addScrollListener();
        // The static badges may still be bound to image views of an earlier view of this fragment.
        // Clearing them makes initOrderNumber create fresh badges on the new image views instead
        // of updating badges that are no longer on screen.
        badgeViewWaitPay = null;
        badgeViewShipped = null;
        badgeViewComplete = null;
        badgeViewRefund = null;
        // All counts are 0 on a brand-new fragment, so this call creates no badges; it only hides
        // leftovers if the fragment instance is reused.
        initOrderNumber();
        initProjectNode();
    }

    /**
     * Looks up every view from the inflated layout, registers this fragment as the single click
     * handler for all tappable items, and sets up pull-to-refresh.
     */
    private void initID(View view) {
        mineRefundOrder = view.findViewById(R.id.mineRefundOrder);
        mineOverOrder = view.findViewById(R.id.mineOverOrder);
        mine_paid_order = view.findViewById(R.id.mine_paid_order);
        mine_to_be_paid_order = view.findViewById(R.id.mine_to_be_paid_order);
        tvUserAllOrder = view.findViewById(R.id.tvUserAllOrder);
        rl_mine_login = view.findViewById(R.id.rl_mine_login);
        mineSrl = view.findViewById(R.id.mine_srl);
        mineUserImg = view.findViewById(R.id.mine_user_img);
        mineUserName = view.findViewById(R.id.mine_user_name);
        mineAddTime = view.findViewById(R.id.mine_add_time);
        mineWeidenglu = view.findViewById(R.id.mine_weidenglu);
        rl_test = view.findViewById(R.id.rl_test);
        rl_system_message = view.findViewById(R.id.rl_system_message);
        rl_mine_collection = view.findViewById(R.id.rl_mine_collection);
        rl_mine_browse = view.findViewById(R.id.rl_mine_browse);
        mine_setting = view.findViewById(R.id.mine_setting);
        rv_shippe_project = view.findViewById(R.id.rv_shippe_project);
        img_refund = view.findViewById(R.id.img_refund);
        img_completed = view.findViewById(R.id.img_completed);
        img_have_in_hand = view.findViewById(R.id.img_have_in_hand);
        img_wait_pay = view.findViewById(R.id.img_wait_pay);
        obslMine = view.findViewById(R.id.obsl_mine);
        rl_about = view.findViewById(R.id.rl_about);
        flHeard = view.findViewById(R.id.fl_mine_hard);
        mine_heard_view = view.findViewById(R.id.mine_heard_view);
        rl_privacy_settings = view.findViewById(R.id.rl_privacy_settings);
        tv_control_over_invoices = view.findViewById(R.id.tv_control_over_invoices);
        tv_real_name_authentication=view.findViewById(R.id.tv_real_name_authentication);
        imgMineScanCode=view.findViewById(R.id.img_mine_scan_code);



        // Both headers get 16dp padding plus the status-bar height on top, so their content sits
        // below the status bar. The floating header flHeard also keeps 16dp at the bottom, while
        // the inline header keeps none.
        flHeard.setPadding(AppUtils.dip2px(16, getActivity()), getStatusBarHeight() + AppUtils.dip2px(16, getActivity()), AppUtils.dip2px(16, getActivity()), AppUtils.dip2px(16, getActivity()));
        mine_heard_view.setPadding(AppUtils.dip2px(16, getActivity()), getStatusBarHeight() + AppUtils.dip2px(16, getActivity()), AppUtils.dip2px(16, getActivity()), 0);
        mine_heard_view.setOnClickListener(this);
        mine_setting.setOnClickListener(this);
        rl_mine_browse.setOnClickListener(this);
        rl_mine_collection.setOnClickListener(this);
        rl_system_message.setOnClickListener(this);
        rl_mine_login.setOnClickListener(this);
        rl_test.setOnClickListener(this);
        tvUserAllOrder.setOnClickListener(this);
        mine_to_be_paid_order.setOnClickListener(this);
        mine_paid_order.setOnClickListener(this);
        mineOverOrder.setOnClickListener(this);
        mineRefundOrder.setOnClickListener(this);
        rl_about.setOnClickListener(this);
        rl_privacy_settings.setOnClickListener(this);
        tv_control_over_invoices.setOnClickListener(this);
        tv_real_name_authentication.setOnClickListener(this);
        imgMineScanCode.setOnClickListener(this);

        // When logged in, the spinner keeps running until getUserData stops it. When logged out,
        // no request is made, so the spinner is stopped here right away and the header falls back
        // to the guest prompt and default avatar.
        mineSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.isUerLogin()) {
                    presenter.getUserData();
                    presenter.getUserOrderNum();
                    mineWeidenglu.setVisibility(View.GONE);
                    mineUserName.setVisibility(View.VISIBLE);
                } else {
                    mineAddTime.setText("登录后可享受更多权限");
                    mineSrl.setEnabled(true);
                    mineSrl.setRefreshing(false);
                    mineUserName.setVisibility(View.GONE);
                    mineWeidenglu.setVisibility(View.VISIBLE);
                    ImageUtil.Companion.disPlayCircular(getActivity(), R.mipmap.icon_user_heard, mineUserImg);
                }
            }
        });
    }

    /**
     * The adapter gets the nodeList field, which is empty at this point. Nested scrolling is
     * turned off so the list moves with the outer ObservableScrollView instead of scrolling on its
     * own.
     */
    private void initProjectNode() {
        mineShippeProjectAdapter = new MineShippeProjectAdapter();

        for (int i = 0; i < 3; i++) {
        }

        mineShippeProjectAdapter.setList(nodeList);
        rv_shippe_project.setNestedScrollingEnabled(false);
        rv_shippe_project.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_shippe_project.setAdapter(mineShippeProjectAdapter);
    }

    /**
     * Each of the four counts follows the same rule. A positive count shows and updates its badge,
     * or creates one bound to its status icon on first use. A zero or negative count hides an
     * existing badge with INVISIBLE, which keeps its space in the layout. For example, a wait
     * count of 3 with no badge yet creates a 14x14 badge showing 3 on img_wait_pay; a later count
     * of 0 hides it.
     */
    private void initOrderNumber() {
        if (orderWaitPayNum > 0) {
            if (badgeViewWaitPay != null) {
                badgeViewWaitPay.setVisibility(View.VISIBLE);
                badgeViewWaitPay.setBadgeCount(orderWaitPayNum);
            } else {
                badgeViewWaitPay = BadgeFactory.create(getActivity())
                        .setBadgeCount(orderWaitPayNum)
                        .setBadgeGravity(Gravity.RIGHT | Gravity.TOP)
                        .setWidthAndHeight(14, 14)
                        .setMargin(0, 0, 0, 0)
                        .setTextSize(10)
                        .bind(img_wait_pay);
            }

        } else {
            if (badgeViewWaitPay != null) {
                badgeViewWaitPay.setVisibility(View.INVISIBLE);
            }
        }

        if (orderShippedNum > 0) {
            if (badgeViewShipped != null) {
                badgeViewShipped.setVisibility(View.VISIBLE);
                badgeViewShipped.setBadgeCount(orderShippedNum);
            } else {
                badgeViewShipped = BadgeFactory.create(getActivity())
                        .setBadgeCount(orderShippedNum)
                        .setBadgeGravity(Gravity.RIGHT | Gravity.TOP)
                        .setWidthAndHeight(14, 14)
                        .setMargin(0, 0, 0, 0)
                        .setTextSize(10)
                        .bind(img_have_in_hand);
            }

        } else {
            if (badgeViewShipped != null) {
                badgeViewShipped.setVisibility(View.INVISIBLE);
            }
        }

        if (orderCompleteNum > 0) {
            if (badgeViewComplete != null) {
                badgeViewComplete.setVisibility(View.VISIBLE);
                badgeViewComplete.setBadgeCount(orderCompleteNum);
            } else {
                badgeViewComplete = BadgeFactory.create(getActivity())
                        .setBadgeCount(orderCompleteNum)
                        .setBadgeGravity(Gravity.RIGHT | Gravity.TOP)
                        .setWidthAndHeight(14, 14)
                        .setMargin(0, 0, 0, 0)
                        .setTextSize(10)
                        .bind(img_completed);
            }
        } else {
            if (badgeViewComplete != null) {
                badgeViewComplete.setVisibility(View.INVISIBLE);
            }
        }

        if (orderRefundNum > 0) {
            if (badgeViewRefund != null) {
                badgeViewRefund.setVisibility(View.VISIBLE);
                badgeViewRefund.setBadgeCount(orderRefundNum);
            } else {
                badgeViewRefund = BadgeFactory.create(getActivity())
                        .setBadgeCount(orderRefundNum)
                        .setBadgeGravity(Gravity.RIGHT | Gravity.TOP)
                        .setWidthAndHeight(14, 14)
                        .setMargin(0, 0, 0, 0)
                        .setTextSize(10)
                        .bind(img_refund);
            }

        } else {
            if (badgeViewRefund != null) {
                badgeViewRefund.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Fades in the floating header as the page scrolls, using a fixed blue colour.
     */
    private void addScrollListener() {
        obslMine.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int scrollY, int oldl, int oldScrolly) {
                // At the very top the floating header is removed (GONE), so only the inline header
                // is shown.
                if (scrollY == 0) {
                    flHeard.setVisibility(View.GONE);
                } else {
                    // Between 1 and 120 pixels, the alpha grows in step with the scroll. For
                    // example, scrollY 60 gives scale 0.5 and alpha 127.5, which is cast to 127.
                    // Any value outside this range, including a negative one, falls to the fully
                    // opaque branch.
                    if (scrollY >= 0 && scrollY <= 120) {
                        flHeard.setVisibility(View.VISIBLE);
                        float scale = (float) scrollY / 120;
                        float alpha = (255 * scale);
                        flHeard.setBackgroundColor(Color.argb((int) alpha, 32, 130, 249));
                    } else {
                        flHeard.setVisibility(View.VISIBLE);
                        flHeard.setBackgroundColor(Color.argb(255, 32, 130, 249));
                    }
                }
            }
        });
    }

    /**
     * The login state is read once per click. Most items open their target only when logged in and
     * otherwise open OneClickLoginActivity. The order shortcuts pass an int "page" to
     * OrderListActivity: 0 for all orders, 1 for waiting payment, 3 for in progress, 4 for
     * finished, 5 for refunds.
     */
    @Override
    public void onClick(View v) {
        boolean login = AppUtils.isUerLogin();
        switch (v.getId()) {
            case R.id.mineRefundOrder:
                if (login) {
                    // 退款售后的订单
                    Bundle bundle = new Bundle();
                    bundle.putInt("page", 5);
                    JumpUtils.skip(getActivity(), OrderListActivity.class, false, bundle);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.mineOverOrder:
                if (login) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("page", 4);
                    JumpUtils.skip(getActivity(), OrderListActivity.class, false, bundle);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.mine_setting:
                if (login) {
                    JumpUtils.skip(getActivity(), UserSettingActivity.class, false, null);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.mine_paid_order:
                //进行中的订单
                if (login) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("page", 3);
                    JumpUtils.skip(getActivity(), OrderListActivity.class, false, bundle);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.mine_to_be_paid_order:
                if (login) {
                    //待付款的订单
                    Bundle bundle = new Bundle();
                    bundle.putInt("page", 1);
                    JumpUtils.skip(getActivity(), OrderListActivity.class, false, bundle);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.rl_mine_browse:
                if (login) {
                    JumpUtils.skip(getActivity(), BrowseHistoryActivity.class, false, null);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.rl_mine_collection:
                // Collection, system message and invoice management only show the same tip string,
                // whatever the login state.
                Tip.showTip(getActivity(), getActivity().getResources().getString(R.string.string_null_tip));
                break;
            case R.id.rl_mine_login:
                if (login) {
                    JumpUtils.skip(getActivity(), PersonalInformationActivity.class, false, null);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.tvUserAllOrder:
                if (login) {
                    // 全部的订单
                    Bundle bundle = new Bundle();
                    bundle.putInt("page", 0);
                    JumpUtils.skip(getActivity(), OrderListActivity.class, false, bundle);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.rl_about:
                // Needs no login. It asks the presenter for agreement type 5, and the result
                // arrives in setOrderAgreementModel, which opens the detail screen.
                presenter.getOrderAgreementModel(5);
                break;
            case R.id.rl_system_message:
            case R.id.tv_control_over_invoices:
                Tip.showTip(getActivity(), getActivity().getResources().getString(R.string.string_null_tip));
                break;
            case R.id.rl_privacy_settings:
                if (AppUtils.isUerLogin()) {
                    JumpUtils.skip(getActivity(), PrivacySettingsActivity.class, false, null);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.rl_test:
                if (login) {
                    JumpUtils.skip(getActivity(), TestResultsListActivity.class, false, null);
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.tv_real_name_authentication:
                if (AppUtils.isUerLogin()) {
                    // idCardNumber is only filled once getUserData has run. Until then, or if the
                    // server sends no ID card, the user is sent to the verification screen rather
                    // than the success screen.
                    if (TextUtils.isEmpty(idCardNumber)){
                        JumpUtils.skip(getActivity(), RealNameAuthenticationActivity.class, false, null);
                    }else {
                        JumpUtils.skip(getActivity(), RealNameAuthenticationSuccessActivity.class, false, null);
                    }
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
            case R.id.img_mine_scan_code:
                if (AppUtils.isUerLogin()) {
                    // With camera permission already granted, scanning starts at once. Otherwise
                    // the explanation dialog is shown first, and its confirm button makes the real
                    // permission request.
                    if (PermissionUtil.hasPermissons(getActivity(), Manifest.permission.CAMERA)) {
                        getScanTheCode();
                    } else {
                        showDialog();
                    }
                } else {
                    JumpUtils.skip(getActivity(), OneClickLoginActivity.class, false, null);
                }
                break;
        }
    }

    /**
     * Starts a QR-only scan through the ZXing IntentIntegrator with the app's own capture screen,
     * camera 0 and a beep on success. The outcome is parsed in onActivityResult.
     */
    private void getScanTheCode() {
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setCaptureActivity(CustomCaptureActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
        integrator.setPrompt("请将二维码置于取景框内扫描");
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);
        integrator.initiateScan();
    }


    @Override
    public void onResume() {
        super.onResume();
        currentActivityStartTime = System.currentTimeMillis();
        LogUtils.debug("vvv", "onResume");
        if (!AppUtils.isUerLogin()) {
            mineWeidenglu.setVisibility(View.VISIBLE);
            mineUserName.setVisibility(View.GONE);
            mineAddTime.setText("登录后可享受更多权限");
            ImageUtil.Companion.disPlayCircular(getActivity(), R.mipmap.icon_user_heard, mineUserImg);
            rv_shippe_project.setVisibility(View.GONE);

            // Zeroing the counts before initOrderNumber hides any badges left over from a previous
            // logged-in session.
            orderWaitPayNum = 0;
            orderShippedNum = 0;
            orderCompleteNum = 0;
            orderRefundNum = 0;
            initOrderNumber();
        } else {
            // The two requests are answered separately, through getUserData and getOrderNum.
            presenter.getUserData();
            presenter.getUserOrderNum();
            mineWeidenglu.setVisibility(View.GONE);
            mineUserName.setVisibility(View.VISIBLE);
            rv_shippe_project.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filled on every pause; the same keys are overwritten each time, so it only ever holds the
     * latest visit.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    public void onPause() {
        super.onPause();
        // 停留的时间
        long stayTime = System.currentTimeMillis() - currentActivityStartTime;
        LogUtils.debug("vvv", "onPause");
        hashMap.put("visitType", 2);
        hashMap.put("logType", 1);
        hashMap.put("remainTime", stayTime);
        hashMap.put("businessType", 6);
        hashMap.put("leaveStatus", 0);

    }

    @Override
    public void getUserData(UserDataModel mineUserDataBean) {
        // The refresh spinner is stopped before checking the response, so it ends on both success
        // and failure.
        mineSrl.setEnabled(true);
        mineSrl.setRefreshing(false);
        // Success needs both code 200 and non-null data. Any other response is treated as an
        // invalid session.
        if (mineUserDataBean.getCode() == 200 && mineUserDataBean.getData() != null) {
            if (mineUserDataBean.getData() != null) {
                // The join-day text is only replaced when a creation time is present; otherwise
                // the previous text stays. The day count comes from TimeUtil.dateDiff between the
                // creation time and the current time.
                if (!TextUtils.isEmpty(mineUserDataBean.getData().getCreateTime()))
                    mineAddTime.setText("Hi,今天是您加入远帆第" + TimeUtil.dateDiff(mineUserDataBean.getData().getCreateTime(), TimeUtil.getCurrentDateTime()) + "天了");
                mineUserName.setText(TextUtils.isEmpty(mineUserDataBean.getData().getNickName()) ? "" : mineUserDataBean.getData().getNickName());
                idCardNumber=mineUserDataBean.getData().getIdCard();
                if (!TextUtils.isEmpty(mineUserDataBean.getData().getAvatar()))
                    ImageUtil.Companion.loadCircleImageView(getActivity(), mineUserImg, mineUserDataBean.getData().getAvatar());
            }
        } else {
            // On failure, the server message is shown and the stored token, user id, phone and
            // user data are cleared. The header is then reset to the logged-out look, so the next
            // click routes through the login screen.
            Tip.showTip(getActivity(), mineUserDataBean.getMsg());
            SharedUtil.getUserToken().ClearAllShared();
            SharedUtil.getUserID().ClearAllShared();
            SharedUtil.getUserPhone().ClearAllShared();
            SharedUtil.getUserData().ClearAllShared();
            mineWeidenglu.setVisibility(View.VISIBLE);
            mineUserName.setVisibility(View.GONE);
            mineAddTime.setText("登录后可享受更多权限");
            ImageUtil.Companion.disPlayCircular(getActivity(), R.mipmap.icon_user_heard, mineUserImg);
            rv_shippe_project.setVisibility(View.GONE);
        }
    }

    @Override
    public void getErroMsg(String msg) {
        Tip.showTip(getActivity(), msg);
    }


    /**
     * Counts are only replaced on code 200. initOrderNumber still runs for any other code, so the
     * badges are redrawn from the counts kept from before.
     */
    @Override
    public void getOrderNum(OrderNumBean orderNumBean) {
        if (orderNumBean.getCode() == 200) {
            orderWaitPayNum = orderNumBean.getData().getWaitNum();
            orderShippedNum = orderNumBean.getData().getServeNum();
            orderCompleteNum = orderNumBean.getData().getFinishNum();
            orderRefundNum = orderNumBean.getData().getRefundNum();
        }
        initOrderNumber();

    }


    /**
     * Only the first agreement in the list is used. With an empty list, nothing opens and the user
     * sees no feedback.
     */
    @Override
    public void setOrderAgreementModel(OrderAgreementModel orderAgreementModel) {
        if (orderAgreementModel.getData().size() > 0) {
            Bundle bundle = new Bundle();

            bundle.putString("name", orderAgreementModel.getData().get(0).getName());
            bundle.putString("contents", orderAgreementModel.getData().get(0).getContents());
            JumpUtils.skip(getActivity(), OrderAgreementDetailActivity.class, false, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IntentIntegrator.parseActivityResult returns null for request codes that are not its
        // scan code. Those results are passed on to the superclass instead.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents means the scan screen closed without reading a code.
            if (result.getContents() == null) {
                Tip.showTip(getActivity(), "扫描取消");
            } else {
                // Only content containing the path "customer/user/app/qr" is sent to the
                // presenter, as the full scanned text. Anything else produces a failure tip, and
                // the result of a sent request arrives in setScanTheCodeLogin.
                if (result.getContents().contains("customer/user/app/qr")) {
                    presenter.getScanTheCodeLogin(result.getContents());
                } else {
                    Tip.showTip(getActivity(), "扫描失败,请刷新二维码");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to PermissionUtil, which calls back onPermissionsGranted or
        // onPermissionsDenied below with this fragment as the callback.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms, boolean isAllGranted) {
        LogUtils.debug("vvv", requestCode + "");
        // Only the camera request started from showDialog resumes the scan; other request codes
        // are just logged.
        if (requestCode == REQUEST_CODE_CAMERA) {
            getScanTheCode();
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms, boolean isAllDenied) {
        // If isAllDenied is false, a tip is shown. If it is true, the app-details settings screen
        // opens so the user can grant the camera permission there.
        if (requestCode == REQUEST_CODE_CAMERA && !isAllDenied) {
            Tip.showTip(getContext(), "需要权限才能使用此功能");
        } else if (requestCode == REQUEST_CODE_CAMERA && isAllDenied) {
            PermissionUtil.startApplicationDetailsSettings(getActivity(), REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Explains why the camera and storage permissions are needed. The left button requests the
     * camera permission with REQUEST_CODE_CAMERA and closes the dialog; the right button only
     * closes it.
     */
    private void showDialog() {
        BaseDialog dialog = new BaseDialog(getActivity(), "获取权限", "当您使用APP时，会在扫描二维码、上传文件、图片、拍照、实名验证等功能时访问手机存储权限、拍照权限。不授权上述权限，不影响APP其他功能使用。", "确定", "取消", 0);
        dialog.setCancel(false);
        dialog.setOnClickRightListener(new BaseDialog.OnClickRightListener() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
            }
        });

        dialog.setOnClickLeftListener(new BaseDialog.OnClickLeftListener() {
            @Override
            public void onLeftClick() {
                PermissionUtil.requestPerssions(getActivity(), REQUEST_CODE_CAMERA, Manifest.permission.CAMERA);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setScanTheCodeLogin(MsgCode msgCode) {
        Tip.showTip(getActivity(),msgCode.getMsg());
    }

    @Override
    public void getLog(MsgCode msg) {

    }
}
