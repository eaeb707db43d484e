/*
 * Loads image URLs into ImageViews through Glide, showing the bg_color colour as a placeholder
 * while loading, either as is, cropped to a circle, or decoded at a fixed size.
 */
package com.galsalia.go.common.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galsalia.zh_mall.R;

public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.color.bg_color)).into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // circleCropTransform crops the picture to a circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(R.color.bg_color)).into(imageView);
    }

    public static void loadSize(Context context, String url, int width, int height, ImageView imageView) {
        // override makes Glide decode the image at width by height pixels instead of the view's
        // size.
        Glide.with(context).load(url).apply(new RequestOptions().override(width, height).placeholder(R.color.bg_color)).into(imageView);
    }
}
