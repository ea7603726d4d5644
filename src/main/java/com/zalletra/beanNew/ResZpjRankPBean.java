/*
 * Holds one ranked entry of read-only strings: author id, comment count, small head image, nick
 * name, school class name, timeline id and title. It is Serializable, so a list of entries can be
 * written as one object.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResZpjRankPBean implements Serializable {
    private String authorMemberId;
    private String commentNum;
    private String headSmall;
    private String nickName;
    private String schoolClassName;
    private String timelineId;
    private String title;

    public String getAuthorMemberId() {
        return authorMemberId;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getHeadSmall() {
        return headSmall;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSchoolClassName() {
        return schoolClassName;
    }

    public String getTimelineId() {
        return timelineId;
    }

    public String getTitle() {
        return title;
    }
}
