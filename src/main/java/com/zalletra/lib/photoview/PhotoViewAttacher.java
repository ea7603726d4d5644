/*
 * Three matrices cooperate: mBaseMatrix fits the picture into the view, mSuppMatrix holds the
 * user's zoom and pan, and their product is set on the ImageView. Every touch goes to both a scale
 * detector and a gesture detector. Their callbacks change only mSuppMatrix and then call
 * checkAndDisplayMatrix, which shifts it back inside the view's edges and pushes the product to
 * the view. A change in the view's size, and every update(), rebuilds the base fit and drops the
 * user transform.
 */
package com.zalletra.lib.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the picture is fitted into the view (centred), pinching zooms it
 * between 1x and MAX_SCALE around the fingers, a zoomed picture can be dragged within its edges,
 * a double tap zooms to MID_SCALE or back to fit, and a single tap on the picture is reported to
 * the OnPhotoTapListener with the tap's position as fractions (0..1) of the picture's width and
 * height. update() refits after the picture has changed.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * Double tap toggles between this zoom and the fitted 1x.
     */
    static final float MID_SCALE = 2.0f;
    /**
     * Pinch zoom is clamped at this factor above the fitted size.
     */
    static final float MAX_SCALE = 3.0f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Only scale and translation are ever posted here, so its MSCALE_X entry is the current zoom.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch matrix rebuilt by getDrawMatrix on each call; callers must not keep it across calls.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    /**
     * Reusable buffer for Matrix.getValues, so getScale allocates nothing on each touch event.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The requested zoom is clamped to 1..MAX_SCALE and turned back into a relative
                // factor: at zoom 2.5 a pinch factor of 1.5 asks for 3.75, clamped to 3, so the
                // factor posted is 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkAndDisplayMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While a pinch is in progress its scroll events are ignored, so moving two
                // fingers zooms without also dragging.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // distanceX and distanceY are the previous position minus the new one, so they are
                // negated to move the picture along with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // From any zoom below 2 the target is 2; from 2 or more it is 1. At zoom 2.5 the
                // factor is 1 / 2.5 = 0.4, around the tapped point.
                float target = getScale() < MID_SCALE ? MID_SCALE : 1f;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Converts the tap to fractions of the drawn picture: with left 50 and width
                    // 200, a tap at x 150 gives 0.5.
                    float x = (e.getX() - rect.left) / rect.width();
                    float y = (e.getY() - rect.top) / rect.height();
                    mPhotoTapListener.onPhotoTap(mImageView, x, y);
                    return true;
                }
                return false;
            }
        });
        // Before the first layout the view's size is 0, so this leaves the base matrix as
        // identity; the layout change listener refits once the size is known.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /** Refits the current picture into the view and drops any zoom. */
    public void update() {
        updateBaseMatrix(mImageView.getDrawable());
    }

    /** Current zoom relative to the fitted picture. */
    float getScale() {
        mSuppMatrix.getValues(mValues);
        // Reads only the supplementary matrix, so 1 means the fitted size whatever the base scale
        // is.
        return mValues[Matrix.MSCALE_X];
    }

    /** Where the picture is drawn now, in view coordinates; null without a picture. */
    RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the picture's own bounds through the current draw matrix; the result object is
        // reused, so callers copy it if they need to keep it.
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // postConcat applies mSuppMatrix after the base fit, so zoom focus points and pans are in
        // view coordinates.
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private void updateBaseMatrix(Drawable d) {
        // Both are reset first, so any zoom or pan is lost whenever the picture is refitted.
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        // With no picture, a zero-sized view (before layout) or a drawable without an intrinsic
        // size, the base stays identity and the picture is drawn unscaled.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio, fits the whole picture and centres it on the other
            // axis.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        mImageView.setImageMatrix(getDrawMatrix());
    }

    /** Keeps the picture within the view: centred when smaller, no gap at an edge when larger. */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float width = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            float height = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Example with height 800: a drawn height of 600 at top 50 gets dy = (800 - 600) / 2 -
            // 50 = 50, centring it. A drawn height of 1200 at top 20 gets dy = -20 so no gap shows
            // above.
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            // Same rule across: centred when it fits, otherwise the left or right edge is pulled
            // flush with the view.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            mSuppMatrix.postTranslate(dx, dy);
        }
        // Set even when there is no picture, so the view always reflects the current matrices.
        mImageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A disabled view or one with no picture is not consumed, so its touches reach other
        // listeners.
        if (!v.isEnabled() || mImageView.getDrawable() == null) {
            return false;
        }
        // Only a zoomed picture stops its parent intercepting; at 1x a parent can still take
        // horizontal drags.
        if (getScale() > 1f && v.getParent() != null) {
            // a zoomed picture keeps the drag (a pager around it would take it otherwise)
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Both detectors see every event; the scale detector goes first so isInProgress is current
        // when onScroll checks it.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Refits only when width or height changes; a pure move keeps the user's zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
