// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar), which no registry serves:
// a small view that shows a rating as five stars, filled up to the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ScaleRatingBar extends View {

    private static final int NUM_STARS = 5;

    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes are passed to View but never read here, so the bar always shows five
     * stars in fixed amber and light grey, unlike the library, which reads its own attributes (the
     * star count, the rating, the star drawables).
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(Color.rgb(0xFF, 0xB4, 0x00));
        empty.setColor(Color.LTGRAY);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth() / (float) NUM_STARS, getHeight());
        if (cell <= 0) {
            return;
        }
        for (int i = 0; i < NUM_STARS; i++) {
            starPath(i * cell + cell / 2, getHeight() / 2f, cell * 0.45f);
            canvas.drawPath(star, empty);
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(i * cell, 0, i * cell + cell * part, getHeight());
                canvas.drawPath(star, filled);
                canvas.restore();
            }
        }
    }

    private void starPath(float cx, float cy, float outer) {
        star.reset();
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
