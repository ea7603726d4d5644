/*
 * Draws a laser-pointer mark as two circles around the last appended point, then reports itself
 * invalid so it is drawn only once.
 */
package com.ixtavan.player.playback.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * 激光笔，在中心点画出两个同心圆
 */

public class LaserShape extends Shape{
    private final static float INNER_RADIUS = 10.0f;
    private final static float OUTER_RADIUS = 20.0f;
    //由中心点所画的一个外径20的半透明圆和一个内径为10的不透明圆组成，画完后isValid为false
    private boolean isValid = true;
    public LaserShape(Paint defautPaint){
        super(defautPaint);
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        // Needs a source point first; only the centre is mapped, so the radii stay in canvas
        // pixels whatever the matrix scale.
        float[] points = new float[]{
                mSourcePoint.x, mSourcePoint.y,
        };
        matrix.mapPoints(points);
        // Alpha is changed on the shape's own paint and left at 255 after the inner circle.
        mPaint.setAlpha(100);
        canvas.drawCircle(points[0], points[1], OUTER_RADIUS, mPaint);
        mPaint.setAlpha(255);
        canvas.drawCircle(points[0], points[1], INNER_RADIUS, mPaint);
        isValid = false;
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

    @Override
    public void appendPoint(Point point) {
        mSourcePoint = point;
    }

    public Point getCenter(){
        return mSourcePoint;
    }
}
