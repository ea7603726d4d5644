/*
 * Exercises the shared custom views one at a time on a plain Activity, sizing them by hand
 * wherever drawing, measuring or scrolling needs bounds. Native graphics mode makes drawing
 * produce real pixels, which the circle test reads back. Tests that check callbacks register a
 * listener writing into a final array, then check its values after the call that should fire it.
 */
package com.zalletra.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedViewsTest {

    /**
     * The field initializer runs for each test object, so each test gets a fresh activity to use
     * as every view's Context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Measuring with EXACTLY and then laying out at the origin leaves the view exactly width by
     * height, as if a parent had fixed its size.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void circleImageViewShowsOnlyTheCentredCircle() {
        // A 50x50 red image in a 100x100 view: (50,2), near the top edge, is red, so the image is
        // scaled up to fill the circle. The corners (3,3) and (96,96) lie outside the circle and
        // stay fully transparent.
        CircleImageView view = new CircleImageView(activity);
        Bitmap red = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        view.setImageBitmap(red);
        layout(view, 100, 100);
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        assertEquals(Color.RED, out.getPixel(50, 50));
        assertEquals(Color.RED, out.getPixel(50, 2));
        assertEquals(0, Color.alpha(out.getPixel(3, 3)));
        assertEquals(0, Color.alpha(out.getPixel(96, 96)));
    }

    @Test
    public void calendarLaysOutTheMonthInWeekRowsAndTurnsOverTheYear() {
        CalendarViewRC calendar = new CalendarViewRC(activity);
        calendar.showCalendar(2015, 2);      // 1 Feb 2015 is a Sunday, 28 days: 4 weeks
        // Column 0 is Sunday, so the first day's column counts days after Sunday.
        assertEquals(0, calendar.firstColumn());
        assertEquals(4, calendar.weekRows());
        // Saturday puts the 1st in column 6, and 6 + 31 = 37 cells fill 6 rows of 7. For February
        // 2015, 0 + 28 = 28 cells fill exactly 4 rows.
        calendar.showCalendar(2020, 8);      // 1 Aug 2020 is a Saturday, 31 days: 6 weeks
        assertEquals(6, calendar.firstColumn());
        assertEquals(6, calendar.weekRows());
        // 700 px over 7 columns gives 100 px cells. With an UNSPECIFIED height, the view picks its
        // own height from the rows.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(100 * 7, calendar.getMeasuredHeight()); // weekday row + 6 weeks of 100px cells

        final int[] changed = new int[2];
        calendar.setOnCalendarDateChangedListener(new CalendarViewRC.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                changed[0] = year;
                changed[1] = month;
            }
        });
        // Months are numbered from 1 here. nextMonth from December rolls the year to 2020 and the
        // month to 1, and passes that pair to the listener. lastMonth then crosses back into 2019.
        calendar.showCalendar(2019, 12);
        calendar.nextMonth();
        assertEquals(2020, changed[0]);
        assertEquals(1, changed[1]);
        calendar.lastMonth();
        assertEquals(2019, calendar.getCalendarYear());
        assertEquals(12, calendar.getCalendarMonth());
    }

    @Test
    public void noScrollListMeasuresAllItsRows() {
        // The measure limit is AT_MOST 120, yet the list reports 1000, the full height of 20 rows
        // at 50 px. So it measures every row instead of scrolling within the limit.
        MyListView list = new MyListView(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            rows.add("row " + i);
        }
        // The layout resource 0 is never used because getView builds each row itself.
        list.setAdapter(new ArrayAdapter<String>(activity, 0, rows) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView tv = new TextView(getContext());
                tv.setLayoutParams(new android.widget.AbsListView.LayoutParams(100, 50));
                tv.setHeight(50);
                return tv;
            }
        });
        // Zero-height dividers keep the expected height at exactly rows times 50.
        list.setDividerHeight(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.AT_MOST));
        assertEquals(20 * 50, list.getMeasuredHeight());
    }

    @Test
    public void myScrollViewReportsItsScrollPosition() {
        MyScrollView scrollView = new MyScrollView(activity);
        View content = new View(activity);
        content.setMinimumHeight(1000);
        // 1000 px of content in a 200 px viewport leaves 800 px to scroll, so 300 is reachable.
        scrollView.addView(content, new FrameLayout.LayoutParams(100, 1000));
        layout(scrollView, 100, 200);
        final int[] reported = {-1};
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                reported[0] = scrollY;
            }
        });
        // The listener has 300 as soon as scrollTo returns, so the report happens during the
        // scroll call itself.
        scrollView.scrollTo(0, 300);
        assertEquals(300, reported[0]);
    }

    @Test
    public void scrollableLayoutScrollsNoFurtherThanItsHeaderAndReportsIt() {
        ScrollableLayout layout = new ScrollableLayout(activity);
        // A 150 px header above a body that fills the rest of the 400 px height. The scroll limit
        // equals the header height, so scrollTo(0, 500) stops at 150. The listener gets 150 both
        // as the current position and as the maximum.
        layout.addView(new View(activity), new android.widget.LinearLayout.LayoutParams(100, 150));
        layout.addView(new View(activity), new android.widget.LinearLayout.LayoutParams(100, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
        layout(layout, 100, 400);
        final int[] reported = new int[2];
        layout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                reported[0] = currentY;
                reported[1] = maxY;
            }
        });
        layout.scrollTo(0, 500);
        assertEquals(150, layout.getScrollY());
        assertEquals(150, reported[0]);
        assertEquals(150, reported[1]);
    }

    @Test
    public void noTouchViewPagerIgnoresSwipes() {
        NoTouchViewPager pager = new NoTouchViewPager(activity);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Both handlers return false for a down event, so the pager neither intercepts a swipe nor
        // consumes it.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }

    @Test
    public void wheelViewIndexesTheCallersItemsPastTheBlankRows() {
        WheelView wheel = new WheelView(activity);
        wheel.setItems(Arrays.asList("one", "two", "three"));
        // setOffset pads the wheel with blank rows. getSeletedIndex and getSeletedItem still count
        // in the caller's list, so selection 2 is "three".
        wheel.setOffset(1);
        wheel.setSeletion(2);
        assertEquals(2, wheel.getSeletedIndex());
        assertEquals("three", wheel.getSeletedItem());
    }

    @Test
    public void pullingDownPastTheHeaderStartsARefresh() {
        PullToRefreshView pull = new PullToRefreshView(activity);
        // The view is built in code, not inflated, so the framework never calls onFinishInflate.
        // It is called by hand before the view goes into a parent.
        pull.onFinishInflate();
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(pull);
        layout(parent, 300, 600);
        final boolean[] refreshed = {false};
        pull.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                refreshed[0] = true;
            }
        });
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Move events step from y 120 to 600 in 40 px steps, a drag of 500 px below the down point
        // at y 100.
        for (int y = 120; y <= 600; y += 40) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Releasing at y 600 ends the drag, and the header listener must have fired by the time
        // dispatch returns.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(refreshed[0]);
    }
}
