/*
 * Holds a month and a year-month value as two public strings with no accessors, both null until
 * assigned.
 */
package com.zalletra.beanNew;

public class MonthBean {
    public String mounth;
    public String YeanAndmonth;
}
