package com.ixtavan.baijiashilian.liveplayer;

import android.content.Context;
import android.view.TextureView;

/**
 * Camera preview the recorder draws into.
 */
public class CameraGLTextureView extends TextureView {
    public CameraGLTextureView(Context context) {
        super(context);
    }
}
