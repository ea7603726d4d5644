/*
 * Draws one month as a seven-column grid, a header row of weekday names above one row per week,
 * and lets callers move between months and mark days. Every date becomes an int key year*10000 +
 * month*100 + day, so shown days, today, the start date and the marked and repaired sets compare
 * as plain numbers. nextMonth and lastMonth re-measure, redraw and notify the listener;
 * showCalendar re-measures and redraws without notifying. Touch events reach an outside
 * GestureDetector before normal handling.
 */
package com.zalletra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Month calendar of the punch-card and study statistics: a row of weekday names (Sunday first)
 * and one row per week of the month shown (showCalendar, nextMonth, lastMonth; it opens on the
 * current month). Days marked done (addMarks, "yyyy-MM-dd" or "yyyyMMdd") sit on a filled circle,
 * repaired days on a ring, today is drawn bold, and days before the start date
 * (setTopBottomDate) or after today are greyed. Flings are handed to the caller's gesture
 * detector, which turns the month.
 */
public class CalendarViewRC extends View {

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_OUT = Color.parseColor("#CCCCCC");
    private static final int COLOR_MARK = Color.parseColor("#FF9A2E");
    private static final int COLOR_REPAIR = Color.parseColor("#5AB3FF");

    private int calendarYear;
    /**
     * One-based, unlike Calendar.MONTH.
     */
    private int calendarMonth;
    /**
     * Fixed when the view is built, so it does not move forward while the view lives.
     */
    private final int todayKey;
    /**
     * 0 puts no lower bound on the days drawn in the normal colour.
     */
    private int startKey = 0;
    private final Set<Integer> marks = new HashSet<>();
    private final Set<Integer> repairs = new HashSet<>();
    private GestureDetector gestureDetector;
    private OnCalendarDateChangedListener onCalendarDateChangedListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarViewRC(Context context) {
        this(context, null);
    }

    public CalendarViewRC(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        calendarYear = now.get(Calendar.YEAR);
        calendarMonth = now.get(Calendar.MONTH) + 1;
        todayKey = key(calendarYear, calendarMonth, now.get(Calendar.DAY_OF_MONTH));
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    private static int key(int year, int month, int day) {
        // Month and day stay below 100, so keys sort in date order; month 3, day 5 make the last
        // four digits 0305.
        return year * 10000 + month * 100 + day;
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    public void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;
        // requestLayout is needed because another month can take a different number of week rows
        // and so a different height.
        requestLayout();
        invalidate();
    }

    public void nextMonth() {
        // December rolls over to January of the next year.
        if (calendarMonth == 12) {
            calendarMonth = 1;
            calendarYear++;
        } else {
            calendarMonth++;
        }
        monthChanged();
    }

    public void lastMonth() {
        // January rolls back to December of the year before.
        if (calendarMonth == 1) {
            calendarMonth = 12;
            calendarYear--;
        } else {
            calendarMonth--;
        }
        monthChanged();
    }

    private void monthChanged() {
        requestLayout();
        invalidate();
        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth);
        }
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener onCalendarDateChangedListener) {
        this.onCalendarDateChangedListener = onCalendarDateChangedListener;
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    /** The first day counted: yearMonth "yyyyMM" and day "dd". */
    public void setTopBottomDate(String yearMonth, String day) {
        try {
            // yyyyMM times 100 plus the day gives the same form as key(), so it compares directly
            // with day keys; text that is not a number clears the bound.
            startKey = Integer.parseInt(yearMonth) * 100 + Integer.parseInt(day);
        } catch (NumberFormatException e) {
            startKey = 0;
        }
        invalidate();
    }

    public void addMarks(List<String> list, int flag) {
        addMarks(list, null, flag);
    }

    public void addMarks(List<String> list, List<String> repairList, int flag) {
        // Each call replaces the earlier marks and repairs instead of adding to them; the one-list
        // form passes null and so clears the repairs.
        marks.clear();
        repairs.clear();
        putDays(list, marks);
        putDays(repairList, repairs);
        invalidate();
    }

    private static void putDays(List<String> days, Set<Integer> into) {
        if (days == null) {
            return;
        }
        for (String day : days) {
            if (day == null) {
                continue;
            }
            try {
                if (day.contains("-")) {
                    // Dashed parts are parsed as numbers, so unpadded months and days match too;
                    // the other form's first eight digits are already a key.
                    String[] parts = day.trim().split("-");
                    into.add(key(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
                } else {
                    into.add(Integer.parseInt(day.trim().substring(0, 8)));
                }
            } catch (RuntimeException e) {
                // a day that is no date is not marked
            }
        }
    }

    /** Column (0 = Sunday) of the first day of the month shown. */
    int firstColumn() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(calendarYear, calendarMonth - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so Sunday maps to column 0 and Saturday to 6.
        return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(calendarYear, calendarMonth - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Number of week rows the month shown takes. */
    int weekRows() {
        // Adding 6 rounds up to whole weeks: column 6 with 31 days needs (6 + 31 + 6) / 7 = 6
        // rows, column 0 with 28 days needs 4.
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / 7;
        // Cells are square at width / 7; one extra row holds the weekday names, and resolveSize
        // lets the parent's height limit win.
        setMeasuredDimension(width, resolveSize(cell * (weekRows() + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) (weekRows() + 1);
        float radius = Math.min(cellW, cellH) * 0.4f;
        textPaint.setTextSize(Math.min(cellW, cellH) * 0.38f);
        // ascent is negative and larger than descent, so subtracting this half-sum moves the
        // baseline down and centres text on the cell middle.
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        // Reset because the last day drawn in the previous pass may have left the paint bold.
        textPaint.setFakeBoldText(false);
        textPaint.setColor(COLOR_OUT);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, cellH / 2 - textOffset, textPaint);
        }
        int first = firstColumn();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float cx = cellW * (index % 7) + cellW / 2;
            // index / 7 + 1 skips the header row.
            float cy = cellH * (index / 7 + 1) + cellH / 2;
            int dayKey = key(calendarYear, calendarMonth, day);
            // Both ends are inclusive, so the start day and today keep the normal colour.
            boolean inRange = dayKey >= startKey && dayKey <= todayKey;
            int color = inRange ? COLOR_TEXT : COLOR_OUT;
            // A done mark wins over a repair on the same day; its filled circle turns the number
            // white.
            if (marks.contains(dayKey)) {
                markPaint.setStyle(Paint.Style.FILL);
                markPaint.setColor(COLOR_MARK);
                canvas.drawCircle(cx, cy, radius, markPaint);
                color = Color.WHITE;
            } else if (repairs.contains(dayKey)) {
                markPaint.setStyle(Paint.Style.STROKE);
                markPaint.setColor(COLOR_REPAIR);
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            textPaint.setColor(color);
            textPaint.setFakeBoldText(dayKey == todayKey);
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, textPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            // The detector sees each event before the view's own handling; its result is not used.
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true whenever a detector is set claims the down event, so the moves and up of
        // a fling also reach dispatchTouchEvent and the detector.
        return gestureDetector != null || super.onTouchEvent(event);
    }
}
