/*
 * One per-day data point: a date string and that day's remark count, which is 0 when unset.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class RemarkNumListEntity implements Serializable {
    private String dateDay;
    private int remarkNum;

    public String getDateDay() {
        return dateDay;
    }

    public int getRemarkNum() {
        return remarkNum;
    }
}
