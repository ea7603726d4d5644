/*
 * Converts whiteboard shapes between the serialized LPShapeModel, whose positions and sizes are
 * fractions of the view, and drawable Shape objects in pixel coordinates. getShapeFromModel reads
 * the model's name to pick the Shape subclass, builds its Paint from the style strings, and maps
 * each fractional coordinate to pixels as fraction times view size plus offset. getModelFromShape
 * runs the inverse: it subtracts the offset, divides by the view size and formats the ratio as a
 * four-decimal string through getFormattedRatio. Passing the same view size and offset both ways
 * maps a shape back to about the same pixels.
 */
package com.ixtavan.player.playback.ppt.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;

import com.ixtavan.player.playback.ppt.shape.ArrowShape;
import com.ixtavan.player.playback.ppt.shape.DoodleShape;
import com.ixtavan.player.playback.ppt.shape.LaserShape;
import com.ixtavan.player.playback.ppt.shape.OvalShape;
import com.ixtavan.player.playback.ppt.shape.RectShape;
import com.ixtavan.player.playback.ppt.shape.Shape;
import com.ixtavan.player.playback.ppt.shape.TextShape;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPShapeModel;
import com.baijiahulian.livecore.utils.LPJsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class LPShapeConverter {


    /**
     * Returns null when the model, its name or its number is null. Only the six type names handled
     * below produce a shape, and any other name leaves shape null. Other failures, such as an
     * unparsable number string, are caught at the end of the method and return whatever shape was
     * built so far, which may be null.
     */
    public static Shape getShapeFromModel(LPShapeModel model, int viewWidth, int viewHeight, int offsetWidth,
                                           int offsetHeight) {
        if (model == null || model.name == null || model.number == null) {
            return null;
        }
        Shape shape = null;
        Paint paint = new Paint();
        try {
            Paint fillPaint = null;
            switch (model.name) {
                case Rect:
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    if (model.strokeAlpha != null) {
                        paint.setAlpha(0);
                    }

                    // lineWidth is used as a pixel width as it stands, while positions and sizes
                    // are scaled by the view.
                    paint.setStrokeWidth(Float.parseFloat(model.lineWidth));
                    try {
                        paint.setColor(Color.parseColor(model.strokeStyle));
                    } catch (IllegalArgumentException e) {
                        // An unparsable color falls back to fully transparent, so the shape is
                        // still built but this paint draws nothing visible.
                        paint.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }

                    shape = new RectShape(paint, Float.parseFloat(model.lineWidth), model.fillStyle,
                            model.fillAlpha);

                    // For example, x "0.25" with viewWidth 800 and offsetWidth 10 gives pixel x
                    // 210; the int cast truncates toward zero.
                    shape.setSourcePoint(new Point((int) (Float.parseFloat(model.x) * viewWidth) + offsetWidth,
                            (int) (Float.parseFloat(model.y) * viewHeight) + offsetHeight));
                    ((RectShape) shape).setWidth((int) (Float.parseFloat(model.width) * viewWidth));
                    ((RectShape) shape).setHeight((int) (Float.parseFloat(model.height) * viewHeight));
                    break;
                case Doodle:
                    paint.setAntiAlias(true);
                    paint.setDither(true);

                    // Closed doodles may get a separate fill paint alongside the stroke paint;
                    // open ones use the stroke paint alone.
                    if (model.autoClosePath) {
                        paint.setStyle(Paint.Style.STROKE);
                        try {
                            if (!TextUtils.isEmpty(model.strokeStyle)) {
                                paint.setColor(Color.parseColor(model.strokeStyle));
                            }

                        } catch (IllegalArgumentException e) {
                            paint.setColor(Color.parseColor("#00000000"));
                            e.printStackTrace();
                        }
                        if (model.strokeAlpha != null) {
                            // Alpha fractions map onto 0..255, so 0.5 gives 127 after truncation;
                            // this runs after setColor, which would otherwise reset the alpha from
                            // the color string.
                            paint.setAlpha((int) (255 * model.strokeAlpha));
                        }

                        // A fill alpha of 0 leaves fillPaint null, so the DoodleShape gets no fill
                        // paint.
                        if (model.fillAlpha != 0) {
                            fillPaint = new Paint();
                            fillPaint.setStyle(Paint.Style.FILL);
                            fillPaint.setStrokeWidth(Float.parseFloat(model.lineWidth));
                            fillPaint.setAntiAlias(true);
                            fillPaint.setDither(true);
                            fillPaint.setColor(Color.parseColor(model.fillStyle));
                            fillPaint.setAlpha((int) (255 * model.fillAlpha));
                        }
                    } else {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(Float.parseFloat(model.lineWidth));
                        try {
                            if (!TextUtils.isEmpty(model.strokeStyle)) {
                                paint.setColor(Color.parseColor(model.strokeStyle));
                            }
                        } catch (IllegalArgumentException e) {
                            paint.setColor(Color.parseColor("#00000000"));
                            e.printStackTrace();
                        }

                        if (model.strokeAlpha != null) {
                            paint.setAlpha((int) (255 * model.strokeAlpha));
                        }

                    }


                    shape = new DoodleShape(paint, fillPaint);
                    shape.setSourcePoint(new Point((int) (Float.parseFloat(model.x) * viewWidth) + offsetWidth,
                            (int) (Float.parseFloat(model.y) * viewHeight) + offsetHeight));

                    ((DoodleShape) shape).autoClosePath = model.autoClosePath;

                    // Each point is kept twice: as float pixels for the interpolated path, and
                    // truncated to ints for the plain point list.
                    ArrayList<PointF> pointFs = new ArrayList<>();
                    ArrayList<Point> points = new ArrayList<>();
                    // encodeType 2 means model.points is a compressed string that decodes to
                    // fractional points; any other value is read as a JSON array of string
                    // coordinate pairs.
                    if (model.encodeType == 2) {
                        ArrayList<PointF> tempPointF = LPShapeCompression.unCompression(model.points);
                        for (PointF p : tempPointF) {
                            PointF pointF = new PointF();
                            pointF.x = p.x * viewWidth + offsetWidth;
                            pointF.y = p.y * viewHeight + offsetHeight;
                            pointFs.add(pointF);
                            points.add(new Point((int) pointF.x, (int) pointF.y));
                        }
                    } else {
                        // A malformed JSON point list is caught here, so the doodle is still
                        // returned, holding no points or only those read before the failure.
                        try {
                            ArrayList<LPShapeModel.ShapePoint> list = LPJsonUtils.gson.fromJson(model.points, new TypeToken<ArrayList<LPShapeModel.ShapePoint>>() {}
                                .getType());
                            for (LPShapeModel.ShapePoint strPoint : list) {
                                PointF pointF = new PointF();
                                pointF.x = Float.parseFloat(strPoint.x) * viewWidth + offsetWidth;
                                pointF.y = Float.parseFloat(strPoint.y) * viewHeight + offsetHeight;
                                pointFs.add(pointF);
                                points.add(new Point((int) pointF.x, (int) pointF.y));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    ((DoodleShape) shape).setPoints(points);

                    ((DoodleShape) shape).setInterpolatedPoints(pointFs, model.smooth);
                    break;
                case Arrow:
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    // Arrow thickness is a fraction of view width, so 0.005 at 800 px gives a 4 px
                    // stroke; getModelFromShape divides it back.
                    paint.setStrokeWidth(Float.parseFloat(model.thickness) * viewWidth);
                    try {
                        paint.setColor(Color.parseColor(model.fillStyle));
                    } catch (IllegalArgumentException e) {
                        paint.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }

                    shape = new ArrowShape(paint);
                    shape.setSourcePoint(new Point((int) (Float.parseFloat(model.x) * viewWidth) + offsetWidth,
                            (int) (Float.parseFloat(model.y) * viewHeight) + offsetHeight));
                    ((ArrowShape) shape).setEx((int) (Float.parseFloat(model.endX) * viewWidth) + offsetWidth);
                    ((ArrowShape) shape).setEy((int) (Float.parseFloat(model.endY) * viewHeight) + offsetHeight);
                    ((ArrowShape) shape).measureArrow();
                    break;
                case Text:
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    // Font size also scales with view width, so 0.02 at 1000 px gives 20 px text.
                    paint.setTextSize(Float.parseFloat(model.fontSize) * viewWidth);
                    try {
                        paint.setColor(Color.parseColor(model.fillStyle));
                    } catch (IllegalArgumentException e) {
                        paint.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }
                    shape = new TextShape(paint);
                    shape.setSourcePoint(new Point((int) (Float.parseFloat(model.x) * viewWidth) + offsetWidth,
                            (int) (Float.parseFloat(model.y) * viewHeight) + offsetHeight));
                    ((TextShape) shape).setText(model.text);
                    break;
                case Point:
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    // Laser pointers ignore the model's colors and always draw red.
                    paint.setColor(Color.RED);
                    shape = new LaserShape(paint);
                    shape.setSourcePoint(new Point((int) (Float.parseFloat(model.x) * viewWidth) + offsetWidth,
                            (int) (Float.parseFloat(model.y) * viewHeight) + offsetHeight));
                    break;
                case Oval:
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(Float.parseFloat(model.lineWidth));
                    try {
                        if (!TextUtils.isEmpty(model.strokeStyle)) {
                            paint.setColor(Color.parseColor(model.strokeStyle));
                        }
                    } catch (IllegalArgumentException e) {
                        paint.setColor(Color.parseColor("#00000000"));
                        e.printStackTrace();
                    }

                    // As with closed doodles, a zero fill alpha means no fill paint. The fill
                    // color here has no fallback, so a bad fillStyle goes to the outer catch
                    // before the shape is created and the method returns null.
                    if (model.fillAlpha != 0) {
                        fillPaint = new Paint();
                        fillPaint.setAntiAlias(true);
                        fillPaint.setDither(true);
                        fillPaint.setStyle(Paint.Style.FILL);
                        fillPaint.setColor(Color.parseColor(model.fillStyle));
                        fillPaint.setAlpha((int) (model.fillAlpha * 255));
                    }

                    shape = new OvalShape(paint, fillPaint, Float.valueOf(model.lineWidth));
                    shape.setSourcePoint(new Point((int) (Float.parseFloat(model.x) * viewWidth) + offsetWidth,
                            (int) (Float.parseFloat(model.y) * viewHeight) + offsetHeight));
                    ((OvalShape)shape).width = (int) (Float.parseFloat(model.width) * viewWidth);
                    ((OvalShape)shape).height = (int) (Float.parseFloat(model.height) * viewHeight);
            }
        } catch (Exception e) {
            // Exceptions from any branch, such as NumberFormatException or NullPointerException
            // from a missing string, end up here and are only printed.
            e.printStackTrace();
        }

        // id and number are copied onto any shape that was built, so a partly built one still
        // keeps its identity.
        if (shape != null) {
            shape.id = model.id;
            shape.number = model.number;
        }
        return shape;
    }

    /**
     * shape must be non-null and have a source point and paint. The result always carries id,
     * number, position, line width, stroke color and full stroke alpha, and adds extra fields only
     * for rect, doodle and arrow shapes.
     */
    public static LPShapeModel getModelFromShape(Shape shape, int viewWidth, int viewHeight, int offsetWidth,
                                                  int offsetHeight, int encodeType) {
        LPShapeModel model = new LPShapeModel();
        model.id = shape.id;
        model.number = shape.number;
        // The offset is subtracted from the source point before it is divided by the view size.
        model.x = getFormattedRatio(shape.getSourcePoint().x - offsetWidth, viewWidth);
        model.y = getFormattedRatio(shape.getSourcePoint().y - offsetHeight, viewHeight);
        // The stroke width is truncated to whole pixels and stored unscaled, which matches how
        // getShapeFromModel reads lineWidth.
        model.lineWidth = String.valueOf((int) shape.getPaint().getStrokeWidth());
        model.strokeStyle = getColorHex(shape.getPaint().getColor());
        model.strokeAlpha = 1.0f;
        if (shape instanceof RectShape) {
            model.name = LPConstants.ShapeType.Rect;
            model.width = getFormattedRatio(((RectShape) shape).getWidth(), viewWidth);
            model.height = getFormattedRatio(((RectShape) shape).getHeight(), viewHeight);
        } else if (shape instanceof DoodleShape) {
            model.name = LPConstants.ShapeType.Doodle;
            model.smooth = true;
            ArrayList<Point> points = ((DoodleShape) shape).getPoints();
            // encodeType 0: points are compressed (model encodeType 2); otherwise written as JSON (model encodeType 0)
            if(encodeType == 0){
                ArrayList<PointF> pointFs = new ArrayList<>();
                for(Point point : points){
                    pointFs.add(new PointF((float)(point.x - offsetWidth) / viewWidth, (float)(point.y - offsetHeight) / viewHeight));
                }
                model.encodeType = 2;
                model.points = LPShapeCompression.compression(pointFs);
            }else {
                // Each coordinate becomes a four-decimal ratio string, the JSON form that
                // getShapeFromModel parses back.
                ArrayList<LPShapeModel.ShapePoint> formattedRationingFs = new ArrayList<>();
                for (Point point : points) {
                    formattedRationingFs.add(new LPShapeModel.ShapePoint(getFormattedRatio(point.x - offsetWidth, viewWidth),
                            getFormattedRatio(point.y - offsetHeight, viewHeight)));
                }
                model.encodeType = 0;
                model.points = LPJsonUtils.gson.toJson(formattedRationingFs);
            }

        } else if (shape instanceof ArrowShape) {
            model.name = LPConstants.ShapeType.Arrow;
            model.endX = getFormattedRatio(((ArrowShape) shape).getEx() - offsetWidth, viewWidth);
            model.endY = getFormattedRatio(((ArrowShape) shape).getEy() - offsetHeight, viewHeight);
            model.fillStyle = getColorHex(shape.getPaint().getColor());
            // Thickness is the stroke width over the view width, undoing the scaling in
            // getShapeFromModel; the width is truncated first, so 4.8 px at 800 gives "0.0050".
            model.thickness = getFormattedRatio((int) shape.getPaint().getStrokeWidth(), viewWidth);
        } else if (shape instanceof TextShape) {

        } else if (shape instanceof LaserShape) {

        }
        return model;
    }

    /**
     * Locale.US keeps the decimal separator a dot so Float.parseFloat can read the value back; for
     * example, 200 over 800 gives "0.2500". A zero y gives Infinity or NaN text rather than an
     * exception.
     */
    private static String getFormattedRatio(int x, int y) {
        return String.format(Locale.US, "%.4f", (float) x / y);
    }

    private static String getColorHex(int color) {
        String alphaRGB = String.format("%08x", color);
        // %08x on an ARGB int gives 8 hex digits, and the first two are dropped. For example,
        // 0xFF112233 gives "ff112233", which becomes "#112233".
        return "#" + alphaRGB.substring(2);
    }
}
