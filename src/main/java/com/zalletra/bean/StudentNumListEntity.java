/*
 * One per-day data point: a date string and that day's student count, which is 0 when unset.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class StudentNumListEntity implements Serializable {
    private String dateDay;
    private int studentNum;

    public String getDateDay() {
        return dateDay;
    }

    public int getStudentNum() {
        return studentNum;
    }
}
