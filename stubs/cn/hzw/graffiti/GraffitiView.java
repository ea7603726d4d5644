// Stand-in for Graffiti (cn.hzw.graffiti), which no registry serves: a plain view that shows the
// picture (turned by rotate()) and keeps the paint size the app sets. It does not draw strokes
// or text; save() hands back the picture as shown.
package cn.hzw.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

public class GraffitiView extends View {

    public enum Pen {
        HAND, TEXT
    }

    private final Bitmap bitmap;
    private final GraffitiListener listener;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean ready;
    private int rotateDegree;
    private float paintSize = 30;

    public GraffitiView(Context context, Bitmap bitmap, String eraser, boolean eraserImageIsResizeable,
                        GraffitiListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            listener.onReady();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap shown = rotated();
        float scale = Math.min(getWidth() / (float) shown.getWidth(), getHeight() / (float) shown.getHeight());
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((getWidth() - shown.getWidth() * scale) / 2, (getHeight() - shown.getHeight() * scale) / 2);
        canvas.drawBitmap(shown, m, paint);
    }

    private Bitmap rotated() {
        if (rotateDegree % 360 == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.setRotate(rotateDegree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** Hands the picture, turned as shown, to onSaved. */
    public void save() {
        listener.onSaved(rotated().copy(Bitmap.Config.ARGB_8888, true), null);
    }

    public void rotate(int degree) {
        rotateDegree = degree;
        invalidate();
    }

    public int getRotateDegree() {
        return rotateDegree;
    }

    public void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
    }

    public float getPaintSize() {
        return paintSize;
    }

    public void setPen(Pen pen) {
    }

    public void setColor(int color) {
    }

    public void setColor(Bitmap bitmap) {
    }

    public void setTextSize(float textSize) {
    }

    public void setIsDrawableOutside(boolean isDrawableOutside) {
    }

    public void setAmplifierScale(float amplifierScale) {
    }

    /** No text is placed here, so none is ever selected. */
    public boolean isSelectedText() {
        return false;
    }

    public void setSelectedTextColor(int color) {
    }

    public void setSelectedTextColor(Bitmap bitmap) {
    }

    public void editSelectedText() {
    }

    public void removeSelectedText() {
    }

    public void undo() {
    }
}
