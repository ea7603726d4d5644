/*
 * Grid whose cells can be reordered by dragging. A long press on any cell but the add cell
 * snapshots it, records where the finger sits within it, and flags a drag. The adapter is then
 * told to hide that cell. Every touch updates the stored finger position. While the drag lasts,
 * each move onto another cell asks the adapter to swap, and dispatchDraw paints the translucent
 * snapshot under the finger. Lifting or cancelling ends the drag, lets the scroll view intercept
 * again and asks the adapter to show the hidden cell.
 */
package com.zalletra.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;

import com.zalletra.adapters.GridViewBaseAdapter;

/**
 * Picture grid inside a ScrollView whose cells can be reordered: a long press lifts a cell, its
 * picture follows the finger, and each cell it passes over makes room (the adapter moves the
 * item). The add cell (setTheAddPosition; -2 when there is none) can be neither lifted nor
 * passed over. The grid measures all its rows, so the scroll view does the scrolling; while a
 * cell is dragged the scroll view is kept from taking the gesture.
 */
public class DragGridView extends GridView {
    private ScrollView myScrollView;
    /**
     * The default -2 matches neither an adapter position nor INVALID_POSITION (-1), so with no add
     * cell every check against it passes.
     */
    private int theAddPosition = -2;
    /**
     * Current adapter position of the lifted item; it moves with each swap.
     */
    private int dragPosition = AdapterView.INVALID_POSITION;
    private boolean dragging = false;
    private Bitmap dragBitmap;
    private float dragOffsetX;
    private float dragOffsetY;
    /**
     * Finger position in grid coordinates, refreshed by every dispatched event.
     */
    private float touchX;
    private float touchY;
    private final Paint dragPaint = new Paint();

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 200 of 255 makes the floating snapshot slightly see-through.
        dragPaint.setAlpha(200);
        // The drag starts from this listener; a later setOnItemLongClickListener replaces it and
        // ends dragging.
        super.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no click follows it.
                return startDrag(view, position);
            }
        });
    }

    public void setMyScrollView(ScrollView myScrollView) {
        this.myScrollView = myScrollView;
    }

    public void setTheAddPosition(int theAddPosition) {
        this.theAddPosition = theAddPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold; with AT_MOST the grid
        // measures every row and takes their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private boolean startDrag(View view, int position) {
        // Swaps and hiding need GridViewBaseAdapter, so other adapters never start a drag.
        if (position == theAddPosition || !(getAdapter() instanceof GridViewBaseAdapter)) {
            return false;
        }
        // The snapshot needs a laid-out cell; without one the drag still runs, only with nothing
        // drawn under the finger.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            dragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(dragBitmap));
        }
        // The touch position comes from the events already dispatched before the long press fired.
        dragOffsetX = touchX - view.getLeft();
        dragOffsetY = touchY - view.getTop();
        dragPosition = position;
        dragging = true;
        if (myScrollView != null) {
            // Without this the ScrollView would take the move events as a scroll and the drag
            // would stop following the finger.
            myScrollView.requestDisallowInterceptTouchEvent(true);
        }
        ((GridViewBaseAdapter<?>) getAdapter()).hideView(position);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stored before dispatching, so the long-press handler and dispatchDraw see the latest
        // finger position.
        touchX = ev.getX();
        touchY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Dragging item 2 onto cell 4 calls swapView(2, 4), and the dragged item then
                // counts as position 4; a miss (-1), the same cell or the add cell changes
                // nothing.
                if (target != AdapterView.INVALID_POSITION && target != dragPosition && target != theAddPosition) {
                    ((GridViewBaseAdapter<?>) getAdapter()).swapView(dragPosition, target);
                    dragPosition = target;
                }
                // The grid redraws on every move so the snapshot follows the finger even when no
                // swap happens.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
        }
        // All events are consumed during a drag, so the grid neither scrolls nor clicks.
        return true;
    }

    private void stopDrag() {
        dragging = false;
        // Resets the drag state so the next long press starts clean.
        dragPosition = AdapterView.INVALID_POSITION;
        dragBitmap = null;
        if (myScrollView != null) {
            // Gives the ScrollView back its scrolling once the finger lifts or the gesture is
            // cancelled.
            myScrollView.requestDisallowInterceptTouchEvent(false);
        }
        ((GridViewBaseAdapter<?>) getAdapter()).showHideView();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the snapshot floats above the cells.
        if (dragging && dragBitmap != null) {
            // Touching (150, 90) on a cell at (100, 60) gives offsets 50 and 30; with the finger
            // at (300, 200) the snapshot is drawn at (250, 170).
            canvas.drawBitmap(dragBitmap, touchX - dragOffsetX, touchY - dragOffsetY, dragPaint);
        }
    }
}
