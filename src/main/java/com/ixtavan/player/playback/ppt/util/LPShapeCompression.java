/*
 * Turns doodle points into a short comma-separated text and back. Values are stored as whole
 * ten-thousandths, so any detail finer than 1/10000 is lost on the round trip.
 */
package com.ixtavan.player.playback.ppt.util;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Compact form of a doodle's points: each coordinate as a ratio in ten-thousandths, written as
 * the difference from the point before, e.g. (0.25, 0.5), (0.26, 0.5) gives "2500,5000,100,0".
 */
class LPShapeCompression {
    private static final float SCALE = 10000f;

    /**
     * The first point is written as its difference from (0,0). An empty list gives "".
     */
    static String compression(ArrayList<PointF> points) {
        StringBuilder sb = new StringBuilder();
        int lastX = 0;
        int lastY = 0;
        for (PointF point : points) {
            int x = Math.round(point.x * SCALE);
            int y = Math.round(point.y * SCALE);
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(x - lastX).append(',').append(y - lastY);
            lastX = x;
            lastY = y;
        }
        return sb.toString();
    }

    /**
     * Null or "" gives an empty list. A trailing odd value is dropped, so "2500,5000,100" gives a
     * single point (0.25, 0.5). A token that is not a whole number throws NumberFormatException.
     */
    static ArrayList<PointF> unCompression(String points) {
        ArrayList<PointF> result = new ArrayList<>();
        if (points == null || points.isEmpty()) {
            return result;
        }
        String[] values = points.split(",");
        int x = 0;
        int y = 0;
        for (int i = 0; i + 1 < values.length; i += 2) {
            x += Integer.parseInt(values[i].trim());
            y += Integer.parseInt(values[i + 1].trim());
            result.add(new PointF(x / SCALE, y / SCALE));
        }
        return result;
    }
}
