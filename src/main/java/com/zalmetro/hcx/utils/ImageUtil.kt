/*
 * Loads images into ImageViews through Glide, with each helper building one request from a
 * Context, a source and a target view. String sources first pass through isHttps, while Int
 * sources go to Glide directly as resource ids. Most helpers set a placeholder and sometimes a
 * RoundedCorners or CircleCrop transformation. The two preview helpers load a raw Bitmap into a
 * custom target, then resize the view to a computed width and a height that keeps the bitmap's
 * aspect ratio.
 */
package com.zalmetro.hcx.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalmetro.hcx.R
import com.zalmetro.hcx.utils.AppUtils.PMwidth
import com.zalmetro.hcx.utils.AppUtils.dip2px
import com.zalmetro.hcx.utils.AppUtils.isHttps

class ImageUtil {
    companion object {

        fun display(context: Context, url: String, view: ImageView) {
            // RESOURCE keeps only the decoded, transformed result on disk, not the original
            // download; no error drawable is set here.
            Glide.with(context)
                .load(isHttps(url))
                .placeholder(R.mipmap.erro_img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 设置磁盘缓存策略为 RESOURCE
                .into(view)
        }

        fun displayMipmap(context: Context, url: Int, view: ImageView) {
            Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.erro_img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 设置磁盘缓存策略为 RESOURCE
                .into(view)
        }


        fun displayFile(context: Context, url: String, view: ImageView) {
            Glide.with(context)
                .load(isHttps(url))
                .placeholder(R.mipmap.img_file_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 设置磁盘缓存策略为 RESOURCE
                .into(view)
        }

        /**
         * The radius goes straight to RoundedCorners, which works in pixels. No disk cache
         * strategy is chosen, so Glide's default applies.
         */
        fun displayDIY(context: Context, url: Int, view: ImageView, raduis: Int) {
            val options = RequestOptions.bitmapTransform(RoundedCorners(raduis))
            Glide.with(context).load(url)
                .placeholder(R.mipmap.erro_img).apply(options)
                .into(view)
        }

        fun displayDIYNet(context: Context, url: String, view: ImageView, raduis: Int) {
            val options = RequestOptions.bitmapTransform(RoundedCorners(raduis))
            Glide.with(context).load(isHttps(url))
                .placeholder(R.mipmap.erro_img).apply(options)
                .into(view)
        }

        /**
         * Unlike loadCircleImageView, this sets no placeholder or error image.
         */
        fun disPlayCircular(context: Context, url: Int, view: ImageView) {
            //圆形
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(view)
        }

        /**
         * The same drawable serves as both placeholder and error image, so a failed load shows
         * what was shown while loading.
         */
        fun loadCircleImageView(context: Context, imageView: ImageView, defaultImage: String) {
            Glide.with(context)
                .load(isHttps(defaultImage))
                .placeholder(R.mipmap.icon_user_heard)
                .error(R.mipmap.icon_user_heard)
                .apply(RequestOptions.bitmapTransform(CircleCrop())) // 圆形裁剪
                .into(imageView)
        }

        //加载图片根据宽高比
        fun loadPreviewImage(context: Context, url: String, target: ImageView) {
            Glide.with(context).asBitmap()
                .load(isHttps(url))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        target.setImageBitmap(resource)
                        // The scale fits the bitmap to PMwidth minus dip2px(32F). Example: if
                        // those give 1080 and 96, a 492x300 bitmap gets scale 984/492 = 2.0, and
                        // the view becomes 984x600.
                        val widthScale =
                            (PMwidth(context) - dip2px(32F, context)) / resource.width.toFloat() //宽度比例，也就是宽度拉伸倍数
                        val scaleWidth = resource.width * widthScale //拉伸后图片的宽度
                        val scaleHeight = resource.height * widthScale //拉伸后图片的高度

                        // 设置imageView的显示大小
                        val layoutParams = target.layoutParams
                        // toInt truncates fractional pixels. The view must already have layout
                        // params, because they are changed in place and then reassigned so the
                        // view lays out again.
                        layoutParams.height = scaleHeight.toInt()
                        layoutParams.width = scaleWidth.toInt()
                        target.layoutParams = layoutParams
                    }

                    // This only defers to the superclass, and the image is set only in
                    // onResourceReady, so a failure leaves the view's content untouched by this
                    // target.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }
                })
        }

        //加载图片根据宽高比
        fun loadDialogImage(context: Context, url: String, target: ImageView) {
            // Logs the url as passed in, before isHttps, under the tag CCC.
            LogUtils.debug("CCC", url)

            Glide.with(context).asBitmap()
                .load(isHttps(url))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        target.setImageBitmap(resource)
                        // Same as loadPreviewImage but with no margin: the width becomes PMwidth
                        // itself, so with 1080 a 540x400 bitmap gets scale 2.0 and a 1080x800
                        // view.
                        val widthScale =
                            (PMwidth(context)) / resource.width.toFloat() //宽度比例，也就是宽度拉伸倍数
                        val scaleWidth = resource.width * widthScale //拉伸后图片的宽度
                        val scaleHeight = resource.height * widthScale //拉伸后图片的高度

                        // 设置imageView的显示大小
                        val layoutParams = target.layoutParams
                        layoutParams.height = scaleHeight.toInt()
                        layoutParams.width = scaleWidth.toInt()
                        target.layoutParams = layoutParams
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }
                })
        }

    }
}
