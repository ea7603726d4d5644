/*
 * Draws each character of a string centred in its own outlined square, laid in a row. Squares are
 * 40 dp, and the view's size comes from the character count alone.
 */
package com.zalletra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Shows an idiom one character per square, the squares side by side.
 */
public class FourSquaresTextView extends View {

    /**
     * Never null; setTextStr stores null as empty text, which measures one pixel wide.
     */
    private String text = "";
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float squareSize;

    public FourSquaresTextView(Context context) {
        this(context, null);
    }

    public FourSquaresTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        squareSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#F5A623"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Characters are 60% of the square height, leaving a margin inside each outline.
        textPaint.setTextSize(squareSize * 0.6f);
    }

    public void setTextStr(Context context, String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size ignores the parent's specs; the extra pixel keeps the right and bottom outline
        // strokes inside the view, so four characters at 80 px give 321x81.
        setMeasuredDimension((int) (squareSize * text.length()) + 1, (int) squareSize + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The ascent is negative, so this centres the glyphs vertically; with ascent -40 and
        // descent 10 in an 80 px square the baseline is 55.
        float baseline = squareSize / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < text.length(); i++) {
            float left = i * squareSize;
            canvas.drawRect(left, 0, left + squareSize, squareSize, linePaint);
            canvas.drawText(String.valueOf(text.charAt(i)), left + squareSize / 2, baseline, textPaint);
        }
    }
}
