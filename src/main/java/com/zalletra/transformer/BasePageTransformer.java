package com.zalletra.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer that first runs the wrapped transformer (if any) and then its own effect, so
 * effects can be stacked: new AlphaPageTransformer(new ScaleInTransformer()).
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    @Override
    public void transformPage(View view, float position) {
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(view, position);
        }
        pageTransform(view, position);
    }

    protected abstract void pageTransform(View view, float position);
}
