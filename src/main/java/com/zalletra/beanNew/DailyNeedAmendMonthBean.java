/*
 * Mutable record of a month and year with an old and a new grade, all strings with getters and
 * setters. Nothing here checks that the grades differ or that the month and year are valid.
 */
package com.zalletra.beanNew;

public class DailyNeedAmendMonthBean {

    private String month;
    private String year;
    private String oldGrade;
    private String newGrade;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getOldGrade() {
        return oldGrade;
    }

    public void setOldGrade(String oldGrade) {
        this.oldGrade = oldGrade;
    }

    public String getNewGrade() {
        return newGrade;
    }

    public void setNewGrade(String newGrade) {
        this.newGrade = newGrade;
    }
}
