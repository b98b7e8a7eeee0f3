/*
 * Static Glide helpers for plain, rounded and circular images from urls or resources.
 */
package com.calbevik.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide图片加载
 */
public class ImageLoaderManager {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs first so the corners round the cropped image, and radius is in pixels;
        // reversing the order would round the corners before cropping them away.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircleImage(Context context, int resId, ImageView imageView) {
        // Same circle crop, for a drawable resource id instead of a url.
        Glide.with(context).load(resId).circleCrop().into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }
}
