package com.zalletra.transformer;

import android.view.View;

/**
 * Shrinks pages by their distance from the centre: the centred page is full size, a neighbour one
 * page away is scaled to mMinScale.
 */
public class ScaleInTransformer extends BasePageTransformer {
    private static final float DEFAULT_MIN_SCALE = 0.85f;
    private float mMinScale = DEFAULT_MIN_SCALE;

    public ScaleInTransformer() {
    }

    @Override
    public void pageTransform(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        view.setPivotY(pageHeight / 2);
        view.setPivotX(pageWidth / 2);
        if (position < -1) {
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) {
            float scaleFactor = mMinScale + (1 - mMinScale) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // a page to the left pivots on its right edge, one to the right on its left edge
            if (position < 0) {
                view.setPivotX(pageWidth * (0.5f + 0.5f * -position));
            } else {
                view.setPivotX(pageWidth * 0.5f * (1 - position));
            }
        } else {
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }
}
