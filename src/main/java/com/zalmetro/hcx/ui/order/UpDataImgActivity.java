/*
 * Lets the user handle material images for one order flow step: pick photos per material row and
 * upload them, clear a row, view its images, and read a reviewer remark. The extras supply the
 * order number, flowId and a type that is handed to the row adapter. Uploads chain through the
 * presenter. The album result goes to upFiles; upUserFile receives the URLs and sends them, with
 * the stored materialId and flowId, through setImgData; upImgData then requests the order detail
 * again. Clearing a row, and confirming the flow status via rtvNotRemind, also go through the
 * presenter, and the latter reloads only on code 200.
 */
package com.zalmetro.hcx.ui.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.csdn.roundview.RoundTextView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.permission.PermissionUtil;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.adapter.OrderUpDataImaAdapter;
import com.zalmetro.hcx.base.BaseActivity;
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean;
import com.zalmetro.hcx.bean.login.MsgCode;
import com.zalmetro.hcx.bean.order.CurrencyConverterBean;
import com.zalmetro.hcx.bean.order.OrderContractBean;
import com.zalmetro.hcx.bean.order.OrderDetailBean;
import com.zalmetro.hcx.bean.user.AgreementBean;
import com.zalmetro.hcx.bean.user.UpImgsBean;
import com.zalmetro.hcx.model.OrderDetailModel;
import com.zalmetro.hcx.mvp.presenter.OrderDetailPresenter;
import com.zalmetro.hcx.mvp.view.OrderDetailView;
import com.zalmetro.hcx.utils.ConvertUtils;
import com.zalmetro.hcx.utils.GlideEngine;
import com.zalmetro.hcx.utils.Tip;
import com.zalmetro.hcx.utils.html.PhotoShowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpDataImgActivity extends BaseActivity<OrderDetailPresenter>
    implements OrderDetailView,View.OnClickListener {
  private RoundTextView rtvRemind;
  private RoundTextView rtvNotRemind;

  private RecyclerView rvCaiLiao;
  private int type;
  private ImageView imgUpData;
  private String orderNumber;
  private OrderUpDataImaAdapter upDataImaAdapter;
  /**
   * Reused for every attach request; setImgData overwrites all three keys on each call.
   */
  private HashMap<String, Object> mapImg = new HashMap<>();
  /**
   * Id of the row whose upload button was tapped last. It is set on the click and read only when
   * upUserFile runs, so the URLs attach to whichever row was tapped most recently at that moment.
   */
  private String materialId;
  private int flowId;
  private List<OrderDetailBean.DataBean.OrderFlowVoListBean.OrderMaterialVoListBean>
      orderMaterialVoListBean;
  private List<String> imgList = new ArrayList<>();
  private RelativeLayout rlBottom;
  private Dialog dialog;
  private HashMap<String, Object> mapRemoveImg = new HashMap<>();

  @Override protected View setContentLayoutView() {
    return getLayoutInflater().inflate(R.layout.activity_up_data_img, null);
  }

  @Override protected void initView() {
    setTranslucentStatus(true);
    Intent in = getIntent();
    // Preloads at once when the check passes; otherwise preloading waits for onSuccess in
    // onRequestPermissionsResult.
    if(PermissionUtil.checkAndRequestPermissionsInActivity(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
      preLoadAlbums();
    }

    if (in != null){
      Bundle b = in.getExtras();
      orderNumber = b.getString("orderNumber");
      type = b.getInt("type");
      flowId = b.getInt("flowId");
      presenter.getOrderDetail(orderNumber);
    }

    rtvRemind = findViewById(R.id.rtvRemind);
    rtvNotRemind = findViewById(R.id.rtvNotRemind);
    imgUpData = findViewById(R.id.imgUpData);
    rvCaiLiao = findViewById(R.id.rvCaiLiao);
    rlBottom = findViewById(R.id.rlBottom);

    rtvNotRemind.setOnClickListener(this);

    upDataImaAdapter = new OrderUpDataImaAdapter();
    rvCaiLiao.setAdapter(upDataImaAdapter);
    rvCaiLiao.setLayoutManager(new LinearLayoutManager(this));
    upDataImaAdapter.setType(type);
    upDataImaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
          int position) {
        switch (view.getId()) {
          case R.id.rtvItemUpData:
            // Remembered for upUserFile. The picker allows up to 9 photos and returns under
            // request code 101, which onActivityResult matches.
            materialId = String.valueOf(
                upDataImaAdapter.getItem(
                    position).getId());
            EasyPhotos.createAlbum(UpDataImgActivity.this, false, false, GlideEngine.getInstance())
                .setCount(9).start(101);

            break;
          case R.id.rtvItemClear:
            setRemoveImg(String.valueOf(
                upDataImaAdapter.getItem(
                    position).getId()), String.valueOf(flowId));
            break;
          case R.id.rtvComments:
            // Indexes orderMaterialVoListBean by the adapter position, so that list and the
            // adapter rows must share one order.
            showAnnotationDialog(orderMaterialVoListBean.get(position).getReviewedRemark());
            break;
          case R.id.rtvItemLook:
            // Rebuilds imgList from every entry whose getMaterialId equals the tapped row's id.
            // For example, two matching entries with 2 and 3 files give 5 URLs, and the dialog
            // opens at index 0.
            if (imgList != null) imgList.clear();
            for (int i = 0; i < orderMaterialVoListBean.size(); i++) {
              if (upDataImaAdapter.getItem(
                  position).getId() == orderMaterialVoListBean.get(i).getMaterialId()) {
                for (int j = 0; j < orderMaterialVoListBean.get(i).getFileInfoList().size(); j++) {
                  imgList.add(orderMaterialVoListBean.get(i).getFileInfoList().get(j).getUrl());
                }
              }
            }

            new PhotoShowDialog(context, imgList, 0, 1).show();
            break;
          default:
            break;
        }
      }
    });
  }

  @Override protected OrderDetailPresenter createPresenter() {
    return new OrderDetailPresenter(this);
  }

  @Override protected void getNewsData() {

  }

  @Override public void setOrderDetail(OrderDetailModel orderDetailBean) {
  }

  @Override public void setOrderDetailContract(OrderContractBean orderContractBean) {

  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rtvNotRemind:
        // The result comes back through setFlowStates, which reloads the order detail only when
        // the code is 200.
        presenter.getFlowStatus(flowId);
        break;
      case R.id.tvChoiceAdviser:
        // tvChoiceAdviser is the button inside the remark dialog, which routes its clicks here.
        // Because the dialog is neither cancelable nor closed by an outside touch, this button is
        // its way out.
        if (dialog != null) {
          dialog.dismiss();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void getErrorMsg(String errorMsg) {
    Tip.showTip(this,errorMsg);
  }

  @Override
  public void setCostData(CurrencyConverterBean currencyConverterBean) {

  }

  @Override
  public void setAgreementBean(AgreementBean agreementBean) {

  }

  @Override
  public void getCurrencyData(DictionariesBean dictionariesBean) {

  }

  private void preLoadAlbums() {
    EasyPhotos.preLoad(this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionUtil.onPermissionResult(this, permissions, grantResults, new PermissionUtil.PermissionCallBack() {
      @Override
      public void onSuccess() {
        preLoadAlbums();
      }

      @Override
      public void onFailed() {
      }

      @Override
      public void onShouldShow() {
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only picker results with RESULT_OK start an upload; a cancelled pick leaves materialId set
    // but sends nothing.
    if (RESULT_OK == resultCode && requestCode == 101) {
      ArrayList<Photo> resultPhots = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
      presenter.upFiles(resultPhots);
    }
  }

  @Override public void upUserFile(UpImgsBean stringBean) {
    // An empty URL string sends no attach request, so no detail reload follows.
    if(!TextUtils.isEmpty(stringBean.getUrls())) {
      setImgData(materialId, String.valueOf(flowId), stringBean.getUrls());
    }
  }

  @Override public void upImgData(MsgCode msgCode) {
    presenter.getOrderDetail(orderNumber);

  }

  public void setImgData(String materialId,String orderFlowId,String urls) {
    mapImg.put("materialId", materialId);
    mapImg.put("orderFlowId", orderFlowId);
    mapImg.put("urls", urls);
    presenter.upImgData(mapImg);
  }
  /**
   * Sends only the material and flow ids, with no URLs. Like mapImg, this map is reused and its
   * keys are overwritten on each call.
   */
  public void setRemoveImg(String materialId,String orderFlowId) {
    mapRemoveImg.put("materialId", materialId);
    mapRemoveImg.put("orderFlowId", orderFlowId);
    presenter.removeImgData(mapRemoveImg);
  }

  @Override
  public void setFlowStates(MsgCode msgCode) {
    if(msgCode.getCode()==200) {
      presenter.getOrderDetail(orderNumber);
    }
  }
  public void showAnnotationDialog(String remark) {
    // Each call builds a new Dialog and overwrites the field, so onClick dismisses only the most
    // recently shown one.
    dialog = new Dialog(this, R.style.DialogTheme);
    dialog.setContentView(R.layout.dialog_order_adviser);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);

    TextView tvChoice = (TextView) dialog.findViewById(R.id.tvChoiceAdviser);
    TextView tvDialogTitle = (TextView) dialog.findViewById(R.id.tvDialogTitle);
    tvChoice.setOnClickListener(this);
    tvChoice.setText("我知道了");
    tvDialogTitle.setText(remark);

    Window dialogWindow = dialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = ConvertUtils.toPx(270);
    lp.height = ConvertUtils.toPx(155);

    dialog.getWindow().setAttributes(lp);

    dialog.getWindow().setGravity(Gravity.CENTER);
    dialog.show();
  }
}
