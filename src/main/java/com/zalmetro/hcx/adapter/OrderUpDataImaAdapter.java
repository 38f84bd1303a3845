/*
 * Renders the materials an order step requires, one row each with icon, title and brief, and picks
 * which action buttons and status label a row shows. Upload state comes from a separate list of
 * uploaded records passed to setImgData, matched to a row when a record's material id equals the
 * row's id. setType switches between a view-only mode and an upload mode, and convert reads both
 * on every row.
 */
package com.zalmetro.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.bean.order.OrderDetailBean;
import com.zalmetro.hcx.utils.ImageUtil;

import java.util.List;

public class OrderUpDataImaAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.OrderFlowVoListBean.MaterialListBean, BaseViewHolder> {
    /**
     * The list is kept by reference; convert reads it whenever type is not 1, so it must be set
     * before rows bind in that mode, or the size call fails on null.
     */
    public void setImgData(List<OrderDetailBean.DataBean.OrderFlowVoListBean.OrderMaterialVoListBean> orderMaterialVoListBean) {
        this.orderMaterialVoListBean = orderMaterialVoListBean;
    }

    private List<OrderDetailBean.DataBean.OrderFlowVoListBean.OrderMaterialVoListBean> orderMaterialVoListBean;

    /**
     * 1 selects view-only mode; any other value, including the default 0, selects upload mode.
     */
    private int type = 0;
    private boolean isCC = false;

    public OrderUpDataImaAdapter() {
        super(R.layout.item_updata_img);
        // Registering these ids sends taps on the upload, look, clear and comments buttons to the
        // adapter's child click listener instead of the row click.
        addChildClickViewIds(R.id.rtvItemUpData);
        addChildClickViewIds(R.id.rtvItemLook);
        addChildClickViewIds(R.id.rtvItemClear);
        addChildClickViewIds(R.id.rtvComments);

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.OrderFlowVoListBean.MaterialListBean item) {
        ImageUtil.Companion.display(getContext(),item.getIcon(),helper.getView(R.id.imgItemLogo));
        helper.setText(R.id.tvItemTitle, item.getTitle());
        helper.setText(R.id.tvItemBody, item.getBrief());
        // View-only mode leaves only the look button and never consults the uploaded records.
        if (type == 1){
            helper.setGone(R.id.rtvItemClear,true);
            helper.setGone(R.id.rtvItemUpData,true);
            helper.setVisible(R.id.rtvItemLook,true);
            helper.setGone(R.id.rtvComments,true);
        }else {
            if (orderMaterialVoListBean.size() != 0){
                // Records are scanned in order until the first one whose material id matches this
                // row; each earlier mismatch sets the not-uploaded state and the match then
                // overrides it. For example, records for ids 5 then 7 on row 7 take the else
                // branch once and then the switch.
                for (int i=0;i<orderMaterialVoListBean.size(); i++){
                    if (item.getId() == orderMaterialVoListBean.get(i).getMaterialId()){
                        helper.setGone(R.id.rtvItemUpData,true);
                        helper.setVisible(R.id.rtvItemLook,true);
                        // -1 shows an orange uploaded label with clear and comments hidden, 0
                        // shows a red re-upload label with comments and clear visible, and 1 hides
                        // the label, comments and clear.
                        switch (orderMaterialVoListBean.get(i).getReviewedStatus()){
                            case -1:
                                helper.setGone(R.id.rtvComments,true);
                                helper.setGone(R.id.rtvItemClear,true);
                                helper.setVisible(R.id.tvItemType,true);
                                helper.setText(R.id.tvItemType,"已上传");
                                helper.setTextColor(R.id.tvItemType,getContext().getResources().getColor(R.color.color_FF6F15));
                                helper.setBackgroundColor(R.id.tvItemType,getContext().getResources().getColor(R.color.color_FFF1E8));

                                break;
                            case 0:
                                helper.setVisible(R.id.rtvComments,true);
                                helper.setVisible(R.id.tvItemType,true);
                                helper.setText(R.id.tvItemType,"请重新上传");
                                helper.setVisible(R.id.rtvItemClear,true);
                                helper.setTextColor(R.id.tvItemType,getContext().getResources().getColor(R.color.color_f56c6c));
                                helper.setBackgroundColor(R.id.tvItemType,getContext().getResources().getColor(R.color.color_FFE2E2));
                                break;

                            case 1:
                                helper.setGone(R.id.rtvComments,true);
                                helper.setGone(R.id.rtvItemClear,true);
                                helper.setGone(R.id.tvItemType,true);
                                break;

                        }
                        // Ends the scan so later records cannot reset the row to the not-uploaded
                        // state.
                        break;
                    }else{
                        helper.setGone(R.id.tvItemType,true);
                        helper.setGone(R.id.rtvItemLook,true);
                        helper.setGone(R.id.rtvItemClear,true);
                        helper.setVisible(R.id.rtvItemUpData,true);
                    }
                }
            }else {
                // When there are no uploaded records, the row shows only the upload button.
                helper.setGone(R.id.tvItemType,true);
                helper.setGone(R.id.rtvComments,true);
                helper.setGone(R.id.rtvItemLook,true);
                helper.setGone(R.id.rtvItemClear,true);
                helper.setVisible(R.id.rtvItemUpData,true);
            }

        }
    }
}
