/*
 * Arrow drawn as a straight stroke with a two-line head. The head barbs are worked out in page
 * coordinates by measureArrow and then mapped together with both ends through the view matrix, so
 * the head scales with the page. appendPoint moves the tip as the pointer moves.
 */
package com.ixtavan.player.playback.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

/**
 * 箭头: a line from the source point to (ex, ey) with a head at the end.
 */
public class ArrowShape extends Shape {
    private int ex;
    private int ey;
    private float[] head;

    public ArrowShape(Paint paint) {
        super(paint);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public int getEx() {
        return ex;
    }

    public void setEx(int ex) {
        this.ex = ex;
    }

    public int getEy() {
        return ey;
    }

    public void setEy(int ey) {
        this.ey = ey;
    }

    /**
     * Works out the two barbs: each as long as four strokes, 30 degrees off the line.
     */
    public void measureArrow() {
        // Angle of the line from the source point toward the tip. Each barb runs back from the tip
        // at this angle turned by plus or minus 30 degrees.
        double angle = Math.atan2(ey - mSourcePoint.y, ex - mSourcePoint.x);
        // The barb length never drops below 10. A stroke of 2 gives max(8, 10) = 10, and a stroke
        // of 5 gives 20. With source (0,0), tip (100,0) and length 10, the barbs end near (91.3,
        // 5) and (91.3, -5).
        float length = Math.max(mPaint.getStrokeWidth() * 4, 10);
        double spread = Math.PI / 6;
        head = new float[]{
                (float) (ex - length * Math.cos(angle - spread)), (float) (ey - length * Math.sin(angle - spread)),
                (float) (ex - length * Math.cos(angle + spread)), (float) (ey - length * Math.sin(angle + spread))
        };
    }

    @Override
    public boolean isValid() {
        // An arrow with no length is rejected, because its angle would say nothing about where the
        // head should point.
        return mSourcePoint != null && !(mSourcePoint.x == ex && mSourcePoint.y == ey);
    }

    @Override
    public void appendPoint(Point point) {
        ex = point.x;
        ey = point.y;
        measureArrow();
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        // head is null until measureArrow has run, so it is measured on the first draw.
        if (head == null) {
            measureArrow();
        }
        float[] points = new float[]{mSourcePoint.x, mSourcePoint.y, ex, ey, head[0], head[1], head[2], head[3]};
        matrix.mapPoints(points);
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        path.lineTo(points[2], points[3]);
        // Moves to the first barb, draws to the tip and on to the second barb, which forms a V
        // over the tip.
        path.moveTo(points[4], points[5]);
        path.lineTo(points[2], points[3]);
        path.lineTo(points[6], points[7]);
        canvas.drawPath(path, mPaint);
    }
}
