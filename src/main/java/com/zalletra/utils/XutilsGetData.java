package com.zalletra.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads a picture from its address into an ImageView. skipCache: load it afresh instead of from
 * the caches.
 */
public class XutilsGetData {

    public static void xUtilsImageiv(ImageView imageView, String url, Context context, boolean skipCache) {
        Glide.with(context).load(url)
                .skipMemoryCache(skipCache)
                .diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
