/*
 * Builds the pages of the banner library's pager for HomeBannerBean items: createView makes one
 * centre-cropped ImageView per page and keeps it in a field, and onBind later loads that item's
 * img_url into it with Glide.
 */
package com.zalmetro.hcx.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.bean.home.HomeBannerBean;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One banner page: the banner's image, cropped to fill the page.
 */
public class BannerViewHolder implements MZViewHolder<HomeBannerBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, HomeBannerBean data) {
        // onBind draws into the view kept by createView, so createView must have run first. The
        // erro_img placeholder shows until the image arrives.
        Glide.with(context)
                .load(AppUtils.isHttps(data.getImg_url()))
                .placeholder(R.mipmap.erro_img)
                .into(imageView);
    }
}
