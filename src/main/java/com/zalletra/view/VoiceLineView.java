package com.zalletra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Recording level display: a middle line with a few sine waves whose height follows the volume
 * the recorder reports (setVolume, 0 to 100; louder makes higher waves). The waves keep moving
 * while the view is shown, and sink back to the line when the volume drops.
 */
public class VoiceLineView extends View {
    private static final int LINE_COUNT = 3;
    private static final long FRAME_MS = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int voiceLineColor = Color.parseColor("#FF9A2E");
    private float volume = 0;
    private float amplitude = 0;
    private float phase = 0;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setVoiceLineColor(int color) {
        this.voiceLineColor = color;
        invalidate();
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    /** Wave height (px) the given volume drives towards in a view of the given height. */
    static float targetAmplitude(float volume, int height) {
        return volume / 100f * height / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float middle = height / 2f;
        paint.setColor(voiceLineColor);
        canvas.drawLine(0, middle, width, middle, paint);
        // the waves move a quarter of the way towards the level the volume asks for each frame
        amplitude += (targetAmplitude(volume, height) - amplitude) / 4f;
        phase += 0.5f;
        for (int line = 0; line < LINE_COUNT; line++) {
            float lineAmplitude = amplitude * (LINE_COUNT - line) / LINE_COUNT;
            paint.setAlpha(255 - line * 70);
            path.reset();
            path.moveTo(0, middle);
            for (int x = 0; x <= width; x += 4) {
                // the envelope keeps both ends on the middle line
                double envelope = Math.sin(Math.PI * x / width);
                double y = middle + lineAmplitude * envelope * Math.sin(2 * Math.PI * x / width * 2 + phase + line);
                path.lineTo(x, (float) y);
            }
            canvas.drawPath(path, paint);
        }
        paint.setAlpha(255);
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
