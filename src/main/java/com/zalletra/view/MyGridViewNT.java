package com.zalletra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * Picture grid inside a list row: like MyGridView it takes the full height of all its rows, and it
 * takes no touches, so a tap on a picture goes to the row around it.
 */
public class MyGridViewNT extends GridView {

    public MyGridViewNT(Context context) {
        super(context);
    }

    public MyGridViewNT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
