/*
 * One per-day data point: a date string and that day's speech count, which is 0 when unset.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class SpeechesNumListEntity implements Serializable {
    private String dateDay;
    private int speechesNum;

    public String getDateDay() {
        return dateDay;
    }

    public int getSpeechesNum() {
        return speechesNum;
    }
}
