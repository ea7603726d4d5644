/*
 * Holds the display settings of one ImageView. The scale type goes straight to the view, while the
 * flip switch starts out true and is kept here.
 */
package com.ixtavan.player.playback.ppt.photoview;

import android.widget.ImageView;

/**
 * Display settings of a PhotoView.
 */
public class PhotoViewAttacher {
    private final ImageView imageView;
    private boolean flipEnable = true;

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }
}
