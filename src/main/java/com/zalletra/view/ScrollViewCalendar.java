package com.zalletra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView around a CalendarViewRC: the calendar claims its own touches (the caller's touch
 * listeners), and the touches the scroll view handles itself also go to the shared gesture
 * detector.
 */
public class ScrollViewCalendar extends ScrollView {
    private GestureDetector gestureDetector;

    public ScrollViewCalendar(Context context) {
        super(context);
    }

    public ScrollViewCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }
}
