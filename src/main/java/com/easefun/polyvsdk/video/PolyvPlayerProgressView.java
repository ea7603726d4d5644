/*
 * Shows a centred TextView in a frame that starts hidden. Each setViewProgressValue call either
 * hides it at the end of a swipe or shows a direction marker with position and total as mm:ss.
 * maxValue is a fallback total kept between calls and cleared by resetMaxValue.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 快进快退进度: shown while the user swipes across the video, "<< 01:05 / 10:00" or ">> ...";
 * hidden when the swipe ends.
 */
public class PolyvPlayerProgressView extends FrameLayout {
    private final TextView tvProgress;
    private int maxValue;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvProgress = new TextView(context);
        addView(tvProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    /**
     * Positions in milliseconds; total 0 takes the maximum set before.
     */
    public void setViewProgressValue(int position, int total, boolean end, boolean isForward) {
        if (end) {
            hide();
            return;
        }
        // When total is 0 and no maximum was set, the total reads "00:00".
        int max = total > 0 ? total : maxValue;
        tvProgress.setText((isForward ? ">> " : "<< ") + time(position) + " / " + time(max));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private static String time(int millis) {
        // Negative values are clamped to 0. 65000 ms gives 65 s, which is "01:05". Minutes are not
        // split into hours, so 3600000 ms shows "60:00".
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
