package com.zalletra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Picture grid inside a list row: as a MyGridView it takes the full height of all its rows, and it
 * takes no touches, so a tap on a picture goes to the row around it.
 */
public class MyGridViewNT extends MyGridView {

    public MyGridViewNT(Context context) {
        super(context);
    }

    public MyGridViewNT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
