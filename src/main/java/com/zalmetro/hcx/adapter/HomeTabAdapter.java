/*
 * Binds each home tab entry to the item_home_tab row by setting its title text and loading its
 * image into the row's icon through ImageUtil's mipmap display helper.
 */
package com.zalmetro.hcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.bean.home.HomeTabBean;
import com.zalmetro.hcx.utils.ImageUtil;

public class HomeTabAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {

    public HomeTabAdapter() {
        super(R.layout.item_home_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabBean item) {
        helper.setText(R.id.tv_item_home_tab_title,item.getTitle());
        ImageUtil.Companion.displayMipmap(getContext(),item.getImg(),helper.getView(R.id.img_item_home_tab));
    }

}
