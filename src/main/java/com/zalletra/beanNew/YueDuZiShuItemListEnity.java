package com.zalletra.beanNew;

import java.io.Serializable;

/**
 * One reading-statistics entry: average daily words, end day, words this time and total words, all
 * held as strings. The class is Serializable along with its enclosing reply.
 */
public class YueDuZiShuItemListEnity implements Serializable {
    private String averageDayWords;
    private String endDay;
    private String thisWords;
    private String totalWords;

    public String getAverageDayWords() {
        return averageDayWords;
    }

    public String getEndDay() {
        return endDay;
    }

    public String getThisWords() {
        return thisWords;
    }

    public String getTotalWords() {
        return totalWords;
    }
}
