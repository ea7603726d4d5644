/*
 * Creates an empty drawable shape for a chosen whiteboard shape type, and builds random nonce
 * strings.
 */
package com.ixtavan.player.playback.ppt.util;

import android.graphics.Paint;

import com.ixtavan.player.playback.ppt.shape.ArrowShape;
import com.ixtavan.player.playback.ppt.shape.DoodleShape;
import com.ixtavan.player.playback.ppt.shape.LaserShape;
import com.ixtavan.player.playback.ppt.shape.RectShape;
import com.ixtavan.player.playback.ppt.shape.Shape;
import com.ixtavan.player.playback.ppt.shape.TextShape;
import com.baijiahulian.livecore.context.LPConstants;

import java.util.Random;

public class ShapeUtils {

    /**
     * Oval and any other unmatched type fall back to a doodle, and doodles created here get no
     * fill paint.
     */
    public static Shape createShape(LPConstants.ShapeType shapeType, Paint paint) {
        Shape shape;
        switch (shapeType) {
            case Doodle:
                shape = new DoodleShape(paint, null);
                break;
            case Rect:
                shape = new RectShape(paint);
                break;
            case Arrow:
                shape = new ArrowShape(paint);
                break;
            case Text:
                shape = new TextShape(paint);
                break;
            case Point:
                shape = new LaserShape(paint);
                break;
            default:
                shape = new DoodleShape(paint, null);
                break;
        }
        return shape;
    }


    /**
     * The nonce is seven random characters followed by the current time in milliseconds, so a
     * 13-digit time gives a 20-character string.
     */
    public static String generateNonceStr() {
        return getRandomString(7) + System.currentTimeMillis();
    }

    private static String getRandomString(int length) {
        String str = "abcdefghijklmnopqrstuvwxyz1234567890";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // The bound of 36 matches the length of the alphabet, so every index is in range;
            // changing the alphabet requires changing this bound too.
            int number = random.nextInt(36);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }
}
