/*
 * Builds a centred row of a 24dp progress spinner followed by a fixed loading text. Both
 * constructors end in the two-argument one, so a footer inflated from XML and one created in code
 * get the same two children.
 */
package com.zalletra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The load-more footer of a SwipeToLoadLayout: a spinner and "正在加载...", shown by the layout while it runs.
 */
public class SwiploadFooterView extends LinearLayout {

    public SwiploadFooterView(Context context) {
        this(context, null);
    }

    public SwiploadFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Converts 24dp to pixels for the current screen, so on a density of 2 the spinner is 48
        // by 48 px; the int cast drops any fraction.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
