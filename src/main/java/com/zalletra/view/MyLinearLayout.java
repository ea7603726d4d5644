package com.zalletra.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Holds a multi-line EditText inside a ScrollView: a drag that starts on the EditText while its
 * text is longer than the box scrolls the text, and the scroll view leaves it alone until the
 * finger is lifted.
 */
public class MyLinearLayout extends LinearLayout {
    private ScrollView parentScrollview;
    private EditText editeText;
    private final Rect rect = new Rect();

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentScrollview(ScrollView parentScrollview) {
        this.parentScrollview = parentScrollview;
    }

    public void setEditeText(EditText editeText) {
        this.editeText = editeText;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentScrollview != null && editeText != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    boolean onEdit = editeText.getGlobalVisibleRect(rect)
                            && rect.contains((int) ev.getRawX(), (int) ev.getRawY());
                    boolean canScroll = editeText.canScrollVertically(1) || editeText.canScrollVertically(-1);
                    parentScrollview.requestDisallowInterceptTouchEvent(onEdit && canScroll);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parentScrollview.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
