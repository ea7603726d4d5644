package com.ixtavan.player.playback.ppt.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of a whiteboard page; its attacher holds the scale type and whether the page may be
 * flipped.
 */
public class PhotoView extends ImageView {
    private PhotoViewAttacher attacher;
    private OnScaleChangedListener onScaleChangedListener;

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        onScaleChangedListener = listener;
    }
}
