/*
 * Fades ViewPager pages by their distance from the centre. pageTransform gives full opacity at
 * position 0, falls linearly to mMinAlpha at -1 and 1, and holds mMinAlpha beyond them. The
 * constructors also store a second PageTransformer in the inherited mPageTransformer; without one,
 * NonPageTransformer.INSTANCE is used.
 */
package com.zalletra.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer extends BasePageTransformer{

    private static final float DEFAULT_MIN_ALPHA = 0.5f;

    /**
     * Opacity of any page one full page or more away from the centre; defaults to 0.5.
     */
    private float mMinAlpha = DEFAULT_MIN_ALPHA;

    public AlphaPageTransformer() {
    }

    public AlphaPageTransformer(float minAlpha, ViewPager.PageTransformer pageTransformer) {
        mMinAlpha = minAlpha;
        mPageTransformer = pageTransformer;
    }

    public AlphaPageTransformer(float minAlpha) {
        this(minAlpha, NonPageTransformer.INSTANCE);
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_ALPHA, pageTransformer);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pageTransform(View view, float position) {
        view.setScaleX(0.999f);//hack
        if (position < -1) {
            view.setAlpha(mMinAlpha);
        } else if (position <= 1) {
            if (position < 0) {
                // For a page left of centre, (1 + position) runs from 0 at -1 to 1 at 0. With
                // mMinAlpha 0.5 and position -0.5, alpha is 0.5 + 0.5 * 0.5 = 0.75.
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 + position);
                view.setAlpha(factor);
            } else {
                // This mirrors the left branch, so position 0.5 also gives 0.75 and position 0
                // gives 1.
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }
        } else {
            view.setAlpha(mMinAlpha);
        }
    }

}
