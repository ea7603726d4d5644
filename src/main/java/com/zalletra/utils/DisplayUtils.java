/*
 * Converts between dp and pixels using the screen density, rounding by adding 0.5 before
 * truncation: 14dp at density 2.75 is 38.5, which gives 39 pixels.
 */
package com.zalletra.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
