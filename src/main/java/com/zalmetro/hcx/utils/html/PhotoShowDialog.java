/*
 * Shows a list of images full screen in a black dialog whose views are all built in code: a
 * ViewPager fills the screen and a counter sits near the bottom. The pager's adapter makes a fresh
 * ImageView for each page, loads the image into it with Glide and dismisses the dialog when the
 * image is tapped. A page listener keeps the counter at the selected page plus one over the list
 * size. The list, starting page and type are fixed when the dialog is constructed and are read
 * only once onCreate builds the views.
 */
package com.zalmetro.hcx.utils.html;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zalmetro.hcx.utils.AppUtils;

import java.util.List;

/**
 * Full-screen image viewer: swipe between the images, the counter shows "n/total", a tap closes.
 * type 1: the images are web addresses (loaded over https); otherwise local paths.
 */
public class PhotoShowDialog extends Dialog {

    private final List<String> images;
    private final int position;
    private final int type;

    public PhotoShowDialog(Context context, List<String> images, int position, int type) {
        // This framework theme gives a black, title-less, full-screen window, so the pager can use
        // the whole display.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.images = images;
        this.position = position;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(getContext());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView counter = new TextView(getContext());
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        // 24 dp turned into pixels, so the counter sits at the same visual height on any screen
        // density.
        int margin = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        counterParams.bottomMargin = margin;
        root.addView(counter, counterParams);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough to match a view to its page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any tap on an image closes the whole viewer, not just the page.
                        dismiss();
                    }
                });
                String image = images.get(index);
                // When type is 1, the string goes through AppUtils.isHttps before Glide loads it;
                // any other type passes it to Glide unchanged.
                Glide.with(container.getContext()).load(type == 1 ? AppUtils.isHttps(image) : image).into(imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Removes the page's view once the pager drops it. Swiping back to that page
                // builds a new view and loads the image again.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // The pager index is zero-based, so selecting index 2 of five images shows "3/5".
                counter.setText((index + 1) + "/" + images.size());
            }
        });
        pager.setCurrentItem(position);
        // setCurrentItem reports no page change when the position is already the current item (0
        // on a new pager). The counter is therefore set here directly, so it is never blank on the
        // first page.
        counter.setText((position + 1) + "/" + images.size());
    }
}
