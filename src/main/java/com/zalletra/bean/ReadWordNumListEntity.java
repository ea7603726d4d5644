/*
 * One per-day data point: a date string and the read-word count for that day, which is 0 when
 * unset.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class ReadWordNumListEntity implements Serializable {
    private String dateDay;
    private int readWordNum;

    public String getDateDay() {
        return dateDay;
    }

    public int getReadWordNum() {
        return readWordNum;
    }
}
