/*
 * Draws one series in a plot area inset from the view edges: two grey axes, the maximum and 0 at
 * the y axis, each label under its slot, the series in the chosen kind, and each value above its
 * point. Subclasses turn their own rows into the values array and pick the kind.
 */
package com.zalletra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.List;

/**
 * What the statistics charts share: one value per x-axis label, drawn as bars, a line or a filled
 * area on plain Canvas over a zero-based y axis scaled to the largest value.
 */
abstract class SimpleChartView extends View {
    /**
     * Kind codes: any value other than BAR draws a line, and AREA also fills beneath it.
     */
    static final int BAR = 0, LINE = 1, AREA = 2;

    private final double[] values;
    private final List<String> labels;
    private final int kind;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    SimpleChartView(Context context, double[] values, List<String> labels, int kind) {
        super(context);
        this.values = values;
        this.labels = labels;
        this.kind = kind;
    }

    /**
     * For subclasses: returns the parsed number, or 0 for text that is null or not a number, e.g.
     * "12.5" gives 12.5 and "abc" gives 0.
     */
    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float text = 10 * density;
        // The 36 dp left margin holds the y-axis numbers; the bottom keeps two text heights for
        // the x labels.
        float left = 36 * density, right = getWidth() - 12 * density;
        float top = 16 * density, bottom = getHeight() - 2 * text;
        // Nothing is drawn for an empty series or a view with no room.
        if (values.length == 0 || right <= left || bottom <= top) {
            return;
        }
        double max = 0;
        for (double v : values) {
            max = Math.max(max, v);
        }
        // With no positive value the scale falls back to 1 so the division below is defined; an
        // all-zero series lies on the x axis.
        if (max <= 0) {
            max = 1;
        }
        paint.setTextSize(text);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(format(max), left - 4 * density, top + text / 2, paint);
        canvas.drawText("0", left - 4 * density, bottom, paint);

        // Each value gets an equal slot with its point in the middle: 3 values over 300 px give
        // step 100 and x at left+50, left+150, left+250.
        float step = (right - left) / values.length;
        float[] x = new float[values.length];
        float[] y = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            x[i] = left + step * (i + 0.5f);
            // Linear scale: 5 with max 10 sits halfway between bottom and top.
            y[i] = bottom - (float) (values[i] / max * (bottom - top));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        // Labels are drawn only for indices both lists have.
        for (int i = 0; i < values.length && labels != null && i < labels.size(); i++) {
            paint.setColor(Color.GRAY);
            canvas.drawText(String.valueOf(labels.get(i)), x[i], bottom + text * 1.5f, paint);
        }
        paint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        if (kind == BAR) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < values.length; i++) {
                // Each bar is half a slot wide, centred on its point.
                canvas.drawRect(x[i] - step / 4, y[i], x[i] + step / 4, bottom, paint);
            }
        } else {
            Path line = new Path();
            line.moveTo(x[0], y[0]);
            for (int i = 1; i < values.length; i++) {
                line.lineTo(x[i], y[i]);
            }
            if (kind == AREA) {
                // The fill copies the line and closes it down to the axis at both ends; drawn at
                // alpha 80 of 255 before the line so the line stays on top.
                Path area = new Path(line);
                area.lineTo(x[values.length - 1], bottom);
                area.lineTo(x[0], bottom);
                area.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(80);
                canvas.drawPath(area, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < values.length; i++) {
                canvas.drawCircle(x[i], y[i], 3 * density, paint);
            }
        }
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < values.length; i++) {
            canvas.drawText(format(values[i]), x[i], y[i] - 4 * density, paint);
        }
    }

    /**
     * Whole values lose the decimal, others keep one place: 3.0 gives "3", 7.46 gives "7.5".
     */
    private static String format(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
    }
}
