/*
 * Serializable chapter summary with cid, date, formatted date and title. All are strings and read
 * null until something outside the class assigns them.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class DailyChapterDetailBean implements Serializable {
    private String cid;
    private String date;
    private String formatDate;
    private String title;

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public String getFormatDate() {
        return formatDate;
    }

    public String getTitle() {
        return title;
    }
}
