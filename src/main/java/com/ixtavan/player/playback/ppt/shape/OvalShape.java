/*
 * Draws an ellipse spanned by the source point and the latest dragged point, stroked with the base
 * paint and optionally filled inside an inset box.
 */
package com.ixtavan.player.playback.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

public class OvalShape extends Shape {
    public int width;
    public int height;
    private Paint fillPaint;
    private float padding;

    public OvalShape(Paint paint,Paint fillPaint,float padding){
        super(paint);
        this.fillPaint = fillPaint;
        this.padding = padding;
    }

    @Override
    public boolean isValid() {
        return !(width == 0 || height == 0);
    }

    @Override
    public void appendPoint(Point point) {
        // Each call replaces the size instead of adding to it. Width and height are signed, so
        // dragging up or left gives negatives, and mSourcePoint must already be set.
        width = point.x - mSourcePoint.x;
        height = point.y - mSourcePoint.y;
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        float[] points = new float[]{
                mSourcePoint.x, mSourcePoint.y,
                mSourcePoint.x + width, mSourcePoint.y + height
        };
        matrix.mapPoints(points);
        // The outline uses the mapped corners as they come, without ordering them.
        RectF oval = new RectF();
        oval.left = points[0];
        oval.top = points[1];
        oval.right = points[2];
        oval.bottom = points[3];
        canvas.drawOval(oval, mPaint);
        if (fillPaint != null) {
            RectF fillOval = new RectF();
            // The fill box is sorted with min and max and inset by half the padding on each side;
            // padding 4 on mapped corners (0,0)-(100,50) gives (2,2)-(98,48).
            fillOval.left = Math.min(points[0], points[2])+padding/2;
            fillOval.top = Math.min(points[1], points[3])+padding/2;
            fillOval.right = Math.max(points[0], points[2])-padding/2;
            fillOval.bottom = Math.max(points[1], points[3])-padding/2;
            canvas.drawOval(fillOval, fillPaint);
        }
    }
    public int getWidth(){
        return width;
    }
    public int getHeight(){
        return height;
    }
}
