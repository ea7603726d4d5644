/*
 * Horizontal adapter list that lays its rows left to right and keeps only the visible rows as
 * children. Gestures change the target offset mNextX, and a fling drives it through the Scroller.
 * Each layout pass compares mNextX with the offset laid out last, mCurrentX. It removes rows that
 * would leave the view, adds rows at both edges from the adapter, reusing removed views, and
 * shifts everything by the difference. The left and right index fields and mDisplayOffset, the
 * first child's left edge, always describe the children present. mMaxX becomes known only once the
 * last item has been added.
 */
package com.zalletra.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * List that lays its rows out from left to right and scrolls (and flings) sideways. Only the
 * rows in view exist; rows scrolled out are recycled. A tap on a row calls the item click
 * listener and the item selected listener with that row. With a wrap_content height the list is
 * as high as its first row.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Adapter position just left of the first child; -1 means the first child is item 0.
     */
    private int mLeftViewIndex = -1;
    /**
     * Next adapter position to add on the right, one past the last child.
     */
    private int mRightViewIndex = 0;
    private int mCurrentX;
    private int mNextX;
    /**
     * Largest scroll offset; it stays unbounded until the last item is measured.
     */
    private int mMaxX = Integer.MAX_VALUE;
    /**
     * Left edge of the first child in view coordinates; zero or negative.
     */
    private int mDisplayOffset = 0;
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    /**
     * Views scrolled out, handed back to the adapter as convert views.
     */
    private final Queue<View> mRemovedViewQueue = new LinkedList<>();
    private boolean mDataChanged = false;
    private final Rect mRect = new Rect();

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A plain change keeps the scroll offset; the rebuild happens in onLayout.
            mDataChanged = true;
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Invalidated data starts again from item 0.
            reset();
            invalidate();
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling; returning true lets the detector go on to report scrolls
                // and flings.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling moves content left, which raises
                // the offset; the end is bounded to 0..mMaxX.
                mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keeps a vertically scrolling parent from taking over the sideways drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A finger moving left gives a positive distanceX, which scrolls toward later
                // items.
                mNextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(mRect);
                    if (mRect.contains((int) e.getX(), (int) e.getY())) {
                        // Children start at mLeftViewIndex + 1; with mLeftViewIndex 4 the third
                        // child (i = 2) is item 7.
                        int position = mLeftViewIndex + 1 + i;
                        long id = mAdapter.getItemId(position);
                        if (getOnItemClickListener() != null) {
                            getOnItemClickListener().onItemClick(HorizontalListView.this, child, position, id);
                        }
                        if (getOnItemSelectedListener() != null) {
                            getOnItemSelectedListener().onItemSelected(HorizontalListView.this, child, position, id);
                        }
                        break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Puts the view back at item 0 with no known end and no children.
     */
    private synchronized void reset() {
        mLeftViewIndex = -1;
        mRightViewIndex = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Moves the observer to the new adapter so the old one no longer triggers layouts here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Selection is not supported; the call does nothing.
     */
    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For a non-exact height the list takes its first row's height plus padding; resolveSize
        // still caps it to an AT_MOST limit.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            View first = mAdapter.getView(0, mRemovedViewQueue.poll(), this);
            measureRow(first);
            int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // The measured row goes to the recycle queue so filling can reuse it.
            mRemovedViewQueue.offer(first);
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }

    private void measureRow(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // Rows get their fixed pixel width or, otherwise, their natural width.
        int widthSpec = params != null && params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // A match_parent height uses the inner height only after the list has a height; before
        // that, as for wrap_content, rows take their natural height.
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : getHeight() > 0 && params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    private void addAndMeasureChild(final View child, int viewPos) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // Rows without params default to their own width and the list's height.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Adding inside layout without requesting another layout avoids a layout loop.
        addViewInLayout(child, viewPos, params, true);
        measureRow(child);
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // Changed data rebuilds every child from the adapter while keeping the old scroll offset.
        if (mDataChanged) {
            int oldCurrentX = mCurrentX;
            reset();
            mNextX = oldCurrentX;
            mDataChanged = false;
        }
        // Advances a running fling to its current position.
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        // Clamping either end also stops the fling there.
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }
        // Distance the children move; scrolling 30 px toward later items gives dx = -30.
        int dx = mCurrentX - mNextX;
        // Removal runs first so recycled views are queued before filling asks for convert views.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        mCurrentX = mNextX;
        // A running fling is driven by posting another layout pass after this one.
        if (!mScroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private void fillList(final int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, final int dx) {
        // Rows are added while the right edge, after the shift, is still inside the view and items
        // remain.
        while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
            View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (mRightViewIndex == mAdapter.getCount() - 1) {
                // Content width is mCurrentX plus the last row's right edge; with mCurrentX 100,
                // edge 900 and width 480, mMaxX becomes 520, and content narrower than the view
                // gives 0.
                mMaxX = Math.max(0, mCurrentX + rightEdge - getWidth());
            }
            mRightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, final int dx) {
        while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
            View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            mLeftViewIndex--;
            // The first child moves left by each row added before it.
            mDisplayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        // Rows whose right edge would reach 0 or less after the shift leave on the left, and the
        // first-child offset moves right by their width.
        while (child != null && child.getRight() + dx <= 0) {
            mDisplayOffset += child.getMeasuredWidth();
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Rows whose left edge would reach the view width leave on the right.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mRightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            // After the shift the children are laid out edge to edge from the first child's left
            // edge.
            mDisplayOffset += dx;
            int left = mDisplayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, getPaddingTop(), left + childWidth, getPaddingTop() + child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector sees every event even when a child handled it, so rows with their own click
        // handling still scroll; |= always runs the detector.
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }
}
