package com.zalletra.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式工具
 */
public class TimeUtils {

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** Seconds as "mm:ss" (minutes keep counting past 59). */
    public static String FormatMiss(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** "yyyy-MM-dd": dates in this form sort as strings. */
    public static String nosLongToData(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** "yyyy/MM/dd/HH/", the folder prefix of an uploaded file's key. */
    public static String ossLongToData(long time) {
        return format("yyyy/MM/dd/HH/", time);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String longToData(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** "yyyy.MM.dd". */
    public static String longToDate(long time) {
        return format("yyyy.MM.dd", time);
    }

    /** Day of month of a "yyyy-MM-dd" date; 0 if it does not parse. */
    public static int getDayFromTime(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            return c.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isToday(long time) {
        return nosLongToData(time).equals(nosLongToData(System.currentTimeMillis()));
    }

    /** Whole days from a "yyyy-MM-dd" date to today; 0 if it does not parse. */
    public static long calTimeDiff(String date) {
        try {
            long then = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
            long today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .parse(nosLongToData(System.currentTimeMillis())).getTime();
            return (today - then) / (24L * 3600 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Current month, 1 to 12. */
    public static int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" date; 0 if it does not parse. */
    public static long dateToStamp(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
    }
}
