/*
 * A vertical ScrollView holds one LinearLayout of fixed-height text rows: offset blank rows, the
 * items, then offset blank rows again. setItems and setOffset rebuild that column. Scrolling
 * recolours the row nearest the top of the viewport through onScrollChanged. Lifting the finger
 * starts a 50 ms poll that waits for the scroll to stop and then snaps to a whole row.
 * selectedIndex counts children, blank rows included, and the getters subtract offset.
 */
package com.zalletra.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker wheel: the items stand in a column of which 2 * offset + 1 rows are visible; the middle
 * row is the selection (drawn dark, the others grey). Scrolling stops with an item exactly in the
 * middle; offset blank rows above and below let the first and last items reach it.
 * getSeletedIndex is the index in the caller's item list.
 */
public class WheelView extends ScrollView {
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_OTHER = Color.parseColor("#BBBBBB");

    /**
     * The single child of the ScrollView; every row in it is a TextView made by row(), which
     * refreshColors relies on when it casts.
     */
    private final LinearLayout views;
    /**
     * Row height, 40dp in pixels; measuring, snapping and the selection arithmetic all use it.
     */
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Child index in views, not item index: it equals offset when the first item is selected.
     */
    private int selectedIndex = 1;
    /**
     * Scroll position seen at the previous poll; scrollerTask treats an unchanged value as
     * "scrolling has stopped".
     */
    private int lastScrollY;

    /**
     * Re-posts itself every 50 ms while the position still changes, then rounds to the nearest row
     * boundary.
     */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            if (scrollY != lastScrollY) {
                lastScrollY = scrollY;
                postDelayed(this, 50);
                return;
            }
            int remainder = scrollY % itemHeight;
            // With itemHeight 80 and scrollY 130, remainder 50 > 40 gives 160; scrollY 110 gives
            // remainder 30 and 80. A remainder of exactly half rounds down.
            int target = remainder > itemHeight / 2 ? scrollY - remainder + itemHeight : scrollY - remainder;
            if (target != scrollY) {
                smoothScrollTo(0, target);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setItems(List<String> list) {
        // Copies the list, so later changes to the caller's list do not alter the rows.
        items = new ArrayList<>(list);
        rebuild();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        rebuild();
    }

    private void rebuild() {
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(row(""));
        }
        for (String item : items) {
            views.addView(row(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(row(""));
        }
        // Marks the first item, since the blank rows occupy children 0 to offset - 1.
        selectedIndex = offset;
        refreshColors();
        requestLayout();
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void refreshColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? COLOR_SELECTED : COLOR_OTHER);
        }
    }

    public void setSeletion(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position + offset;
        refreshColors();
        // Scrolling by position rows puts that item's child, position + offset, in the middle row.
        final int y = position * itemHeight;
        scrollTo(0, y);
        // ScrollView clamps scrollTo to the child's laid-out height, so a call made before layout
        // can land short; the posted repeat runs after the queued work.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, y);
            }
        });
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    /**
     * With an empty list, selectedIndex - offset is 0 and get throws IndexOutOfBoundsException.
     */
    public String getSeletedItem() {
        return items.get(selectedIndex - offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to 2 * offset + 1 rows; with offset 1 and 40dp rows that is 120dp,
        // whatever the parent offers.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Adds half a row before dividing, which rounds to the nearest row. With itemHeight 80 and
        // t = 130 this gives (130 + 40) / 80 = 2, so child offset + 2.
        int index = offset + (t + itemHeight / 2) / itemHeight;
        // Clamps the result so a blank row can never become the selection.
        index = Math.max(offset, Math.min(index, offset + items.size() - 1));
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            // Drops any poll still pending from an earlier lift, so only one poll runs at a time.
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
