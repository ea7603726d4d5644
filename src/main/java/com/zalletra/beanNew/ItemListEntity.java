/*
 * Holds one reading-time record: a start day and an end day as strings and three read-time amounts
 * as doubles, with plain accessors.
 */
package com.zalletra.beanNew;

public class ItemListEntity {

    /**
     * Days are strings, so no date parsing or ordering check happens; an end day earlier than the
     * start day is kept as is.
     */
    private String endDay;
    /**
     * The three doubles start at 0.0 and are stored as given; nothing here derives averageReadTime
     * from totalReadTime, so each must be set on its own.
     */
    private double totalReadTime;
    private String startDay;
    private double averageReadTime;
    private double thisReadTime;

    public double getAverageReadTime() {
        return averageReadTime;
    }

    public void setAverageReadTime(double averageReadTime) {
        this.averageReadTime = averageReadTime;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public double getTotalReadTime() {
        return totalReadTime;
    }

    public void setTotalReadTime(double totalReadTime) {
        this.totalReadTime = totalReadTime;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public double getThisReadTime() {
        return thisReadTime;
    }

    public void setThisReadTime(double thisReadTime) {
        this.thisReadTime = thisReadTime;
    }
}
