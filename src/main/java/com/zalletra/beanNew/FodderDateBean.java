/*
 * Mutable holder of a year and a month; both start at 0 until set, and neither setter checks the
 * range.
 */
package com.zalletra.beanNew;

public class FodderDateBean {
    private int year;
    private int month;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
