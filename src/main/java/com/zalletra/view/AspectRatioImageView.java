package com.zalletra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width: height = width / wh_ratio (2.5 makes a picture two and
 * a half times as wide as high). With no ratio set it measures as a plain ImageView.
 */
public class AspectRatioImageView extends ImageView {
    private double wh_ratio = 0;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWh_ratio(double wh_ratio) {
        this.wh_ratio = wh_ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (wh_ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) Math.round(width / wh_ratio));
        }
    }
}
