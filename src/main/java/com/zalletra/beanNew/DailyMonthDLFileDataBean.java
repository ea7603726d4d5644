/*
 * Serializable image and URL pair with the same two fields as DailyChapterDetailMp3ListBean, but
 * without Parcelable.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class DailyMonthDLFileDataBean implements Serializable {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
