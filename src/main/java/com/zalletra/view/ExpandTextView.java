/*
 * Shows text that folds to three lines under a switch label. On each measure the full text's line
 * count at the available width decides whether folding applies. The expanded flag picks the
 * content's max lines, the label text and whether the label shows. A tap on the label flips the
 * flag and requests a new layout, and setText folds again.
 */
package com.zalletra.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Long text shown folded to a few lines with a "全文" (full text) switch under it; the switch
 * unfolds the text and turns into "收起" (fold). Text that fits in the folded lines shows no
 * switch.
 */
public class ExpandTextView extends LinearLayout implements View.OnClickListener {
    /**
     * Lines kept while folded; text needing more lines gets the switch.
     */
    static final int ZOOM_ROWS = 3;

    private final TextView contentView;
    private final TextView toggleView;
    private boolean expanded = false;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        toggleView = new TextView(context);
        toggleView.setTextColor(Color.parseColor("#5AB3FF"));
        // The view itself handles the switch tap through onClick.
        toggleView.setOnClickListener(this);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // New text always starts folded.
        expanded = false;
        contentView.setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width the text can wrap in: the spec size minus this layout's and the content view's
        // side padding.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
                - contentView.getPaddingLeft() - contentView.getPaddingRight();
        // With no usable width the text is never folded.
        boolean fold = width > 0 && lineCount(width) > ZOOM_ROWS;
        // Five lines of text get 3 lines while folded and no limit while expanded; three or fewer
        // lines never get a limit.
        int maxLines = fold && !expanded ? ZOOM_ROWS : Integer.MAX_VALUE;
        // setMaxLines and setVisibility request layout themselves, so they run only on a change to
        // avoid repeated layout passes.
        if (contentView.getMaxLines() != maxLines) {
            contentView.setMaxLines(maxLines);
        }
        int visibility = fold ? VISIBLE : GONE;
        if (toggleView.getVisibility() != visibility) {
            toggleView.setVisibility(visibility);
        }
        toggleView.setText(expanded ? "收起" : "全文");
        // Runs after the child settings so the measured height already reflects folding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Lines the whole text takes at the given width. */
    int lineCount(int width) {
        // Measured with a fresh StaticLayout, so the line count ignores the max lines set on
        // contentView.
        CharSequence text = contentView.getText();
        return new StaticLayout(text, contentView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                contentView.getLineSpacingMultiplier(), contentView.getLineSpacingExtra(), contentView.getIncludeFontPadding())
                .getLineCount();
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // The layout request makes onMeasure apply the new state.
        requestLayout();
    }
}
