/*
 * Holds one lecture's icon, id, name, speaker, start date, state and user count as text.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class LiveChairDetailBean implements Serializable {
    private String icon;
    private String lectureId;
    private String name;
    private String speaker;
    private String startDate;
    private String state;
    private String userCount;

    public String getIcon() {
        return icon;
    }

    public String getLectureId() {
        return lectureId;
    }

    public String getName() {
        return name;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getState() {
        return state;
    }

    public String getUserCount() {
        return userCount;
    }

    /**
     * This is the only setter, so userCount is the one field a caller can change after the object
     * is filled. The value is stored as given, with no parsing or checks.
     */
    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }
}
