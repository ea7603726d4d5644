/*
 * Shows a loaded bitmap with only the chosen corners rounded. display() wraps the bitmap in a
 * FlexibleRoundedDrawable and hands it to the image target. Whenever its bounds change, the
 * drawable stretches the bitmap over them through a shader. It then paints a rounded rectangle and
 * covers each corner whose flag is clear with a square patch of the same picture.
 */
package com.zalletra.iamgeLoader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Universal Image Loader displayer that rounds only some corners of the picture: corners is a
 * sum of CORNER_* flags (3 rounds the two top corners), the others stay square.
 */
public class FlexibleRoundedBitmapDisplayer implements BitmapDisplayer {
    /**
     * Each corner is its own bit, so flags combine by OR or sum without overlap: all four rounded
     * is 15, none is 0.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;

    private final int cornerRadius;
    private final int corners;

    public FlexibleRoundedBitmapDisplayer(int cornerRadiusPixels, int corners) {
        this.cornerRadius = cornerRadiusPixels;
        this.corners = corners;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageDrawable(new FlexibleRoundedDrawable(bitmap, cornerRadius, corners));
    }

    /**
     * Until onBoundsChange has run, rect stays empty and draw paints nothing.
     */
    static class FlexibleRoundedDrawable extends Drawable {
        private final Bitmap bitmap;
        private final float radius;
        private final int corners;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final BitmapShader shader;
        private final RectF rect = new RectF();

        FlexibleRoundedDrawable(Bitmap bitmap, int radius, int corners) {
            this.bitmap = bitmap;
            this.radius = radius;
            this.corners = corners;
            // CLAMP only matters at the edges, since the local matrix maps the whole bitmap
            // exactly onto the bounds.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            rect.set(bounds);
            Matrix m = new Matrix();
            // FILL scales width and height independently, so the bitmap is stretched to the bounds
            // without keeping its aspect ratio; a 200x100 bitmap in 100x100 bounds is squeezed to
            // half width.
            m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(m);
        }

        @Override
        public void draw(Canvas canvas) {
            // Every shape here uses the same shader paint, so a square patch shows the very pixels
            // the rounded corner cut away.
            canvas.drawRoundRect(rect, radius, radius, paint);
            // square off the corners that are not to be rounded
            if ((corners & CORNER_TOP_LEFT) == 0) {
                // Example: radius 10, rect 0,0,100,100 and corners 3: the two top flags are set,
                // so only the bottom patches are drawn, such as 0,90 to 10,100 for the bottom
                // left.
                canvas.drawRect(rect.left, rect.top, rect.left + radius, rect.top + radius, paint);
            }
            if ((corners & CORNER_TOP_RIGHT) == 0) {
                canvas.drawRect(rect.right - radius, rect.top, rect.right, rect.top + radius, paint);
            }
            if ((corners & CORNER_BOTTOM_LEFT) == 0) {
                canvas.drawRect(rect.left, rect.bottom - radius, rect.left + radius, rect.bottom, paint);
            }
            if ((corners & CORNER_BOTTOM_RIGHT) == 0) {
                canvas.drawRect(rect.right - radius, rect.bottom - radius, rect.right, rect.bottom, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return bitmap.getHeight();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the rounded corners leave transparent pixels and
            // setAlpha can fade the whole picture.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
