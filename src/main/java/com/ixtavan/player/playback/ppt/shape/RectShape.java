/*
 * Draws a rectangle spanned by the source point and the latest dragged point: a stroked outline,
 * plus a filled rectangle inset by the padding when a fill colour string was given. Both
 * constructors switch the base paint to stroke style; since Shape copies the paint, the caller's
 * paint keeps its style.
 */
package com.ixtavan.player.playback.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * 矩形，可带填充
 */

public class RectShape extends Shape {
    private int width;
    private int height;
    private float fillPadding;
    private String fillStyle;
    /**
     * Opacity from 0 to 1; null keeps the parsed colour's own alpha.
     */
    private Float fillAlpha;
    private Paint fillPaint;

    /**
     * Leaves fillStyle null, so no fill is drawn.
     */
    public RectShape(Paint paint) {
        super(paint);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public RectShape(Paint paint,float fillPadding, String fillStyle, Float fillAlpha) {
        super(paint);
        this.fillPadding = fillPadding;
        this.fillStyle = fillStyle;
        this.fillAlpha = fillAlpha;
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public boolean isValid() {
        return !(width == 0 || height == 0);
    }

    @Override
    public void appendPoint(Point point) {
        // Signed size relative to the source point, which must be set first; each call replaces
        // the previous size.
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
        //绘制边框矩形
        canvas.drawRect(points[0], points[1], points[2], points[3], mPaint);
        //绘制填充 paint style为FILL_AND_STROKE
        if (fillStyle != null) {
            // A fresh fill paint is built on every draw, so fillStyle must stay a string
            // Color.parseColor accepts, or drawing throws IllegalArgumentException.
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setDither(true);
            fillPaint.setColor(Color.parseColor(fillStyle));
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (fillAlpha != null){
                // Truncates, so 0.5 gives 127.
                int alpha = (int)(fillAlpha*255);
                fillPaint.setAlpha(alpha);
            }
            // Corners are sorted, inset by half the padding and truncated to whole pixels; padding
            // 6 on (10.7,0)-(50,40) gives (13,3)-(47,37).
            int sFX = (int)(Math.min(points[0], points[2])+fillPadding/2);
            int sFY = (int)(Math.min(points[1], points[3])+fillPadding/2);
            int tFX = (int)(Math.max(points[0], points[2])-fillPadding/2);
            int  tFY = (int)(Math.max(points[1], points[3])-fillPadding/2);
            canvas.drawRect(sFX,sFY,tFX ,tFY,fillPaint);
        }

    }
}
