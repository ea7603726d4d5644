/*
 * Draws a two-slice pie from the second and third list entries, clockwise from 12 o'clock, each
 * slice labelled with its name and rounded percentage at 60% of the radius; the first entry is
 * never read. With a zero total it draws a plain grey disc instead, and with fewer than three
 * entries or no room it draws nothing.
 */
package com.zalletra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

/**
 * The job pie: the list holds all jobs, the finished ones and the rest; the finished and the rest
 * are drawn as two slices of the whole, each with its share in per cent.
 */
public class PieChart01View extends View {
    /**
     * Both arrays are indexed by slice: 0 for the second list entry, 1 for the third.
     */
    private static final int[] COLORS = {Color.rgb(0x4c, 0xaf, 0x50), Color.rgb(0xff, 0x98, 0x00)};
    private static final String[] NAMES = {"已完成", "未完成"};

    private final List<Integer> list;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart01View(Context context, List<Integer> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // Half the shorter side minus a 16 dp margin; a view too small for that margin gets no
        // pie.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 16 * density;
        if (list == null || list.size() < 3 || radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The whole is the sum of the two slices, e.g. entries 3 and 1 give 4.
        int total = list.get(1) + list.get(2);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        if (total <= 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawOval(oval, paint);
            return;
        }
        float start = -90;
        for (int i = 0; i < 2; i++) {
            // With 3 and 1 of 4, the first slice sweeps 270 degrees and the second 90, each
            // starting where the last ended.
            float sweep = 360f * list.get(i + 1) / total;
            paint.setColor(COLORS[i]);
            canvas.drawArc(oval, start, sweep, true, paint);
            // An empty slice gets no label, so no text sits on a zero-width arc.
            if (sweep > 0) {
                double middle = Math.toRadians(start + sweep / 2);
                paint.setColor(Color.WHITE);
                // Percent is rounded to a whole number, e.g. 3 of 4 gives 75%; the text sits on
                // the slice's bisector at 0.6 of the radius.
                canvas.drawText(NAMES[i] + " " + Math.round(100f * list.get(i + 1) / total) + "%",
                        cx + (float) (Math.cos(middle) * radius * 0.6), cy + (float) (Math.sin(middle) * radius * 0.6), paint);
            }
            start += sweep;
        }
    }
}
