package com.ixtavan.baijiashilian.liveplayer;

import android.content.Context;
import android.view.TextureView;

/**
 * Makes the views remote video is rendered into.
 */
public class ViETextureViewRenderer {

    public static TextureView CreateRenderer(Context context, boolean useOpenGLES2) {
        return new TextureView(context);
    }
}
