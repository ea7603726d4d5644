/*
 * Adds a temporary half-size copy of the goods picture to the root layout and moves it along a
 * quadratic curve to the cart over 800 ms. The copy is removed at the end, and all positions are
 * taken relative to the root layout.
 */
package com.zalletra.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 抛物线: a copy of a chosen book's picture flies on a curve from the book into the cart.
 */
public class ShoppingCartAnim {

    private final Activity activity;

    public ShoppingCartAnim(Activity activity) {
        this.activity = activity;
    }

    public void startAnim(ImageView goodsImg, ImageView cartImg, final RelativeLayout rootLayout) {
        final ImageView flying = new ImageView(activity);
        flying.setImageDrawable(goodsImg.getDrawable());
        // The copy is square, half the picture's width, and at least 1 pixel, so a picture not yet
        // measured still gets a view.
        int size = Math.max(1, goodsImg.getWidth() / 2);
        rootLayout.addView(flying, new RelativeLayout.LayoutParams(size, size));

        int[] root = new int[2];
        int[] start = new int[2];
        int[] end = new int[2];
        rootLayout.getLocationInWindow(root);
        goodsImg.getLocationInWindow(start);
        cartImg.getLocationInWindow(end);
        // Adding a quarter of the width centres a half-width copy over the goods picture. The end
        // point is a quarter of the way into the cart, at its top edge.
        float startX = start[0] - root[0] + goodsImg.getWidth() / 4f;
        float startY = start[1] - root[1] + goodsImg.getHeight() / 4f;
        float endX = end[0] - root[0] + cartImg.getWidth() / 4f;
        float endY = end[1] - root[1];

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits midway across and half the vertical distance above the start, so
        // the copy rises before it falls. From (100, 900) to (900, 100), it is (500, 500).
        path.quadTo((startX + endX) / 2, startY - Math.abs(endY - startY) / 2, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] point = new float[2];

        ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a distance along the curve, so the copy moves evenly along
                // it, with its top-left corner on the point.
                pathMeasure.getPosTan((Float) animation.getAnimatedValue(), point, null);
                flying.setTranslationX(point[0]);
                flying.setTranslationY(point[1]);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootLayout.removeView(flying);
            }
        });
        animator.start();
    }
}
