/*
 * Shows the detail screen for one order, taking the order number from the launching intent.
 * initView wires three lists that do not scroll themselves, plus the click handlers, and
 * getNewsData asks the presenter for the currency dictionary and the agreement text. onResume asks
 * for the order detail again every time the screen is shown. Presenter answers arrive through the
 * OrderDetailView callbacks, which store the dictionary, render the agreement, open the contract
 * page or forward a converted price to the payment screen. The main button and the flow rows'
 * child clicks both branch on shared fields (orderDetailBeans, dictionariesBeans, flowType and the
 * cost fields) to pick the next screen or request.
 */
package com.zalmetro.hcx.ui.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.google.gson.Gson;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.OrderCostVosAdapter;
import com.zalmetro.hcx.adapter.OrderDetailCostPayAdapter;
import com.zalmetro.hcx.adapter.OrderDetailFlowAdapter;
import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean;
import com.zalmetro.hcx.bean.login.MsgCode;
import com.zalmetro.hcx.bean.order.CurrencyConverterBean;
import com.zalmetro.hcx.bean.order.OrderContractBean;
import com.zalmetro.hcx.bean.order.OrderDetailBean;
import com.zalmetro.hcx.bean.order.OrderDetailCostPayBean;
import com.zalmetro.hcx.bean.user.AgreementBean;
import com.zalmetro.hcx.bean.user.UpImgsBean;
import com.zalmetro.hcx.model.OrderDetailModel;
import com.zalmetro.hcx.mvp.presenter.OrderDetailPresenter;
import com.zalmetro.hcx.mvp.view.OrderDetailView;
import com.zalmetro.hcx.ui.refund.ApplyRefundActivity;
import com.zalmetro.hcx.utils.ConvertUtils;
import com.zalmetro.hcx.utils.H5Activity;
import com.zalmetro.hcx.utils.HorzProgressView;
import com.zalmetro.hcx.utils.JumpUtils;
import com.zalmetro.hcx.utils.LogUtils;
import com.zalmetro.hcx.utils.ObservableScrollView;
import com.zalmetro.hcx.utils.Tip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The type argument fixes the presenter type used by getNewsData, onClick and onResume.
 * Implementing OrderDetailView receives presenter results, and the single OnClickListener serves
 * both the screen's views and the adviser dialog's buttons.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView, View.OnClickListener {
    /**
     * Holds the latest dialog built by showAdviserDialog, so the dialog's buttons, routed through
     * onClick, can dismiss it.
     */
    private Dialog dialog;

    /**
     * 请求权限（读写sd卡权限
     */
    public static final int REQUEST_PERMISSION_STORAGE = 0;

    /**
     * 请求权限（拍照权限
     */
    public static final int REQUEST_PERMISSION_CAMERA = 1;

    private ImageView img_item_id_photo, imgFinish, imgOpen, imgCostOpen, imgHeard, imgLogo;
    private FrameLayout flHeard;
    private RoundLinearLayout rllData, rllCostZongLan;
    private TextView tv_item_introduction, tv_item_name, tvNoAdviser,
            tvCurrentProgress, tvRemainingProgress, tvCostTypeTwo, tvSerialNumber, tvPayTime,
            tvOrderTime, tvWaitTitle, tvName, tvCostType, tvCostSymbol, tvPrice, tvCost, tvCostDetailOpen,
            tvContractCost, tvBottomCostType, tvBottomCost, tvBottomPrice, tvPay
            , tvCostTypeDetail, tvOpen, tvTip, tvAgreement, tvLookSpeed, tvExamineDescribe;
    private RoundTextView rtv_consulting_service, rtvWaitTitle, rtvApplyRefund;
    private HorzProgressView hpvBar;
    private RoundRelativeLayout rllCost;
    private RecyclerView rvOver, rvCostVos, rvCostDetail;
    private RelativeLayout rlAdviser, rlBottom;
    private ObservableScrollView oslPlaceOrder;
    /**
     * True while llCostDetail is expanded. It starts false, and initView selects imgOpen at the
     * same time, so for imgOpen "selected" means collapsed.
     */
    private boolean isOpen = false;
    private int fileSize = 0;// 报名资料状态
    /**
     * Selects what rtvWaitTitle does in onClick. Values 0 to 5 each have a branch, and any other
     * value makes the button do nothing.
     */
    private int flowType = 0;
    private String orderNumber, templateId;
    /**
     * A single map reused for every contract request; each request overwrites the same four keys
     * instead of building a new map.
     */
    private HashMap<String, Object> mapDetail = new HashMap<>();
    private List<OrderDetailBean.DataBean.OrderFlowVoListBean> orderFlowVoListBeanList = new ArrayList<>();
    /**
     * Step id passed to UpDataImgActivity when flowType is 3.
     */
    private int flowId;
    /**
     * True while the cost detail list and rllCost are visible. Unlike imgOpen, imgCostOpen is
     * selected when the section is expanded.
     */
    private boolean isCostOpen = false;
    //付款信息
    private LinearLayout llOpen, llCostDetail;
    /**
     * The payment fields from here to payType are copied unchanged into the extras for
     * OrderPaymentInformationActivity.
     */
    private String paySerialNumber;
    /**
     * A value of 1 sends costAmount to payment as it is. Any other value is looked up as a
     * dictValue in dictionariesBeans to pick the remark used for currency conversion.
     */
    private int costType;
    private String costAmount;
    private String costName, payTime;
    private String chargingMechanismName, costTimes;
    private String chargingObjectName;
    private int payType;//付款信息状态

    private OrderCostVosAdapter orderCostVosAdapter;
    private OrderDetailBean orderDetailBeans;
    private OrderDetailFlowAdapter orderDetailFlowAdapter;
    private OrderDetailCostPayAdapter orderDetailCostPayAdapter;
    private List<OrderDetailCostPayBean> orderDetailCostPayBeanList = new ArrayList<>();
    /**
     * nullNum counts flow steps with no materials in the flow-row click handler. onResume resets
     * both counters before each reload.
     */
    private int num, nullNum;
    /**
     * Currency dictionary stored by getCurrencyData. It stays null until that callback runs, and
     * both the conversion path in onClick and the cost-row jump read it.
     */
    private DictionariesBean dictionariesBeans;

    @Override
    protected View setContentLayoutView() {
        // Inflated with no parent view, so attributes on the layout's root view are not applied at
        // this point.
        return getLayoutInflater().inflate(R.layout.activity_order_detail, null);
    }

    @Override
    protected void initView() {
        hideTiele();
        setTranslucentStatus(true);
        Intent intent = getIntent();
        if (intent != null) {
            // Used by every detail request and forwarded to the upload and adviser-selection
            // screens.
            orderNumber = intent.getExtras().getString("orderNumber");
        }
        rtvApplyRefund = findViewById(R.id.rtvApplyRefund);
        tvAgreement = findViewById(R.id.tvAgreement);
        imgFinish = findViewById(R.id.imgFinish);
        tvExamineDescribe = findViewById(R.id.tvExamineDescribe);
        tvLookSpeed = findViewById(R.id.tvLookSpeed);
        rlAdviser = findViewById(R.id.rlAdviser);
        tvNoAdviser = findViewById(R.id.tvNoAdviser);
        rtv_consulting_service = findViewById(R.id.rtv_consulting_service);
        tv_item_introduction = findViewById(R.id.tv_item_introduction);
        tv_item_name = findViewById(R.id.tv_item_name);
        img_item_id_photo = findViewById(R.id.img_item_id_photo);
        tvRemainingProgress = findViewById(R.id.tvRemainingProgress);
        tvCurrentProgress = findViewById(R.id.tvCurrentProgress);
        tvCostTypeTwo = findViewById(R.id.tvCostTypeTwo);
        tvSerialNumber = findViewById(R.id.tvSerialNumber);
        tvPayTime = findViewById(R.id.tvPayTime);
        tvOrderTime = findViewById(R.id.tvOrderTime);
        rtvWaitTitle = findViewById(R.id.rtvWaitTitle);
        tvWaitTitle = findViewById(R.id.tvWaitTitle);

        rvOver = findViewById(R.id.rvOver);
        hpvBar = findViewById(R.id.hpvBar);
        oslPlaceOrder = findViewById(R.id.oslPlaceOrder);
        imgHeard = findViewById(R.id.imgHeard);
        rllData = findViewById(R.id.rllData);
        imgLogo = findViewById(R.id.imgLogo);
        tvName = findViewById(R.id.tvName);
        tvCostType = findViewById(R.id.tvCostType);
        tvCostSymbol = findViewById(R.id.tvCostSymbol);
        tvPrice = findViewById(R.id.tvPrice);
        rllCostZongLan = findViewById(R.id.rllCostZongLan);
        tvContractCost = findViewById(R.id.tvContractCost);
        rvCostVos = findViewById(R.id.rvCostVos);
        tvCostDetailOpen = findViewById(R.id.tvCostDetailOpen);
        imgCostOpen = findViewById(R.id.imgCostOpen);
        rvCostDetail = findViewById(R.id.rvCostDetail);
        rllCost = findViewById(R.id.rllCost);
        tvCost = findViewById(R.id.tvCost);
        tvTip = findViewById(R.id.tvTip);
        flHeard = findViewById(R.id.flHeard);

        rlBottom = findViewById(R.id.rlBottom);
        tvBottomCostType = findViewById(R.id.tvBottomCostType);
        tvBottomCost = findViewById(R.id.tvBottomCost);
        tvBottomPrice = findViewById(R.id.tvBottomPrice);
        tvPay = findViewById(R.id.tvPay);
        // Pads the header by the status bar height because the status bar is translucent and would
        // otherwise cover the header.
        flHeard.setPadding(0, getStatusBarHeight(), 0, 0);
        llOpen = findViewById(R.id.llOpen);
        tvOpen = findViewById(R.id.tvOpen);
        imgOpen = findViewById(R.id.imgOpen);
        llCostDetail = findViewById(R.id.llCostDetail);
        tvCostTypeDetail = findViewById(R.id.tvCostTypeDetail);

        llOpen.setOnClickListener(this);
        rtvWaitTitle.setOnClickListener(this);
        tvCostDetailOpen.setOnClickListener(this);
        rtv_consulting_service.setOnClickListener(this);
        tvLookSpeed.setOnClickListener(this);
        imgFinish.setOnClickListener(this);
        rtvApplyRefund.setOnClickListener(this);

        // Matches isOpen being false: the cost section starts collapsed with its arrow selected.
        imgOpen.setSelected(true);

        orderCostVosAdapter = new OrderCostVosAdapter();
        rvCostVos.setAdapter(orderCostVosAdapter);
        // Vertical scrolling is disabled on each of the three lists, so the enclosing
        // ObservableScrollView scrolls the whole page, lists included.
        rvCostVos.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        orderDetailFlowAdapter = new OrderDetailFlowAdapter();
        rvOver.setAdapter(orderDetailFlowAdapter);
        rvOver.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        orderDetailCostPayAdapter = new OrderDetailCostPayAdapter();
        rvCostDetail.setAdapter(orderDetailCostPayAdapter);
        rvCostDetail.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A flow row is checked for contract, then cost, then material, in that order. A row
        // flagged for more than one kind is handled only as the first kind that matches.
        orderDetailFlowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvLookOver:
                        // A contract row opens its signing URL in H5Activity in file-view mode. An
                        // empty URL shows a tip instead.
                        if (orderDetailFlowAdapter.getItem(position).getWhetherContract() == 1) {
                            if (!TextUtils.isEmpty(orderDetailFlowAdapter.getItem(position).getContractSignUrl())) {
                                Intent intent = new Intent(OrderDetailActivity.this, H5Activity.class);
                                intent.putExtra("url", orderDetailFlowAdapter.getItem(position).getContractSignUrl());
                                intent.putExtra("view_file", true);
                                startActivity(intent);
                            } else {
                                Tip.showTip(OrderDetailActivity.this, "暂无合同");
                            }
                        } else if (orderDetailFlowAdapter.getItem(position).getWhetherCost() == 1) {
                            // Sends the tapped row and the currency dictionary to the payment
                            // information screen as JSON strings.
                            Bundle bundle = new Bundle();
                            bundle.putString("data", new Gson().toJson(orderDetailFlowAdapter.getItem(position)));
                            bundle.putString("payType", new Gson().toJson(dictionariesBeans));
                            JumpUtils.skip(OrderDetailActivity.this, PaymentInformationActivity.class, false, bundle);
                        } else if (orderDetailFlowAdapter.getItem(position).getWhetherMaterial() == 1) {
                            // The first material's mold decides the target: 1 opens the personal
                            // information form, and anything else opens the image upload screen.
                            if (orderDetailFlowAdapter.getItem(position).getMaterialList().get(0).getMaterialMold() == 1) {
                                if (orderDetailBeans != null) {
                                    // Counts steps whose material list is empty. Example: three
                                    // steps with no materials give nullNum 3, which equals the
                                    // list size, so the tip is shown and nothing opens.
                                    nullNum = 0;
                                    for (int i = 0; i < orderDetailBeans.getData().getOrderFlowVoList().size(); i++) {
                                        if (orderDetailBeans.getData().getOrderFlowVoList().get(i).getOrderMaterialVoList().size() == 0) {
                                            nullNum++;
                                        }
                                    }
                                    if (nullNum == orderDetailBeans.getData().getOrderFlowVoList().size()) {
                                        Tip.showTip(OrderDetailActivity.this, "暂无信息");
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("data", new Gson().toJson(orderDetailBeans));
                                    // Type 1 together with the row id opens the form at this step.
                                    // The main button's case 4 instead sends type 0 and id 0.
                                    bundle.putInt("type", 1);
                                    bundle.putInt("personalInformationID", orderDetailFlowAdapter.getItem(position).getId());
                                    JumpUtils.skip(OrderDetailActivity.this, OrderPersonalInformationActivity.class, false, bundle);
                                }
                            } else {
                                // The upload screen gets type 1 and the tapped row's id. The main
                                // button's case 3 sends type 0 and the stored flowId.
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNumber", orderNumber);
                                bundle.putInt("type", 1);
                                bundle.putInt("flowId", orderDetailFlowAdapter.getItem(position).getId());
                                JumpUtils.skip(OrderDetailActivity.this, UpDataImgActivity.class, false, bundle);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void getNewsData() {
        // The dictionary comes back in getCurrencyData, and the agreement requested with key "8"
        // comes back in setAgreementBean.
        presenter.getCurrencyData("grp_currency_unit");
        presenter.getAgreementData("8");
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.imgFinish:
                finish();
                break;
            case R.id.tvLookSpeed:
                if (orderDetailBeans == null) {
                    // Without loaded detail data there is nothing to show, so the click is
                    // ignored.
                    break;
                }
                bundle = new Bundle();
                bundle.putString("data", new Gson().toJson(orderDetailBeans.getData()));
                JumpUtils.skip(OrderDetailActivity.this, ProgressOverviewActivity.class, false, bundle);
                break;

            case R.id.tvJump:
                // This dialog button only closes the dialog and opens nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;

            case R.id.tvChoiceAdviser:
                // Choosing an adviser closes the dialog and opens consultant selection for this
                // order.
                dialog.dismiss();
                bundle = new Bundle();
                bundle.putString("orderNumber", orderNumber);
                JumpUtils.skip(this, SelectConsultantsActivity.class, false, bundle);
                break;

            case R.id.rtvApplyRefund:
                bundle = new Bundle();
                // The whole detail bean, serialized to JSON, is what the refund screen receives.
                bundle.putString("data", new Gson().toJson(orderDetailBeans));
                JumpUtils.skip(this, ApplyRefundActivity.class,true, bundle);
                break;

            case R.id.tvCostDetailOpen:
                // The button text flips between "查看" and "收起" in step with the visibility of the
                // list and the total block.
                if (isCostOpen) {
                    tvCostDetailOpen.setText("查看");
                    rvCostDetail.setVisibility(View.GONE);
                    rllCost.setVisibility(View.GONE);
                    isCostOpen = false;
                    imgCostOpen.setSelected(false);
                } else {
                    tvCostDetailOpen.setText("收起");
                    rvCostDetail.setVisibility(View.VISIBLE);
                    rllCost.setVisibility(View.VISIBLE);
                    imgCostOpen.setSelected(true);
                    isCostOpen = true;
                }
                break;
            case R.id.llOpen:
                // The arrow selection here is the reverse of the cost toggle's: it is selected
                // while collapsed.
                if (isOpen) {
                    llCostDetail.setVisibility(View.GONE);
                    tvOpen.setText("展开");
                    imgOpen.setSelected(true);
                    isOpen = false;
                } else {
                    llCostDetail.setVisibility(View.VISIBLE);
                    tvOpen.setText("收起");
                    imgOpen.setSelected(false);
                    isOpen = true;
                }
                break;

            case R.id.rtvWaitTitle:
                // 0 and 5 only show status tips, 1 requests the contract, 2 goes to payment, 3
                // goes to image upload and 4 goes to the personal information form.
                switch (flowType) {
                    case 0:
                        Tip.showTip(this, "审核中");
                        break;
                    case 1:
                        if (orderDetailBeans != null) {
                            // Order number, project number, flow step id (as a string) and
                            // templateId form the contract request, whose result arrives in
                            // setOrderDetailContract.
                            mapDetail.put("orderNumber", orderDetailBeans.getData().getOrderNumber());
                            mapDetail.put("projectNum", orderDetailBeans.getData().getProjectNum());
                            mapDetail.put("grpOrderFlowId", String.valueOf(orderDetailBeans.getData().getFlowId()));
                            mapDetail.put("templateId", templateId);
                            presenter.getContract(mapDetail);
                        }
                        break;
                    case 2:
                        // Type 1 pays costAmount directly. Other types go through currency
                        // conversion first, and setCostData then opens the same screen with the
                        // converted price.
                        if (costType == 1) {
                            bundle = new Bundle();
                            bundle.putString("price", costAmount);
                            bundle.putString("orderNum", orderDetailBeans.getData().getOrderNumber());
                            bundle.putString("paySerialNumber", paySerialNumber);
                            bundle.putString("id", String.valueOf(orderDetailBeans.getData().getSubProjectId()));
                            bundle.putInt("type", 2);
                            bundle.putString("time", orderDetailBeans.getData().getOrderTime());
                            bundle.putString("costTimes", costTimes);
                            LogUtils.debug("ssss", costTimes);
                            bundle.putString("costName", costName);
                            bundle.putString("chargingMechanismName", chargingMechanismName);
                            bundle.putString("chargingObjectName", chargingObjectName);
                            JumpUtils.skip(this, OrderPaymentInformationActivity.class, false, bundle);
                        } else {
                            // Without the dictionary no remark can be found, so the click does
                            // nothing.
                            if (dictionariesBeans == null || dictionariesBeans.getData() == null) {
                                break;
                            }
                            // Every entry whose dictValue equals costType as text starts a
                            // conversion. Example: costType 3 matches an entry with dictValue "3",
                            // and that entry's remark goes to getCostData with costAmount. Two
                            // matching entries would start two requests.
                            for (int i = 0; i < dictionariesBeans.getData().size(); i++) {
                                if (String.valueOf(costType).equals(dictionariesBeans.getData().get(i).getDictValue())) {
                                    presenter.getCostData(dictionariesBeans.getData().get(i).getRemark(), costAmount);
                                }
                            }
                        }
                        break;
                    case 3:
                        bundle = new Bundle();
                        bundle.putString("orderNumber", orderNumber);
                        bundle.putInt("flowId", flowId);
                        bundle.putInt("type", 0);
                        JumpUtils.skip(this, UpDataImgActivity.class, false, bundle);
                        break;
                    case 4:
                        if (orderDetailBeans != null) {
                            bundle = new Bundle();
                            bundle.putString("data", new Gson().toJson(orderDetailBeans));
                            bundle.putInt("type", 0);
                            bundle.putInt("personalInformationID", 0);
                            JumpUtils.skip(this, OrderPersonalInformationActivity.class, false, bundle);
                        }
                        break;
                    case 5:
                        Tip.showTip(this, "处理中，请耐心等待");
                        break;
                }

                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取读写sd卡权限
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_STORAGE)
    public void init() {
        // Requests storage access only when it is missing. When it is already granted, the method
        // does nothing.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "请同意使用存储功能",
                    REQUEST_PERMISSION_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    public void showAdviserDialog() {
        // Builds a fresh dialog on each call and replaces the reference held in dialog.
        dialog = new Dialog(this, R.style.DialogTheme);
        //填充对话框的布局
        dialog.setContentView(R.layout.dialog_order_adviser);
        // With outside touches and back presses both disabled, the dialog closes only through its
        // two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        //初始化控件

        TextView tvChoiceAdviser = dialog.findViewById(R.id.tvChoiceAdviser);
        TextView tvJump = dialog.findViewById(R.id.tvJump);
        // Both buttons report to this activity's onClick, which tells them apart by view id.
        tvChoiceAdviser.setOnClickListener(this);
        tvJump.setOnClickListener(this);

        //将属性设置给窗体
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //对话框宽高按dp换算成像素设置
        lp.width = ConvertUtils.toPx(270);
        lp.height = ConvertUtils.toPx(175);
        // The changed size has to be written back through setAttributes before show for the window
        // to use it.
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Detail is reloaded on every resume, so returning from payment, upload or refund screens
        // shows fresh data. The counters are reset first.
        showLoading();
        num = 0;
        nullNum = 0;
        presenter.getOrderDetail(orderNumber);
    }

    @Override
    public void setOrderDetail(OrderDetailModel orderDetailBean) {

    }

    @Override
    public void setOrderDetailContract(OrderContractBean orderDetailContract) {
        // Only response code "200" opens the contract page. Any other code is ignored with no
        // message.
        if (orderDetailContract.getCode().equals("200")) {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("url", orderDetailContract.getData().getShortUrl());
            intent.putExtra("view_file", true);
            startActivity(intent);
        }

    }

    @Override
    public void upUserFile(UpImgsBean imgBean) {

    }

    @Override
    public void upImgData(MsgCode msgCode) {

    }

    @Override
    public void setFlowStates(MsgCode msgCode) {

    }

    @Override
    public void getCurrencyData(DictionariesBean dictionariesBean) {
        // Kept for the conversion lookup in onClick and for the payment-information jump from flow
        // rows.
        dictionariesBeans = dictionariesBean;
    }

    @Override
    public void setCostData(CurrencyConverterBean currencyConverterBean) {
        // Carries the same extras as the direct payment path in onClick, except that price is the
        // converted amount from the response turned into text.
        Bundle bundle = new Bundle();
        bundle.putString("price", String.valueOf(currencyConverterBean.getData()));
        bundle.putString("orderNum", orderDetailBeans.getData().getOrderNumber());
        bundle.putString("paySerialNumber", paySerialNumber);
        bundle.putString("id", String.valueOf(orderDetailBeans.getData().getSubProjectId()));
        bundle.putInt("type", 2);
        bundle.putString("time", orderDetailBeans.getData().getOrderTime());
        bundle.putString("costTimes", costTimes);
        bundle.putString("costName", costName);
        bundle.putString("chargingMechanismName", chargingMechanismName);
        bundle.putString("chargingObjectName", chargingObjectName);
        JumpUtils.skip(this, OrderPaymentInformationActivity.class, false, bundle);
    }

    @Override
    public void getErrorMsg(String msg) {

    }

    @Override
    public void setAgreementBean(AgreementBean agreementBean) {
        // The agreement text is parsed as HTML and replaces the label only when non-empty;
        // otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(agreementBean.getData().getContents())) {
            tvAgreement.setText(Html.fromHtml(agreementBean.getData().getContents()));
        }
    }
}
