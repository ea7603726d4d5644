/*
 * Base type for drawable shapes: each copies its paint at construction, grows through appendPoint
 * and draws through a matrix that maps shape coordinates onto the canvas. Most subclasses anchor
 * their geometry at the source point. Two shapes are equal when both id and number match, id being
 * compared null-safely.
 */
package com.ixtavan.player.playback.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;

import com.ixtavan.player.playback.ppt.util.ShapeUtils;

/**
 * 基类，支持画各种类型画图，子类需要实现onDraw,isValid和appendPoint三个方法
 */

public abstract class Shape {
    public String id;
    /**
     * Filled at construction from ShapeUtils.generateNonceStr and compared in equals alongside id.
     */
    public String number;
    //画笔
    public Paint mPaint;
    //坐标源点
    Point mSourcePoint;

    public Shape(Paint defaultPaint) {
        if (defaultPaint == null) {
            //null 则使用新的空画笔
            mPaint = new Paint();
        } else {
            // Copied, so style changes that subclasses make stay off the caller's paint.
            mPaint = new Paint(defaultPaint);
        }
        number = ShapeUtils.generateNonceStr();
    }


    /**
     * Unlike the constructor, this keeps the given object without copying it.
     */
    public void setPaint(Paint paint) {
        mPaint = paint;
    }

    public Paint getPaint() {
        return mPaint;
    }

    //设置基准点
    public void setSourcePoint(Point sourcePoint) {
        mSourcePoint = sourcePoint;
    }

    public Point getSourcePoint() {
        return mSourcePoint;
    }

    /**
     * 重写equals,判断id和number是否相等
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof Shape) {
            Shape s = (Shape) obj;
            // The other shape's number must be non-null, or this throws
            // NullPointerException.
            if (TextUtils.equals(s.id, id)&&s.number.equals(number)){
                result = true;
            }
        }
        return result;
    }

    /**
     * 判断图形是否有效
     *
     * @return true为有效
     */
    public abstract boolean isValid();

    /**
     * 存储参与画的点
     *
     * @param point 画笔拖动位置
     */
    public abstract void appendPoint(Point point);

    /**
     * 提供绘制本身的画布
     *
     * @param canvas 供给子类绘制的画布
     * @param matrix 图形坐标到画布的变换关系，如平移，缩放等
     */
    public abstract void onDraw(Canvas canvas, Matrix matrix);
}
