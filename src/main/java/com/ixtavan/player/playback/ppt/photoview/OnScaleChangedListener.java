package com.ixtavan.player.playback.ppt.photoview;

/**
 * Told when the picture's scale changes.
 */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
