package com.zalletra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that scrolls away before the content below it
 * (a pager of lists) starts scrolling. Dragging up first hides the header; dragging down shows it
 * again once the current list (the helper's scrollable container) is at its top. Every change of
 * the scroll position is reported to the OnScrollListener as (currentY, maxY), maxY being the
 * header height.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /** What the helper asks of the page under the header: the view that scrolls. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    /** Knows the current page under the header and whether its list is scrolled to the top. */
    public static class Helper {
        private ScrollableContainer mCurrentScrollableContainer;

        public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
            this.mCurrentScrollableContainer = scrollableContainer;
        }

        boolean isTop() {
            View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
            return view == null || !view.canScrollVertically(-1);
        }
    }

    private final Helper mHelper = new Helper();
    private OnScrollListener onScrollListener;
    private int maxY = 0;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mVerticalDrag;
    private boolean mDraggingSelf;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Helper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildCount() > 0 ? getChildAt(0) : null;
        if (head != null) {
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = head.getMeasuredHeight();
        }
        // the content below the header gets the whole height, so it fills the screen once the
        // header has scrolled away
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastY = y;
                mVerticalDrag = false;
                mDraggingSelf = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mVerticalDrag) {
                    float dx = Math.abs(x - mDownX);
                    float dy = Math.abs(y - mDownY);
                    if (dy > mTouchSlop && dy > dx) {
                        mVerticalDrag = true;
                    }
                }
                if (mVerticalDrag) {
                    int deltaY = (int) (mLastY - y);
                    mLastY = y;
                    int currentY = getScrollY();
                    boolean hideHeader = deltaY > 0 && currentY < maxY;
                    boolean showHeader = deltaY < 0 && currentY > 0 && mHelper.isTop();
                    if (hideHeader || showHeader) {
                        scrollBy(0, deltaY);
                        if (!mDraggingSelf) {
                            mDraggingSelf = true;
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                        return true;
                    }
                    if (mDraggingSelf) {
                        // the header has gone (or come back) completely: hand the drag to the list
                        mDraggingSelf = false;
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(down);
                        down.recycle();
                    }
                } else {
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggingSelf) {
                    mDraggingSelf = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y > maxY) {
            y = maxY;
        }
        if (y < 0) {
            y = 0;
        }
        super.scrollTo(x, y);
        if (onScrollListener != null) {
            onScrollListener.onScroll(y, maxY);
        }
    }
}
