/*
 * Returns the display's height and width in pixels, as the resources report them for the current
 * orientation.
 */
package com.zalletra.utils;

import android.content.Context;

/**
 * 屏幕尺寸 (pixels)
 */
public class ScreenUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
