/*
 * Holds one list item: an end day and two counts, all stored as text, so callers must parse the
 * counts and expect null.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class GongDuBeanItemListEntity implements Serializable {
    private String endDay;
    private String thisTalkNum;
    private String toNowTalkNum;

    public String getEndDay() {
        return endDay;
    }

    public String getThisTalkNum() {
        return thisTalkNum;
    }

    public String getToNowTalkNum() {
        return toNowTalkNum;
    }
}
