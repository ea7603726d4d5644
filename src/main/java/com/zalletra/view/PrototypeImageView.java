package com.zalletra.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round ("yuanxing") head portrait: the picture cropped to a centred circle, as CircleImageView.
 */
public class PrototypeImageView extends CircleImageView {

    public PrototypeImageView(Context context) {
        super(context);
    }

    public PrototypeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
