package com.zalletra.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * The picture under the crop polygon. While a corner of the polygon is dragged it drives the
 * magnifier (setZoomView): the zoom image shows the picture enlarged ZOOM times around the
 * corner, with the cross-hair layer over it; both hide when the corner is let go.
 */
public class BottomImageView extends ImageView {
    static final float ZOOM = 2f;

    private ImageView zoomImageView;
    private View crossView;
    private final Matrix zoomMatrix = new Matrix();

    public BottomImageView(Context context) {
        super(context);
    }

    public BottomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(ImageView zoomImageView, View crossView) {
        this.zoomImageView = zoomImageView;
        this.crossView = crossView;
    }

    /** Shows the magnifier centred on point (in picture pixels). */
    public void showZoom(PointF point) {
        if (zoomImageView == null) {
            return;
        }
        zoomImageView.setScaleType(ScaleType.MATRIX);
        zoomMatrix.setScale(ZOOM, ZOOM);
        zoomMatrix.postTranslate(zoomImageView.getWidth() / 2f - point.x * ZOOM,
                zoomImageView.getHeight() / 2f - point.y * ZOOM);
        zoomImageView.setImageMatrix(zoomMatrix);
        zoomImageView.setVisibility(VISIBLE);
        if (crossView != null) {
            crossView.setVisibility(VISIBLE);
        }
    }

    public void hideZoom() {
        if (zoomImageView != null) {
            zoomImageView.setVisibility(INVISIBLE);
        }
        if (crossView != null) {
            crossView.setVisibility(INVISIBLE);
        }
    }
}
