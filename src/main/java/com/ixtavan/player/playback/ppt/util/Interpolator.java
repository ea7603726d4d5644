/*
 * Smooths polylines by corner cutting: each pass replaces every interior point with two points a
 * third of the way toward its neighbours, repeated recursively for the given number of passes.
 * interpolateAll keeps the original first and last points, while interpolate pulls them inward
 * too. interpolateOnePoint runs three interpolate passes on a short run and trims the ends. Each
 * pass of either method turns n points into 2n-2.
 */
package com.ixtavan.player.playback.ppt.util;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * 点的插值工具，用于平滑画线
 */

public class Interpolator {
    /**
     * Serves as both the minimum point count and the pass count in interpolateOnePoint.
     */
    private static final float N = 3.0f;
    public static final int DEFAULT_INTERPOLATE_COUNT = 3;

    /**
     * 分段画用，点数不少于N时插值并去掉首尾插值点
     * @param points
     * @return
     */
    public static ArrayList<PointF> interpolateOnePoint(Point... points) {
        //点类型转换
        ArrayList<PointF> pointFs = new ArrayList<>();
        for (Point point : points) {
            pointFs.add(new PointF(point.x, point.y));
        }
        // With 3 points, three passes give 4, 6, then 10 points, and dropping both ends returns 8;
        // fewer than 3 points come back unchanged as floats.
        if (points.length>=N){
            ArrayList<PointF> interpolatedPointF = interpolate(pointFs, (int)N);
            interpolatedPointF.remove(0);
            interpolatedPointF.remove(interpolatedPointF.size()-1);
            return interpolatedPointF;
        }
        return pointFs;
    }


    /**
     * 递归插值
     *
     * @param points
     * @param nInterpolate 插值次数，nInterpolate==0时不再插值，越大越平滑
     * @return
     */
    public static ArrayList<PointF> interpolate(ArrayList<PointF> points, int nInterpolate) {
        if (nInterpolate != 0) {
            ArrayList<PointF> interpolatedPoints = new ArrayList<>();
            // Needs at least two points, since reading index 1 below throws on a single point.
            for (int i = 1; i < points.size() - 1; i++) {
                // Interior point i yields one point two thirds of the way from i-1 to i and one a
                // third of the way from i to i+1; for 0, 3, 6 on a line these are 2 and 4.
                float interpolatedX1 = 1 / 3f * points.get(i - 1).x + 2 / 3f * points.get(i).x;
                float interpolatedY1 = 1 / 3f * points.get(i - 1).y + 2 / 3f * points.get(i).y;
                float interpolatedX2 = points.get(i).x + (points.get(i + 1).x - points.get(i).x) * (1 / 3f);
                float interpolatedY2 = points.get(i).y + (points.get(i + 1).y - points.get(i).y) * (1 / 3f);
                interpolatedPoints.add(new PointF(interpolatedX1, interpolatedY1));
                interpolatedPoints.add(new PointF(interpolatedX2, interpolatedY2));
            }

            //补全首尾点
            float firstInterPolatedX = 2 / 3f * points.get(0).x + 1 / 3f * points.get(1).x;
            float firstInterPolatedY = 2 / 3f * points.get(0).y + 1 / 3f * points.get(1).y;
            interpolatedPoints.add(0,new PointF(firstInterPolatedX,firstInterPolatedY));

            PointF lastPoint = points.get(points.size()-1);
            PointF pre = points.get(points.size()-2);
            float lastInterPolatedX = 2/3f*lastPoint.x+1/3f*pre.x;
            float lastInterPolatedY = 2/3f*lastPoint.y+1/3f*pre.y;
            interpolatedPoints.add(new PointF(lastInterPolatedX,lastInterPolatedY));

            points = interpolate(interpolatedPoints, nInterpolate - 1);
        }
        return points;
    }
    /**
     * 递归插值，保留首尾点
     *
     * @param points
     * @param nInterpolate 插值次数，nInterpolate==0时不再插值，越大越平滑
     * @return
     */
    public static ArrayList<PointF> interpolateAll(ArrayList<PointF> points, int nInterpolate) {
        // An empty list throws at index 0, and a single point comes back doubled, since first and
        // last are the same point.
        if (nInterpolate != 0) {
            ArrayList<PointF> interpolatedPoints = new ArrayList<>();
            //存放首个点
            interpolatedPoints.add(points.get(0));
            for (int i = 1; i < points.size() - 1; i++) {
                // Same thirds cut as in interpolate, but with the ends kept: 0, 3, 6 become 0, 2,
                // 4, 6 after one pass.
                float interpolatedX1 = points.get(i-1).x + (points.get(i).x-points.get(i-1).x) * (2/3f);
                float interpolatedY1 = points.get(i-1).y + (points.get(i).y-points.get(i-1).y) * (2/3f);
                float interpolatedX2 = points.get(i).x + (points.get(i + 1).x - points.get(i).x) * (1 / 3f);
                float interpolatedY2 = points.get(i).y + (points.get(i + 1).y - points.get(i).y)  * (1 / 3f);
                interpolatedPoints.add(new PointF(interpolatedX1, interpolatedY1));
                interpolatedPoints.add(new PointF(interpolatedX2, interpolatedY2));
            }
            //存储末尾点
            interpolatedPoints.add(points.get(points.size()-1));
            points = interpolateAll(interpolatedPoints, nInterpolate - 1);
        }
        return points;
    }
}
