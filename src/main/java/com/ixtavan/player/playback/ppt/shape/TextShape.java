/*
 * Draws a text string with its top-left corner at the mapped source point, scaling the font by the
 * matrix's horizontal scale. It keeps its own TextPaint copy, so setPaint does not change how the
 * text is drawn.
 */
package com.ixtavan.player.playback.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextShape extends Shape {
    private String mText;
    private float textSize;

    public String getText() {
        return mText;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    private TextPaint textPaint;

    public TextShape(Paint defaultPaint) {
        super(defaultPaint);
        textPaint = defaultPaint != null ? new TextPaint(defaultPaint) : new TextPaint();
        // The unscaled size is kept so each draw scales from it rather than compounding earlier
        // scaling.
        textSize = textPaint.getTextSize();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void appendPoint(Point point) {
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        float[] values = new float[10];
        matrix.getValues(values);
        float sx = values[Matrix.MSCALE_X];
        textPaint.setTextSize(textSize * sx);
        // With an unbounded width, lines break only at newlines in the text.
        StaticLayout layout = new StaticLayout(mText, textPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // save and restore keep the translation from carrying into later drawing on the same
        // canvas.
        canvas.save();
        float[] points = new float[]{
                mSourcePoint.x, mSourcePoint.y,
        };
        matrix.mapPoints(points);
        canvas.translate(points[0], points[1]);
        layout.draw(canvas);
        canvas.restore();

    }
}
