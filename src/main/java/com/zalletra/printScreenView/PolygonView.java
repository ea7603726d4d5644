package com.zalletra.printScreenView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalletra.main.R;
import com.zalletra.view.BottomImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Four-cornered crop frame over a picture: corners 0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right, in picture pixels. The view is laid over the picture with scanPadding on every
 * side, so the handles can reach the picture's edges. Dragging a handle moves that corner (kept
 * on the picture) and shows the magnifier of the picture view under it.
 */
public class PolygonView extends View {
    private final Map<Integer, PointF> points = new HashMap<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final float handleRadius;
    private BottomImageView bottomImageView;
    private int dragging = -1;

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = getResources().getDimension(R.dimen.scanPadding);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        linePaint.setColor(Color.parseColor("#FF9A2E"));
        linePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.parseColor("#FF9A2E"));
    }

    public void setBottomImageView(BottomImageView bottomImageView) {
        this.bottomImageView = bottomImageView;
    }

    /** Places the corners; sfRatio is the scale of the shown picture to the original. */
    public void setPoints(Map<Integer, PointF> pointFMap, float sfRatio) {
        points.clear();
        for (Map.Entry<Integer, PointF> entry : pointFMap.entrySet()) {
            points.put(entry.getKey(), new PointF(entry.getValue().x, entry.getValue().y));
        }
        invalidate();
    }

    /** Puts the corners on the picture's outline. */
    public void setCropLineFull(Map<Integer, PointF> pointFMap, float sfRatio) {
        setPoints(pointFMap, sfRatio);
    }

    public Map<Integer, PointF> getPoints() {
        return getOrderedPoints(new ArrayList<>(points.values()));
    }

    /**
     * Sorts points into the corner numbering by their place around their common centre. Points
     * that share a corner (or sit on a centre line) leave that corner out, so a map of fewer than
     * four entries means the points make no frame.
     */
    public Map<Integer, PointF> getOrderedPoints(List<PointF> pointFs) {
        PointF center = new PointF();
        int size = pointFs.size();
        for (PointF p : pointFs) {
            center.x += p.x / size;
            center.y += p.y / size;
        }
        Map<Integer, PointF> ordered = new HashMap<>();
        for (PointF p : pointFs) {
            int index = -1;
            if (p.x < center.x && p.y < center.y) {
                index = 0;
            } else if (p.x > center.x && p.y < center.y) {
                index = 1;
            } else if (p.x < center.x && p.y > center.y) {
                index = 2;
            } else if (p.x > center.x && p.y > center.y) {
                index = 3;
            }
            if (index >= 0) {
                ordered.put(index, p);
            }
        }
        return ordered;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (points.size() != 4) {
            return;
        }
        line(canvas, 0, 1);
        line(canvas, 1, 3);
        line(canvas, 3, 2);
        line(canvas, 2, 0);
        for (PointF p : points.values()) {
            canvas.drawCircle(p.x + padding, p.y + padding, handleRadius / 2, handlePaint);
        }
    }

    private void line(Canvas canvas, int a, int b) {
        PointF p = points.get(a);
        PointF q = points.get(b);
        canvas.drawLine(p.x + padding, p.y + padding, q.x + padding, q.y + padding, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - padding;
        float y = event.getY() - padding;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = -1;
                float best = handleRadius * 2;
                for (Map.Entry<Integer, PointF> entry : points.entrySet()) {
                    float d = (float) Math.hypot(entry.getValue().x - x, entry.getValue().y - y);
                    if (d <= best) {
                        best = d;
                        dragging = entry.getKey();
                    }
                }
                if (dragging < 0) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging >= 0) {
                    PointF p = points.get(dragging);
                    p.x = Math.max(0, Math.min(x, getWidth() - 2 * padding));
                    p.y = Math.max(0, Math.min(y, getHeight() - 2 * padding));
                    if (bottomImageView != null) {
                        bottomImageView.showZoom(p);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                if (bottomImageView != null) {
                    bottomImageView.hideZoom();
                }
                break;
        }
        return true;
    }
}
