/*
 * Records a freehand stroke in two queues: raw integer points and float points used for smooth
 * drawing. appendPoint feeds both queues one for one, while setPoints and setInterpolatedPoints
 * each fill only their own queue. setInterpolatedPoints smooths its input through
 * Interpolator.interpolateAll unless told it is already smooth. onDraw picks one queue by
 * autoClosePath and draws from an array-list snapshot of it.
 */
package com.ixtavan.player.playback.ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

import com.ixtavan.player.playback.ppt.util.Interpolator;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 自由画线图形，记录形状和点坐标等
 **/
public class DoodleShape extends Shape {
    /*
    存储点
     */
    private ConcurrentLinkedQueue<Point> mPoints;

    /*
     插值后的点
     */
    private ConcurrentLinkedQueue<PointF> mInterpolatedPoints;

    /**
     * 记录前一个点
     */
    private Point previous;

    /**
     * 记录前一个点的前一个点
     */
    private Point prePrevious;
    /**
     * 闭合路径的填充画笔，可为null
     */
    private Paint fillPaint;
    /**
     * When true, onDraw closes the raw points into a polygon that can be filled; when false it
     * draws open segments through the interpolated points.
     */
    public boolean autoClosePath;

    public DoodleShape(Paint defaultPaint, Paint fillPaint) {
        super(defaultPaint);
        this.fillPaint = fillPaint;
        mPoints = new ConcurrentLinkedQueue<Point>();
        mInterpolatedPoints = new ConcurrentLinkedQueue<PointF>();
    }

    /**
     * Counts only the raw queue, so points added only through setInterpolatedPoints never make the
     * shape valid.
     */
    @Override
    public boolean isValid() {
        //至少两个点才有效
        return mPoints.size() >= 2;
    }

    @Override
    public void appendPoint(Point point) {
        //存给定点
        mPoints.offer(point);
        //存插值后的点
        mInterpolatedPoints.offer(new PointF(point.x, point.y));
    }
    /**
     * Returns a snapshot copy, so changes to the list do not reach the shape, unlike getmPoints,
     * which hands out the live queue.
     */
    public ArrayList<Point> getPoints(){
        return new ArrayList<>(mPoints);
    }

    /**
     * Appends rather than replaces, and leaves the interpolated queue untouched.
     */
    public void setPoints(ArrayList<Point> points){
        for(Point point:points){
            mPoints.offer(point);
        }
    }

    public ConcurrentLinkedQueue<Point> getmPoints() {
        return mPoints;
    }

    /**
     * 以PointF为单位存储的插值点，PointF更精准
     */
    public ConcurrentLinkedQueue<PointF> getmInterpolatedPoints() {
        return mInterpolatedPoints;
    }
    /**
     * Unsmoothed input gets three passes of interpolateAll, each turning n points into 2n-2 while
     * keeping the first and last; 3 points become 4, 6, then 10.
     */
    public void setInterpolatedPoints(ArrayList<PointF> points,boolean isSmooth) {
        if(points.size()!=0) {
            //已平滑的点直接存入，否则先插值再存入
            if (isSmooth) {
                for (PointF point:points){
                    mInterpolatedPoints.offer(point);
                }
            }else {
                ArrayList<PointF> interpolatedPoints = Interpolator.interpolateAll(points,Interpolator.DEFAULT_INTERPOLATE_COUNT);
                for (PointF point:interpolatedPoints){
                    mInterpolatedPoints.offer(point);
                }
            }
        }
    }

    @Override
    public void setSourcePoint(Point sourcePoint){
        super.setSourcePoint(sourcePoint);
    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {
        // Also keeps the segment branch from sizing its array from a size of zero, which would
        // give a negative length.
        if ((mInterpolatedPoints.size() == 0)||(mPoints.size()==0)) {
            return;
        }
        if (autoClosePath) {

            ArrayList<Point> _points = new ArrayList<>(mPoints);
            Path path = new Path();
             /* 获取matrix values
                    MSCALE_X = 0; //!< use with getValues/setValues
                    MSKEW_X  = 1; //!< use with getValues/setValues
                    MTRANS_X = 2; //!< use with getValues/setValues
                    MSKEW_Y  = 3; //!< use with getValues/setValues
                    MSCALE_Y = 4; //!< use with getValues/setValues
                    MTRANS_Y = 5; //!< use with getValues/setValues
                    MPERSP_0 = 6; //!< use with getValues/setValues
                    MPERSP_1 = 7; //!< use with getValues/setValues
                    MPERSP_2 = 8; //!< use with getValues/setValues
        */
            float[] values = new float[10];
            matrix.getValues(values);
            // Only scale and translation are read, so skew in the matrix does not reach the closed
            // path; with sx 2 and tx 10, x 5 maps to 20.
            float sx = values[Matrix.MSCALE_X];
            float sy = values[Matrix.MSCALE_Y];
            float tx = values[Matrix.MTRANS_X];
            float ty = values[Matrix.MTRANS_Y];
            path.moveTo(_points.get(0).x * sx + tx, _points.get(0).y * sy + ty);
            for (int i = 1; i < _points.size(); i++) {
                path.lineTo(_points.get(i).x * sx + tx, _points.get(i).y * sy + ty);
            }
            path.close();
            // The outline is stroked first, and the fill, when given, is painted over it with the
            // same path.
            canvas.drawPath(path, getPaint());
            if (fillPaint != null) {
                canvas.drawPath(path, fillPaint);
            }
        } else {
            ArrayList<PointF> _points = new ArrayList<>(mInterpolatedPoints);
            // Four floats per segment between neighbours: 3 points give 2 segments and 8 floats,
            // and a single point gives an empty array, so nothing is drawn.
            float[] points = new float[(_points.size() - 1) * 4];
            for (int i = 0; i < _points.size() - 1; i++) {
                points[i * 4 + 0] = _points.get(i).x;
                points[i * 4 + 1] = _points.get(i).y;
                points[i * 4 + 2] = _points.get(i + 1).x;
                points[i * 4 + 3] = _points.get(i + 1).y;
            }
            // Unlike the closed branch, the full matrix is applied here, skew included.
            matrix.mapPoints(points);
            canvas.drawLines(points, getPaint());
        }
    }
}
