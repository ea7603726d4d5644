/*
 * Keeps a map from date text to a drawable resource and, on each draw, paints the drawables of
 * days in the calendar's shown year and month into their grid cells, then lets the calendar draw
 * over them.
 */
package com.zalletra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Month calendar of the sign-in record: the punch-card calendar (signed days marked with
 * addMarks, month turned with lastMonth/nextMonth) whose days can also get a background
 * (setCalendarDayBgColor, date "yyyy-MM-dd").
 */
public class SignCalendar extends CalendarViewRC {

    private final Map<String, Integer> dayBgs = new HashMap<>();

    public SignCalendar(Context context) {
        super(context);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A later call for the same date replaces its background; invalidate makes it show at once.
     */
    public void setCalendarDayBgColor(String date, int bgResId) {
        dayBgs.put(date, bgResId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cellW = getWidth() / 7;
        // The grid has weekRows() + 1 equal rows, and day cells start one row down.
        int cellH = getHeight() / (weekRows() + 1);
        for (Map.Entry<String, Integer> bg : dayBgs.entrySet()) {
            String[] parts = bg.getKey().split("-");
            if (parts.length != 3 || Integer.parseInt(parts[0]) != getCalendarYear()
                    || Integer.parseInt(parts[1]) != getCalendarMonth()) {
                continue;
            }
            // Grid position of the day, e.g. firstColumn() 3 and day 10 give index 12: column 5,
            // row 1, so top edge at 2 * cellH.
            int index = firstColumn() + Integer.parseInt(parts[2]) - 1;
            Drawable drawable = getResources().getDrawable(bg.getValue());
            drawable.setBounds(cellW * (index % 7), cellH * (index / 7 + 1), cellW * (index % 7 + 1), cellH * (index / 7 + 2));
            drawable.draw(canvas);
        }
        // Drawn last so the calendar's own content sits above the backgrounds.
        super.onDraw(canvas);
    }
}
