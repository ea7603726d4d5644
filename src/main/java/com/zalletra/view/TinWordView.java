/*
 * Lays text out as a grid of equal boxes, one character per box, each outlined and crossed by a
 * horizontal and a vertical midline. setText stores the string, rebuilds the paints from the
 * current fields and drops the cached grid. The following onMeasure rebuilds the grid through
 * getEnclosureSize and sizes the view from it, and onDraw walks the same grid row by row. Values
 * that feed the paints or the box size therefore take effect at the next setText.
 */
package com.zalletra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class TinWordView extends View {
    private Paint enclosurePaint;
    private Paint dashPaint;

    private float leftPadding = 10;
    private float rightPadding = 10;
    private float topPadding = 10;
    private float bottomPadding = 10;

    private float enclosureSize = 4;
    private int enclosureColor = Color.parseColor("#9FE3FD");

    private float dashSize = 2;
    private int dashColor = Color.parseColor("#CFF2FF");

    //最多数量
    private int maxLength = 5;
    private float mTextSize = 50;
    /**
     * Grid geometry shared by measuring and drawing: the size of one box including padding, and
     * the row and column counts.
     */
    public static class EnclosureMetrics {
        public float width; //每个单位长度
        public float height;
        public int rows; //一共有多少行
        public int columns; //一共有多少列
    }

    /**
     * Cached grid. It is null until onMeasure runs with text set, and setText resets it to null so
     * the next measure recomputes it; onDraw draws nothing while it is null.
     */
    private EnclosureMetrics enclosureMetrics;

    private String mText;

    private Paint textPaint;

    private int textColor = Color.parseColor("#444444");

    public TinWordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    private void initEnclosurePaint() {
        enclosurePaint = new Paint();
        enclosurePaint.setColor(enclosureColor);
        enclosurePaint.setAntiAlias(true);
        enclosurePaint.setStrokeWidth(enclosureSize);
        enclosurePaint.setStyle(Paint.Style.STROKE);

        dashPaint = new Paint();
        dashPaint.setColor(dashColor);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(dashSize);
        dashPaint.setStyle(Paint.Style.STROKE);
    }

    private void initTextPaint() {
        this.textPaint = new Paint();
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(mText == null) return;
        // Each box gets dashSize + 2 extra pixels so the strokes fit. For example, if the first
        // character measures 50 px, the default padding gives 70 x 70 boxes, and three characters
        // with maxLength 5 give 3 columns and 1 row, sized (70+2+2)*3 = 222 by 74.
        if(enclosureMetrics == null) enclosureMetrics = getEnclosureSize();
        //漏掉虚线
        setMeasuredDimension((int)((enclosureMetrics.width + dashSize + 2)  * enclosureMetrics.columns),
                (int)((enclosureMetrics.height + dashSize + 2)  * enclosureMetrics.rows));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(enclosureMetrics != null){
            // The row translations sit outside save/restore, so they accumulate: the first row
            // moves down dashSize + 1, and each later row moves a further box height.
            for(int i  = 0; i < enclosureMetrics.rows; i ++){

                canvas.translate(0,i == 0 ? dashSize + 1 : enclosureMetrics.height);
                // Saving after the row shift lets restore undo only this row's horizontal steps.
                canvas.save();
                canvas.translate(dashSize + 1,0);
                for(int j = 0; j <enclosureMetrics.columns; j ++ ){
                    String word = "";
                    try {
                        // The character index is j + columns * i. Past the end, substring throws,
                        // the catch leaves word empty and the break ends the row. For example, 12
                        // characters in 5 columns: the third row draws indexes 10 and 11, then
                        // stops.
                        word = mText.substring(
                                j + enclosureMetrics.columns * i,
                                j + enclosureMetrics.columns * i + 1
                        );
                    }catch (Exception e){ }
                    if(TextUtils.isEmpty(word)) break;;

                    drawEnclosure(canvas, enclosureMetrics);
                    //画字
                    drawText(word,canvas, enclosureMetrics);
                    canvas.translate(enclosureMetrics.width,0);
                }
                canvas.restore();
            }

        }
    }

    private void drawText(String word, Canvas canvas, EnclosureMetrics enclosureMetrics) {
        //获得字体的metric
        Paint.FontMetrics fm = textPaint.getFontMetrics();

        // The baseline at the box middle plus half the font's top-to-bottom height, minus bottom,
        // centres the font box vertically. The x value is the box centre because textPaint uses
        // CENTER alignment.
        float fontHeight = (fm.bottom - fm.top);
        //px 里获取的top要加上px，基线要减去bottom
        canvas.drawText(word, enclosureMetrics.width / 2, enclosureMetrics.height / 2  + fontHeight / 2 - (fm.bottom), textPaint);
    }

    private void drawEnclosure(Canvas canvas, EnclosureMetrics enclosureMetrics) {

        canvas.drawRect(0, 0, enclosureMetrics.width, enclosureMetrics.height, enclosurePaint);
        //画十字叉
        Path path = new Path();

        path.moveTo(0 , enclosureMetrics.height / 2);
        path.lineTo(enclosureMetrics.width , enclosureMetrics.height / 2);
        canvas.drawPath(path, dashPaint);

        path.reset();
        path.moveTo(enclosureMetrics.width / 2, 0);
        path.lineTo(enclosureMetrics.width / 2, enclosureMetrics.height);
        canvas.drawPath(path, dashPaint);
    }

    /**
     * Only stored; it reaches the drawing when setText rebuilds the paints.
     */
    public void setEnclosureColor(float size, int color) {
        this.enclosureColor = color;
    }

    public void setEnclosureSize(float size) {
        this.enclosureSize = size;
    }

    public void setDashColor(float size, int color) {
        this.dashColor = color;
    }

    public void setDashSize(float size) {
        this.dashSize = size;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextPadding(float left, float top, float right, float bottom) {
        this.leftPadding = left;
        this.topPadding = top;
        this.rightPadding = right;
        this.bottomPadding = bottom;
    }

    public void setText(String text) {
        // Dropping the cache makes the requested layout pass recompute the grid for the new text,
        // and invalidate then redraws it.
        if(enclosureMetrics != null)
            enclosureMetrics = null;
        this.mText = text;
        initTextPaint();
        initEnclosurePaint();
        //指定宽高
        requestLayout();
        invalidate();
    }

    /**
     * Needs textPaint built by setText and a non-empty mText, because it measures the first
     * character. Width and height are both that character's advance plus padding. A maxLength
     * above zero fixes the column count; otherwise the column count is as many boxes as fit the
     * width from super.onMeasure, at least one.
     */
    public EnclosureMetrics getEnclosureSize() {
        //每一个方框的大小
        EnclosureMetrics enclosureMetrics = new EnclosureMetrics();
        textPaint.getFontMetrics();

        enclosureMetrics.width = textPaint.measureText(mText.substring(0, 1)) + leftPadding + rightPadding;
        enclosureMetrics.height = textPaint.measureText(mText.substring(0, 1)) + topPadding + bottomPadding;
        if(maxLength > 0){
            enclosureMetrics.columns = maxLength;
        }else {
            //测量控件大小，合适填写
            enclosureMetrics.columns = Math.max(1, (int)(getMeasuredWidth() / enclosureMetrics.width));
        }

        // Rows round up, so 12 characters in 5 columns give 3 rows. Text no longer than the column
        // count collapses to one row exactly as many boxes wide as the text.
        enclosureMetrics.rows = (int)Math.ceil(mText.length() / (float)enclosureMetrics.columns);
        //如果备输出的字符比最大格子那就只有一行
        if(enclosureMetrics.columns >= mText.length()) {
            enclosureMetrics.columns = mText.length();
            enclosureMetrics.rows = 1;
        }
        return enclosureMetrics;
    }
}
