// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves. Its gallery screen is
// not here: open() starts a pick that ends as cancelled (onStart, then onCancel and onFinish on the
// main thread), so no photo is picked.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yancy.gallerypick.inter.IHandlerCallBack;

public class GalleryPick {

    private static final GalleryPick INSTANCE = new GalleryPick();

    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    public void open(Activity activity) {
        final IHandlerCallBack callBack = galleryConfig == null ? null : galleryConfig.getIHandlerCallBack();
        if (callBack == null) {
            return;
        }
        callBack.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onCancel();
                callBack.onFinish();
            }
        });
    }
}
