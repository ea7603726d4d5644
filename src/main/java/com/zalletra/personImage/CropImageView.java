/*
 * The frame, cropRect, is kept in picture pixels. baseMatrix maps the picture into the view,
 * fitted and centered, and inverse maps back. onDraw maps the frame through baseMatrix to draw the
 * dimmed surround and the border. On ACTION_DOWN the touch is hit-tested against the shown frame
 * to choose which edges to drag. Each ACTION_MOVE turns the finger's movement back into picture
 * pixels through inverse, and dragBy clamps the frame.
 */
package com.zalletra.personImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture fitted into the view with a crop frame over it: outside the frame the picture
 * is dimmed. Dragging inside the frame moves it; dragging near an edge or corner moves that edge
 * or corner. The frame never leaves the picture and keeps a minimum size. The frame is kept in
 * picture pixels (CropImage crops with it).
 */
public class CropImageView extends ImageView {
    /**
     * Bit flags, so a corner is two edges at once (LEFT|TOP is 3); MOVE is used only on its own.
     */
    private static final int NONE = 0, LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    private Bitmap bitmap;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Kept in step with baseMatrix by fitBase; turns finger movement in view pixels back into
     * picture pixels.
     */
    private final Matrix inverse = new Matrix();
    private RectF cropRect;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Path path = new Path();
    /**
     * Both are in view pixels scaled by density: at density 2, touchSlop is 40 px and minSize is
     * 80 px.
     */
    private final float touchSlop;
    private final float minSize;
    private int dragEdges = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 20 * density;
        minSize = 40 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.parseColor("#FF9A2E"));
        // Alpha 0x99 is about 60 percent black over the picture outside the frame.
        dimPaint.setColor(0x99000000);
    }

    /** Drops the picture and the frame. */
    public void clear() {
        bitmap = null;
        cropRect = null;
        setImageBitmap(null);
    }

    /** Shows b fitted into the view; with resetSupp the frame covers the whole picture. */
    public void setImageBitmapResetBase(Bitmap b, boolean resetSupp) {
        bitmap = b;
        setImageBitmap(b);
        // When resetSupp is false and a frame exists, the frame is kept unchanged.
        if (resetSupp || cropRect == null) {
            cropRect = b == null ? null : new RectF(0, 0, b.getWidth(), b.getHeight());
        }
        fitBase();
    }

    RectF getCropRect() {
        return cropRect;
    }

    private void fitBase() {
        baseMatrix.reset();
        // Before layout the view size is 0, so the matrix stays identity; onSizeChanged calls this
        // again once the view has a size.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // CENTER scales evenly so the whole picture fits. A 2000×1000 picture in a 1000×1000
            // view gets scale 0.5 and fills y 250 to 750.
            baseMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        baseMatrix.invert(inverse);
        setImageMatrix(baseMatrix);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBase();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect == null) {
            return;
        }
        RectF shown = new RectF(cropRect);
        baseMatrix.mapRect(shown);
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The two rectangles wind in opposite directions, so under the default winding fill the
        // frame becomes a hole and only the area outside it is dimmed.
        path.addRect(shown, Path.Direction.CCW);
        canvas.drawPath(path, dimPaint);
        canvas.drawRect(shown, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropRect == null || bitmap == null) {
            // Returning false on the down event means no further events of that gesture come here.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RectF shown = new RectF(cropRect);
                baseMatrix.mapRect(shown);
                float x = event.getX();
                float y = event.getY();
                dragEdges = NONE;
                // inY and inX restrict edge grabs to the frame's own span, so a touch on an edge's
                // line far past the frame grabs nothing.
                boolean inY = y > shown.top - touchSlop && y < shown.bottom + touchSlop;
                boolean inX = x > shown.left - touchSlop && x < shown.right + touchSlop;
                // Near a corner two flags are set, so that corner moves. On a frame narrower than
                // twice touchSlop, LEFT and RIGHT can both be set.
                if (inY && Math.abs(x - shown.left) < touchSlop) dragEdges |= LEFT;
                if (inY && Math.abs(x - shown.right) < touchSlop) dragEdges |= RIGHT;
                if (inX && Math.abs(y - shown.top) < touchSlop) dragEdges |= TOP;
                if (inX && Math.abs(y - shown.bottom) < touchSlop) dragEdges |= BOTTOM;
                if (dragEdges == NONE && shown.contains(x, y)) dragEdges = MOVE;
                lastX = x;
                lastY = y;
                // A touch away from the frame returns false and is left to other views.
                return dragEdges != NONE;
            case MotionEvent.ACTION_MOVE:
                // The movement is taken from the previous event, not from the down event, so each
                // move applies only the new part.
                float[] d = {event.getX() - lastX, event.getY() - lastY};
                lastX = event.getX();
                lastY = event.getY();
                // mapVectors applies only the scale, not the offset: with scale 0.5, a 10 px
                // finger move becomes 20 picture pixels.
                inverse.mapVectors(d);
                dragBy(d[0], d[1]);
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragEdges = NONE;
                return true;
        }
    }

    private void dragBy(float dx, float dy) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // minSize is turned into picture pixels and capped at the picture's shorter side. At scale
        // 0.5, 80 view px gives 160; on a 100×300 picture the cap makes it 100.
        float min = Math.min(minSize * inverseScale(), Math.min(w, h));
        if (dragEdges == MOVE) {
            // Clamps the move so the frame stays on the picture: with left at 10, a dx of -30
            // becomes -10.
            dx = Math.max(-cropRect.left, Math.min(dx, w - cropRect.right));
            dy = Math.max(-cropRect.top, Math.min(dy, h - cropRect.bottom));
            cropRect.offset(dx, dy);
            return;
        }
        // Each dragged edge is clamped both by the picture border and by the opposite edge plus
        // min.
        if ((dragEdges & LEFT) != 0) cropRect.left = Math.max(0, Math.min(cropRect.left + dx, cropRect.right - min));
        if ((dragEdges & RIGHT) != 0) cropRect.right = Math.min(w, Math.max(cropRect.right + dx, cropRect.left + min));
        if ((dragEdges & TOP) != 0) cropRect.top = Math.max(0, Math.min(cropRect.top + dy, cropRect.bottom - min));
        if ((dragEdges & BOTTOM) != 0) cropRect.bottom = Math.min(h, Math.max(cropRect.bottom + dy, cropRect.top + min));
    }

    private float inverseScale() {
        float[] v = {1, 0};
        inverse.mapVectors(v);
        // Falls back to 1 when the inverse has no horizontal scale.
        return Math.abs(v[0]) > 0 ? Math.abs(v[0]) : 1;
    }
}
