/*
 * A plain SurfaceView; because it has only a Context constructor, it is built in code rather than
 * inflated from XML.
 */
package com.ixtavan.baijiashilian.liveplayer;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Camera preview on a surface.
 */
public class CameraGLSurfaceView extends SurfaceView {
    public CameraGLSurfaceView(Context context) {
        super(context);
    }
}
