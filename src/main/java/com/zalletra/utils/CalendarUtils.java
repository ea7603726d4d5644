/*
 * Manages the study reminder in the system calendar through the CalendarContract provider. Events
 * are inserted and removed by their fixed title, and each insert gets a 10-minute alert.
 * betweenDays gives seven local midnights that a caller can split into year, month and day for
 * addCalendarEvent.
 */
package com.zalletra.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 日历提醒: the app's study reminders in the system calendar.
 */
public class CalendarUtils {

    private static final String TITLE = "学习提醒";

    /** Removes every reminder this app added. */
    public static void deleteCalendarEvent(Context context) {
        // Matches on the title alone, so any event titled TITLE is removed, whichever calendar
        // holds it.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{TITLE});
    }

    /** The start of each day of the week that begins on the day of time. */
    public static List<Long> betweenDays(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        List<Long> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(c.getTimeInMillis());
            // Adding days through the calendar fields keeps each entry at local midnight and rolls
            // over month and year ends, so a month's last day is followed by the next month's
            // first.
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Adds a reminder at 19:00 on that day (month counts from 0) to the first calendar. */
    public static void addCalendarEvent(Context context, int year, int month, int day) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        // If the provider gives no cursor, or below, no calendar at all, nothing is added.
        if (cursor == null) {
            return;
        }
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
            Calendar start = Calendar.getInstance();
            // Local time 19:00:00 on that day; month is 0-based as in Calendar, so 0 is January.
            start.set(year, month, day, 19, 0, 0);
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, cursor.getLong(0));
            event.put(CalendarContract.Events.TITLE, TITLE);
            event.put(CalendarContract.Events.DTSTART, start.getTimeInMillis());
            // 30 * 60 * 1000 = 1,800,000 ms, so the event lasts half an hour.
            event.put(CalendarContract.Events.DTEND, start.getTimeInMillis() + 30 * 60 * 1000);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The calendar provider requires a time zone on inserted events.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri != null) {
                ContentValues reminder = new ContentValues();
                // The new event's id is the last segment of the URI the insert returns.
                reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
                // Alerts 10 minutes before the start, at 18:50.
                reminder.put(CalendarContract.Reminders.MINUTES, 10);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            }
        } finally {
            // Closed on every path, including both early returns.
            cursor.close();
        }
    }
}
