/*
 * Renders HTML into a TextView with clickable links and inline images. Html.fromHtml asks the
 * image getter for each image, and the getter returns an empty placeholder at once while Glide
 * fetches the bitmap. When the bitmap arrives the placeholder is filled and sized, and the text is
 * set again so the TextView lays it out.
 */
package com.zalmetro.hcx.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML, images included, in a TextView.
 */
public class HtmlFromUtils {

    /**
     * Sets the HTML as text; each image loads in the background (scaled to the view width at
     * most) and the text is refreshed when it arrives.
     */
    public static void setTextFromHtml(final Activity activity, final TextView textView, final String html) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The drawable returned here is the one placed in the text, so it is filled in
                // later and not replaced. Until then it has no content and zero bounds.
                final LevelListDrawable drawable = new LevelListDrawable();
                Glide.with(activity).asBitmap().load(AppUtils.isHttps(source)).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            // The image is scaled down keeping its aspect ratio, multiplying
                            // before dividing to keep integer precision. E.g. 1200x800 into 600 px
                            // gives 600x400. Before layout the view width is 0, so the natural
                            // size is kept.
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        drawable.addLevel(1, 1, new BitmapDrawable(activity.getResources(), bitmap));
                        drawable.setBounds(0, 0, width, height);
                        drawable.setLevel(1);
                        // Setting the same text again makes the TextView measure the new image
                        // bounds.
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                return drawable;
            }
        };
        textView.setText(Html.fromHtml(html, imageGetter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
