/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the whole view, with a fixed
 * corner radius set at construction.
 */
package com.zalletra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners (book covers): the picture is clipped to a rounded rectangle.
 */
public class CustomRoundAngleImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six dp in pixels; at density 2 the corners get a 12 px radius.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip covers the full view, padding included.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The save count lets the clip be undone exactly after the image is drawn.
        int save = canvas.save();
        canvas.clipPath(path);
        // Runs after the clip is set, so everything ImageView draws is cut to the rounded shape.
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
